package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

public abstract class CameraSessionFactory {
  /**
   * Picks the implementation for the running API level. Only the pre-28 path uses the handler.
   */
  public static CameraManagerWrapper.Impl create(final Context context, Handler handler) {
    if (Build.VERSION.SDK_INT >= 30) {
      return new CameraCaptureApi30(context);
    } else if (Build.VERSION.SDK_INT >= 29) {
      return new CameraCaptureApi29(context);
    } else if (Build.VERSION.SDK_INT >= 28) {
      return CameraCaptureApi28.create(context);
    } else {
      return Camera2CameraManagerCompat.create(context, handler);
    }
  }
}
