package unnamed;

import android.view.animation.Interpolator;

/**
 * Maps input in [0, 1] onto evenly spaced table entries. Values needs at least two entries; with
 * one, position would be -1.
 */
abstract class TableInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public TableInterpolator(float[] values) {
    this.values = values;
    this.step = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    // Inputs outside [0, 1] return exactly 0 or 1, not the first or last table value.
    if (input >= 1.0f) {
      return 1;
    } else if (input <= 0f) {
      return 0;
    }

    // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
    // we lerp (linearly interpolate) in the return statement
    final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

    // Calculate values to account for small offsets as the lookup table has discrete values
    final float quantized = position * step;
    // Example: with 5 values, step = 0.25. Input 0.6 gives position 2, quantized 0.5, diff 0.1 and
    // weight 0.4.
    final float diff = input - quantized;
    final float weight = diff / step;

    // Linearly interpolate between the table values
    return values[position] + weight * (values[position + 1] - values[position]);
  }
}
