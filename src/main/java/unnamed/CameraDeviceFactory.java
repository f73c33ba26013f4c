/*
 * Creates camera devices from a camera id, using the CameraManager system service fetched once at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/**
 * Factory for creating {@link CameraDevice2}.
 */
class CameraDeviceFactory implements CameraFactory {

    public final CameraManager cameraManager;

    public CameraDeviceFactory(Context context) {
        this.cameraManager = context.getSystemService(CameraManager.class);
    }

    @Override
    public CameraDevice2 create(String cameraId) {
        try {
            return new CameraDeviceImpl(cameraManager, cameraId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
