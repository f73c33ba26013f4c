/*
 * Wraps either a CameraInfoImpl or a Camera2Impl so a camera id can be read from either, and can
 * also carry a list of characteristic key/value pairs. fromCameraInfo returns the holder the info
 * object already owns. For provider-backed info it requires a Camera2Impl. When extended info
 * supplies extras, it builds a new holder with the same Camera2Impl and those pairs instead of
 * returning the shared one.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Pair;

import java.util.List;

/**
 * Holds the Camera2 camera info and, optionally, a list of camera characteristic pairs.
 */
public final class Camera2InfoHolder {
    public CameraInfoImpl cameraInfoImpl;
    public Camera2Impl camera2Info;
    public List characteristicPairs;

    public Camera2InfoHolder(Camera2Impl camera2Info) {
        this.camera2Info = camera2Info;
    }

    private Camera2InfoHolder(Camera2Impl camera2Info, List<Pair<CameraCharacteristics.Key, Object>> characteristicPairs) {
        this.camera2Info = camera2Info;
        this.characteristicPairs = characteristicPairs;
    }

    public Camera2InfoHolder(CameraInfoImpl cameraInfoImpl) {
        this.cameraInfoImpl = cameraInfoImpl;
    }

    public static Camera2InfoHolder fromCameraInfo(CameraInfo cameraInfo) {
        if (cameraInfo instanceof CameraInfoImpl) {
            return ((CameraInfoImpl) cameraInfo).getInfoHolder();
        }
        // Any info that is not a CameraInfoImpl is cast to CameraInfoProvider, so other types fail
        // with ClassCastException before the argument check.
        CameraInfoProvider cameraInfoProvider = ((CameraInfoProvider) cameraInfo).getImplementation();
        Preconditions2.checkArgument(cameraInfoProvider instanceof Camera2Impl, "CameraInfo doesn't contain Camera2 implementation.");
        Camera2Impl camera2CameraInfoImpl = (Camera2Impl) cameraInfoProvider;
        Camera2InfoHolder camera2InfoHolder = camera2CameraInfoImpl.getInfoHolder();
        if (cameraInfo instanceof ExtendedCameraInfo) {
            CameraExtras cameraExtras = ((ExtendedCameraInfo) cameraInfo).getExtras();
            if (cameraExtras != null) {
                return new Camera2InfoHolder(camera2InfoHolder.camera2Info, cameraExtras.getCharacteristicPairs());
            }
        }
        return camera2InfoHolder;
    }

    /**
     * Holders built from a Camera2Impl have cameraInfoImpl null, so the id comes from camera2Info.
     */
    public String getCameraId() {
        if (cameraInfoImpl != null) {
            return cameraInfoImpl.getCameraId();
        } else {
            return camera2Info.getCameraId();
        }
    }

}
