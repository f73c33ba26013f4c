/*
 * Stand-in for the ASUS push SDK (cn.asus.push), the Binder stub of its callback interface
 * (PushCallback in the tree), under the name the tree's copy (IAIDLInvokeStub) uses: the app's
 * answer channel for one call (code 1 = call(DataBuffer)).
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public abstract class AIDLCallbackStub extends Binder implements PushCallback {

    private static final String DESCRIPTOR = "cn.asus.push.IAIDLCallback";

    public AIDLCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A local callback as is, a remote one wrapped; null for null.
     */
    public static PushCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof PushCallback) {
            return (PushCallback) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            call(data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements PushCallback {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void call(DataBuffer buffer) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                IAIDLInvokeProxy.writeBuffer(data, buffer);
                remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } catch (RemoteException e) {
                // The answer is one-way; a dead caller just misses it.
            } finally {
                data.recycle();
            }
        }
    }
}
