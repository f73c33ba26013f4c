/*
 * Stand-in for the ASUS push SDK (cn.asus.push), the Binder proxy of IAIDLInvoke, under the name
 * the tree's copy (IAIDLInvokeStub) uses: forwards calls to a remote IAIDLInvoke (code 1 invoke,
 * code 2 invokeWithCallback).
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public class IAIDLInvokeProxy implements IAIDLInvoke {

    private static final String DESCRIPTOR = "cn.asus.push.IAIDLInvoke";

    /**
     * Used when the remote side does not know a call.
     */
    public static IAIDLInvoke defaultImpl;

    private final IBinder remote;

    IAIDLInvokeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void invoke(DataBuffer buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeBuffer(data, buffer);
            if (!remote.transact(1, data, reply, 0) && defaultImpl != null) {
                defaultImpl.invoke(buffer);
                return;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void invokeWithCallback(DataBuffer buffer, PushCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeBuffer(data, buffer);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (!remote.transact(2, data, null, IBinder.FLAG_ONEWAY) && defaultImpl != null) {
                defaultImpl.invokeWithCallback(buffer, callback);
            }
        } finally {
            data.recycle();
        }
    }

    static void writeBuffer(Parcel data, DataBuffer buffer) {
        if (buffer != null) {
            data.writeInt(1);
            buffer.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }
}
