/*
 * Stand-in for the ASUS push SDK (cn.asus.push), its IAIDLInvoke Binder interface, under the
 * name the tree's copy (IAIDLInvokeStub) uses: calls into the app, with or without an answer
 * channel.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public interface IAIDLInvoke extends IInterface {

    void invoke(DataBuffer data) throws RemoteException;

    void invokeWithCallback(DataBuffer data, PushCallback callback) throws RemoteException;
}
