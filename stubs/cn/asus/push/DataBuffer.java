/*
 * Stand-in for the ASUS push SDK (cn.asus.push), DataBuffer: the data of one call between the
 * app and the push service, sent across Binder.
 */
package cn.asus.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DataBuffer implements Parcelable {

    private final Bundle data;

    public DataBuffer(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<DataBuffer> CREATOR = new Creator<DataBuffer>() {
        @Override
        public DataBuffer createFromParcel(Parcel source) {
            return new DataBuffer(source.readBundle(DataBuffer.class.getClassLoader()));
        }

        @Override
        public DataBuffer[] newArray(int size) {
            return new DataBuffer[size];
        }
    };
}
