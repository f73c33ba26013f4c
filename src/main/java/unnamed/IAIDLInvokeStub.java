/*
 * Receiving side of the cn.asus.push.IAIDLInvoke Binder interface: onTransact unpacks incoming
 * parcels and hands them to the abstract invoke or invokeWithCallback. asInterface gives callers
 * either the local stub or an IAIDLInvokeProxy around a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public abstract class IAIDLInvokeStub extends Binder implements IAIDLInvoke {

    public IAIDLInvokeStub() {
        attachInterface(this, "cn.asus.push.IAIDLInvoke");
    }

    public static IAIDLInvoke asInterface(IBinder myBinder) {
        if (myBinder == null) {
            return null;
        }
        // A binder in the same process yields this stub directly; a remote binder, or a local
        // interface of another type, is wrapped in a proxy.
        IInterface binder = myBinder.queryLocalInterface("cn.asus.push.IAIDLInvoke");
        return (binder == null || !(binder instanceof IAIDLInvoke)) ? new IAIDLInvokeProxy(myBinder) : (IAIDLInvoke) binder;
    }

    public static IAIDLInvoke getDefaultImpl() {
        return IAIDLInvokeProxy.defaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("cn.asus.push.IAIDLInvoke");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("cn.asus.push.IAIDLInvoke");
            // An int flag comes before the buffer; zero means the sender passed null, so no
            // DataBuffer is read.
            DataBuffer buffer = data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null;
            // Transaction 2 also reads a callback binder after the buffer, and it writes nothing
            // to reply.
            invokeWithCallback(buffer, AIDLCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        }
        data.enforceInterface("cn.asus.push.IAIDLInvoke");
        DataBuffer buffer = data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null;
        invoke(buffer);
        reply.writeNoException();
        return true;
    }
}
