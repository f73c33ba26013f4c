/*
 * Helpers that wrap a byte stream in a buffered UTF-8 reader and drain a reader into one string.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class ReaderUtils {

    public static BufferedReader openUtf8Reader(InputStream inputStream) {
        return new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
    }

    public static String readAllText(BufferedReader bufferedReader) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) break;
            // readLine strips line terminators and none are added back, so "a\nb" gives "ab"; an
            // empty stream gives an empty string.
            sb.append(line);
        }
        return sb.toString();
    }
}
