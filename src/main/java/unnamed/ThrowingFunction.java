/*
 * Maps one input to a result, allowing IOException.
 */
package unnamed;

import java.io.IOException;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
  Object apply(Object input) throws IOException;
}
