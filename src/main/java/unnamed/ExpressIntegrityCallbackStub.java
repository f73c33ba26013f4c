/*
 * Binder stub that decodes incoming transactions for the descriptor passed to the superclass and
 * dispatches them to callback methods implemented by subclasses. Codes 2, 3, 4 and 5 each read one
 * Bundle and require that no data remains in the parcel. They then call onRequestSuccess,
 * onWarning, onError or onComplete respectively. Any other code returns false, marking the
 * transaction as not handled here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ExpressIntegrityCallbackStub extends BinderStub implements IntegrityCallback {
   public ExpressIntegrityCallbackStub() {
      super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 2:
         Bundle bundle = (Bundle)Parcels.readParcelable(data, Bundle.CREATOR);
         Parcels.enforceNoDataAvail(data);
         this.onRequestSuccess(bundle);
         break;
      case 3:
         bundle = (Bundle)Parcels.readParcelable(data, Bundle.CREATOR);
         Parcels.enforceNoDataAvail(data);
         this.onWarning(bundle);
         break;
      case 4:
         bundle = (Bundle)Parcels.readParcelable(data, Bundle.CREATOR);
         Parcels.enforceNoDataAvail(data);
         this.onError(bundle);
         break;
      case 5:
         bundle = (Bundle)Parcels.readParcelable(data, Bundle.CREATOR);
         Parcels.enforceNoDataAvail(data);
         this.onComplete(bundle);
         break;
      default:
         return false;
      }

      return true;
   }
}
