/*
 * An IInterface callback that receives a DataBuffer through call.
 */
package unnamed;

import android.os.IInterface;

import cn.asus.push.DataBuffer;

public interface PushCallback extends IInterface {
    public void call(DataBuffer data);
}
