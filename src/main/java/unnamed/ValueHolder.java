/*
 * Supplies a per-frame value. The base getValue ignores its frame data and returns the stored
 * value, which is null unless it was set by the constructor.
 */
package unnamed;

public class ValueHolder<T> {
   public KeyframeAnimation listener;
   public final FrameInfo helper = new FrameInfo();
   public T value = null;

   public ValueHolder() {
   }

   public ValueHolder(T value) {
      this.value = value;
   }

   public T getValue(FrameInfo frameInfo) {
      return (T)this.value;
   }

   public final T computeValue(float from, float to, T fromValue, T toValue, float fraction, float easedFraction, float totalFraction) {
      // Refills the single shared helper and passes it to getValue, so each call overwrites the
      // previous frame's data.
      return this.getValue(this.helper.set(from, to, fromValue, toValue, fraction, easedFraction, totalFraction));
   }

   public final void setListener(KeyframeAnimation listener) {
      this.listener = listener;
   }
}
