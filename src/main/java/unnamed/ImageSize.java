/*
 * Pairs an immutable width and height, where each Dimension holds a float value and a unit string,
 * and toString prints both values with their units.
 */
package unnamed;

public class ImageSize {

    public final Dimension width;
    public final Dimension height;

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSize{width=" + width + ", height=" + height + '}';
    }

    public static class Dimension {
        public final float value;
        public final String unit;

        public Dimension(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "Dimension{value=" + value + ", unit='" + unit + '\'' + '}';
        }
    }
}
