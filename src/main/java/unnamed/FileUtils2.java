/*
 * Reads a whole file or input stream into one String using the given charset.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class FileUtils2 {
    private FileUtils2(){}

    public static String readFile(
            final File file,
            final Charset charset
    ) throws IOException {
        return readStream(new FileInputStream(file), charset);
    }

    public static String readStream(
            final InputStream inputStream,
            final Charset charset
    ) throws IOException {
        final char[] buffer = new char[1024];
        final StringBuilder builder;
        // try-with-resources closes the reader, and with it the wrapped stream, even when a read
        // throws; readFile relies on this to close the FileInputStream it opens.
        try (
                Reader reader = new InputStreamReader(inputStream, charset)
        ) {
            builder = new StringBuilder();
            while (true) {
                final int count = reader.read(buffer, 0, buffer.length);
                // A count of -1 marks the end of the stream, so an empty input yields an empty
                // string.
                if (count < 0) {
                    break;
                }
                builder.append(buffer, 0, count);
            }
        }
        return builder.toString();
    }
}
