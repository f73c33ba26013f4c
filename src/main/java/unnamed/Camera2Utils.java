/*
 * Static helpers that build an output configuration for a size and output class, and fire a
 * session callback's capture-queue-empty event directly.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public class Camera2Utils {
   private Camera2Utils() {
   }

   public static OutputConfiguration createOutputConfiguration(Size size, Class<?> outputClass) {
      // Delegates entirely to OutputConfigurationFactory.
      return OutputConfigurationFactory.create(size, outputClass);
   }

   public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
      callback.onCaptureQueueEmpty(session);
   }
}
