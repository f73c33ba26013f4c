/*
 * Binder proxy that sends integrity token requests to a remote service under the interface
 * descriptor passed to its superclass.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BaseBinderProxy implements IntegrityService {
   public IntegrityServiceProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService");
   }

   @Override
   public final void requestIntegrityToken(Bundle request, IntegrityCallback callback) throws RemoteException {
      // The request bundle goes into the parcel before the callback binder, and the parcel is sent
      // as transaction code 2.
      Parcel data = this.obtainData();
      ParcelWriter.writeParcelable(data, request);
      data.writeStrongBinder((IBinder)callback);
      this.sendTransaction(2, data);
   }
}
