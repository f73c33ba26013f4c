/*
 * Closeable holder whose close() delegates to the resource() supplied by subclasses, which also
 * supply value(). Builder creates instances from a Context.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class ScopedResource implements Closeable, AutoCloseable {
   public ScopedResource() {
   }

   @Override
   public void close() throws IOException {
      resource().close();
   }

   public abstract CloseableResource resource();

   public abstract ResourceValue value();

   public interface Builder {
      ScopedResource build();

      Builder setContext(Context context);
   }
}
