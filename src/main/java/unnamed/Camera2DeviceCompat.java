/*
 * Creates a capture session on a CameraDevice from a SessionConfigurationCompat, using one of
 * three platform calls. A reprocessable session is made when an input configuration is present, a
 * constrained high-speed session when the session type is 1, and a regular session otherwise. The
 * config's executor and state callback go in together as one SessionParams, delivered on the
 * instance's handler.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

class Camera2DeviceCompat extends CameraDeviceCompatBase {
  public Camera2DeviceCompat(CameraDevice cameraDevice,
      Object lock) {
    super(cameraDevice, lock);
  }

  /**
   * Wraps the handler in a HandlerHolder, which is passed as the constructor's lock argument.
   */
  public static Camera2DeviceCompat open(CameraDevice cameraDevice, Handler handler) {
    return new Camera2DeviceCompat(cameraDevice, new CameraDeviceCompatImpl.HandlerHolder(handler));
  }

  @Override
  public void configureSession(SessionConfigurationCompat sessionConfigurationCompat)
      throws CameraAccessExceptionCompat {
    CameraDeviceCompatImpl.validateSession(cameraDevice, sessionConfigurationCompat);

    final OutputConfigurationCompat.SessionParams sessionParamsCompat =
        new OutputConfigurationCompat.SessionParams(sessionConfigurationCompat.getExecutor(),
            sessionConfigurationCompat.getStateCallback());
    final List outConfigs =
        sessionConfigurationCompat.getOutputConfigurations();
    // The cast throws ClassCastException if implParams holds anything other than a HandlerHolder,
    // before any session is requested.
    final Handler handler =
        ((CameraDeviceCompatImpl.HandlerHolder) NullChecks.checkNotNull(implParams)).handler;
    final InputConfigCompat inputConfig = sessionConfigurationCompat.getInputConfiguration();
    try {
      // The input configuration takes precedence over the session type: a config with both gets a
      // reprocessable session, and the high-speed check runs only when there is no input
      // configuration.
      if (inputConfig != null) {
        final InputConfiguration inputConfigObj =
            (InputConfiguration) inputConfig.getConfiguration();
        NullChecks.checkNotNull(inputConfigObj);

        cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfigObj,
            SessionConfigurationCompat.unwrap(outConfigs), sessionParamsCompat, handler);
      } else if (sessionConfigurationCompat.getSessionType() == 1) {
        // Session type 1 asks for a constrained high-speed session
        cameraDevice.createConstrainedHighSpeedCaptureSession(
            CameraDeviceCompatImpl.getHighSpeedOutputs(outConfigs),
            sessionParamsCompat, handler);
      } else {
        cameraDevice.createCaptureSessionByOutputConfigurations(
            SessionConfigurationCompat.unwrap(outConfigs), sessionParamsCompat, handler);
      }
    } catch (CameraAccessException e) {
      // Platform access errors are rethrown as CameraAccessExceptionCompat, the only checked
      // exception this method declares.
      throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
    }
  }
}
