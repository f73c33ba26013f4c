/*
 * Picks a camera manager implementation by platform level. API 30 and up, 29, and 28 each get
 * their own class, and older releases fall back to a compat class, the only branch that uses the
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

public abstract class CameraSessionFactory {
  public static CameraManagerWrapper.Impl create(final Context context, Handler handler) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return new CameraCaptureApi30(context);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return new CameraCaptureApi29(context);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return CameraCaptureApi28.create(context);
    } else {
      return Camera2CameraManagerCompat.create(context, handler);
    }
  }
}
