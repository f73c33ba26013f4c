/*
 * Passes zero to ResourceDimens.toPixels and returns the result.
 */
package unnamed;

public abstract class Dimensions {

  public static float getDimension(Sizing.SizeSpec prev) {
    return ResourceDimens.toPixels(0);
  }
}
