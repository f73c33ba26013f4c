/*
 * Holds a Matrix and a Size in final fields so both travel as one result.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;

public final class TransformResult {
   public final Matrix matrix;
   public final Size size;

   public TransformResult(Matrix matrix, Size size) {
      this.matrix = matrix;
      this.size = size;
   }
}
