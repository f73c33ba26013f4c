package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** A basic {@link CacheKey} implementation that updates the digest with the {@link
 * Object#toString()} of the object provided to {@link #ObjectKey(Object)}. */
public final class ObjectKey implements CacheKey {

  public final Object object;

  public ObjectKey(@NonNull Object object) {
    // Null is rejected at construction, so the other methods can use object without checking it.
    this.object = ArgumentChecks.checkNotNull(object);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest depends on toString(), while equality depends on equals(). Objects that are equal
    // must also produce the same string, or their digests will differ.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
