/*
 * Answers time, elapsed-realtime and location queries by forwarding each one to the Provider given
 * at construction, and each Provider implementation supplies those three values.
 */
package unnamed;

import android.location.Location;

public abstract class LocationHolder {

  public final Provider provider;

  public LocationHolder(Provider provider) {
    this.provider = provider;
  }

  public long getTime() {
    return provider.getTime();
  }

  public long getElapsedRealtime() {
    return provider.getElapsedRealtime();
  }

  public Location getLocation() {
    return provider.getLocation();
  }

  public abstract static class Provider {

    public abstract long getTime();

    public abstract long getElapsedRealtime();

    public abstract Location getLocation();
  }
}
