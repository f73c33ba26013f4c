/*
 * Abstract holder of a context, a label and a primary and secondary provider; create passes its
 * four arguments straight to a ClientConfigImpl.
 */
package unnamed;

import android.content.Context;

public abstract class ClientConfig {
    public abstract Context getContext();

    public abstract String getLabel();

    public abstract Provider getPrimaryProvider();

    public abstract Provider getSecondaryProvider();

    public static ClientConfig create(Context context, Provider provider, Provider provider2, String str) {
        return new ClientConfigImpl(context, provider, provider2, str);
    }
}
