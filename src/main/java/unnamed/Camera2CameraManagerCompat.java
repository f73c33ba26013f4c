/*
 * Adapts the platform CameraManager for callers that supply an Executor, rethrowing
 * CameraAccessException from listing, characteristics and open calls as
 * CameraAccessExceptionCompat. create() builds a CallbackMap around a Handler, and the constructor
 * fetches the system CameraManager from the Context. Availability callbacks are wrapped with their
 * executor and registered against that Handler, and each wrapper is remembered per callback in the
 * shared map. Register and unregister must therefore use the same callback object for the wrapper
 * to be found, disabled and removed.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Wraps {@link android.hardware.camera2.CameraManager}, converting {@link CameraAccessException} into
 * {@link CameraAccessExceptionCompat}.
 */
class Camera2CameraManagerCompat implements CameraCaptureFactory.CameraManagerImpl {
    public final CameraManager cameraManager;
    /**
     * Typed Object but must hold a CallbackMap, because register, unregister and openCamera all
     * cast it to one.
     */
    public final Object compatCallbacks;

    /**
     * Creates an instance of the compat CameraManager.
     * @param handler the {@link Handler} to use for callbacks.
     * @return A new Camera2CameraManagerCompat instance.
     */
    public static Camera2CameraManagerCompat create(Context context, Handler handler) {
        Object compatCallbacks = new CallbackMap(handler);
        return new Camera2CameraManagerCompat(context, compatCallbacks);
    }

    public Camera2CameraManagerCompat(Context context, Object compatCallbacks) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.compatCallbacks = compatCallbacks;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }

        // Reuse the wrapper already registered for this callback, if any.
        CallbackMap compatCallbacksMap = (CallbackMap) compatCallbacks;
        CameraCaptureFactory.AvailabilityWrapper wrappedCallback = null;
        if (callback != null) {
            // The map itself is the lock, shared with unregisterAvailabilityCallback, since
            // HashMap has no synchronization of its own.
            synchronized (compatCallbacksMap.callbackMap) {
                wrappedCallback = (CameraCaptureFactory.AvailabilityWrapper) compatCallbacksMap.callbackMap.get(callback);
                // Registering the same callback a second time reuses its first wrapper, so the
                // executor given the first time stays in effect.
                if (wrappedCallback == null) {
                    wrappedCallback = new CameraCaptureFactory.AvailabilityWrapper(executor, callback);
                    compatCallbacksMap.callbackMap.put(callback, wrappedCallback);
                }
            }
        }
        cameraManager.registerAvailabilityCallback(wrappedCallback, compatCallbacksMap.handler);
    }

    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        CameraCaptureFactory.AvailabilityWrapper wrappedCallback = null;
        if (callback != null) {
            CallbackMap compatCallbacksMap = (CallbackMap) compatCallbacks;
            synchronized (compatCallbacksMap.callbackMap) {
                // Removing the entry means that a later register with the same callback builds a
                // fresh wrapper.
                wrappedCallback = (CameraCaptureFactory.AvailabilityWrapper) compatCallbacksMap.callbackMap.remove(callback);
            }
        }
        if (wrappedCallback != null) {
            wrappedCallback.disable();
        }
        cameraManager.unregisterAvailabilityCallback(wrappedCallback);
    }

    @Override
    public void openCamera(String cameraId, Executor executor,
            CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        ArgumentChecks.checkNotNull(executor);
        ArgumentChecks.checkNotNull(callback);

        CameraDeviceWrappers.StateCallbackWrapper wrappedCallback;
        // A new StateCallbackWrapper is made on every open and is not stored, unlike availability
        // wrappers.
        wrappedCallback = new CameraDeviceWrappers.StateCallbackWrapper(executor, callback);
        CallbackMap compatCallbacksMap = (CallbackMap) compatCallbacks;
        try {
            cameraManager.openCamera(cameraId, wrappedCallback, compatCallbacksMap.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public Set getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        // Always returns an empty set; the system manager is not queried for concurrent camera IDs
        // here.
        return Collections.emptySet();
    }

    /**
     * Holds the wrapped availability callbacks and the handler they are delivered on.
     */
    public static final class CallbackMap {
        /**
         * Maps each caller's callback to its AvailabilityWrapper; reads and writes synchronize on
         * this map.
         */
        public final Map callbackMap = new HashMap<>();

        /**
         * Passed to every availability registration and every openCamera call made through this
         * manager.
         */
        public final Handler handler;

        public CallbackMap(Handler handler) {
            this.handler = handler;
        }
    }
}
