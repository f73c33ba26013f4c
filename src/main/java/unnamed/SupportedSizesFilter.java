/*
 * Looks up the device's ExcludedSupportedSizesQuirk for one camera id; when the registry has none,
 * a new empty list is returned, otherwise the result of quirk.e for that id and image format.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;

import java.util.ArrayList;
import java.util.List;

public class SupportedSizesFilter {
    public final String cameraId;

    public SupportedSizesFilter(String cameraId) {
        this.cameraId = cameraId;
    }

    public List getExcludedSizes(int imageFormat) {
        ExcludedSupportedSizesQuirk quirk =
                (ExcludedSupportedSizesQuirk) DeviceQuirkRegistry.get(ExcludedSupportedSizesQuirk.class);
        return quirk == null ? new ArrayList<>() : quirk.e(cameraId, imageFormat);
    }
}
