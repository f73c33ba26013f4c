/*
 * Declares a camera source that looks up a CameraInternal by id and reports its config, available
 * ids, state and control. CameraFactoryCreator builds one from context, executors, state source, a
 * millisecond timeout and configs.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.impl.CameraInternal;

import java.util.Set;

public interface CameraFactory2 extends CameraSource {
    CameraInternal getCamera(String cameraId);

    CameraConfig getCameraConfig();

    Set getAvailableCameraIds();

    CameraStateHolder getCameraState();

    Object getCameraControl();

    void shutdown();

    interface CameraFactoryCreator {
        CameraFactory2 create(Context context, ExecutorHandlerHolder
                executorHandler, CameraStateSource cameraStateSource,
                long timeoutMillis, ImageConfig imageConfig,
                ThreadConfig threadConfig);
    }
}
