package unnamed;

final class FadeCurves {
   private FadeCurves() {
   }

   // Splits the fraction into a fade-out weight (first half) and a fade-in weight (second half).
   public static void computeFadeValues(float fraction, float[] values) {
      // At 0.5 both values are 0, and 0.75 gives 0 and 0.5. values needs at least two elements.
      if (fraction <= 0.5F) {
         values[0] = 1.0F - 2.0F * fraction;
         values[1] = 0.0F;
      } else {
         values[0] = 0.0F;
         values[1] = fraction * 2.0F - 1.0F;
      }
   }
}
