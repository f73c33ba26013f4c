/*
 * Writes bytes from an array to an OutputStream and reports a maximum output size.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {

    int maxOutputSize(int in);

    int encodeTo(byte[] data, int length, int offset, OutputStream os) throws IOException;
}
