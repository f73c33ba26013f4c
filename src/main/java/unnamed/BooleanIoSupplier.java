/*
 * Functional interface that supplies a boolean from work that may throw IOException.
 */
package unnamed;

import java.io.IOException;

@FunctionalInterface
public interface BooleanIoSupplier {
   boolean getAsBoolean() throws IOException;
}
