/*
 * Exposes an ImageView's image matrix as an android.util.Property.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
   public final Matrix tempMatrix = new Matrix();

   public ImageMatrixProperty() {
      super(Matrix.class, "imageMatrixProperty");
   }

   public Matrix get(ImageView view) {
      // Copies into one reused matrix, so each get overwrites the result of the previous one, and
      // a caller that keeps it must copy it.
      this.tempMatrix.set(view.getImageMatrix());
      return this.tempMatrix;
   }

   public void set(ImageView view, Matrix matrix) {
      view.setImageMatrix(matrix);
   }
}
