package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of bytes through buf; bytes from pos up to limit are buffered but not yet returned.
 * readLine and close both synchronize on in.
 */
class LineReader implements Closeable {
      /** Buffered data; {@code null} once the reader is closed. */
      public byte[] buf;
  
      public int pos;
  
      /** The LineReader's limit */
      public int limit;
  
      public final InputStream in;
      public final Charset charset;
  
      /**
       * Constructs a new {@code LineReader} with the specified capacity and charset.
       *
       * @param in {@code InputStream} to read data from.
       * @param capacity the capacity of the buffer.
       * @param charset Supported charset
       * @throws NullPointerException if {@code in} or {@code charset} is null.
       * @throws IllegalArgumentException if {@code capacity} is negative or the charset is not supported.
       */
      public LineReader(InputStream in, int capacity, Charset charset) {
          if (in == null || charset == null) {
              throw new NullPointerException();
          }
          if (capacity < 0) {
              throw new IllegalArgumentException("capacity <= 0");
          }
          // Only a charset equal to LineCharsets.SUPPORTED is accepted. Any other charset throws,
          // even if the platform supports it.
          if (!(charset.equals(LineCharsets.SUPPORTED))) {
              throw new IllegalArgumentException("Unsupported encoding");
          }
  
          this.in = in;
          this.charset = charset;
          buf = new byte[capacity];
      }
  
      /**
       * Constructs a new {@code LineReader} with the specified charset and the default capacity.
       *
       * @param in the {@code InputStream} to read data from.
       * @param charset the charset used to decode data.
       * @throws NullPointerException if {@code in} or {@code charset} is null.
       * @throws IllegalArgumentException if the specified charset is not supported.
       */
      public LineReader(InputStream in, Charset charset) {
          // Default buffer capacity is 8192 bytes.
          this(in, 8192, charset);
      }
  
      /**
       * Closes this reader. This implementation closes the buffered source reader.
       */
      public void close() throws IOException {
          // A second call does nothing: buf becomes null only once, so in is closed only once.
          synchronized (in) {
              if (buf != null) {
                  buf = null;
                  in.close();
              }
          }
      }
  
      /**
       * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
       * this end of line marker is not included in the result.
       *
       * @return the next line from the input.
       * @throws IOException for errors when reading the underlying stream or when the reader is closed.
       */
      public String readLine() throws IOException {
          synchronized (in) {
              // Read more data if we are at the end of the buffered data.
              if (buf == null) {
                  throw new IOException("LineReader is closed");
              }
              if (pos >= limit) {
                  fillBuffer();
  
              }
              // Try to find LF in the buffered data and return the line if successful.
              for (int i = pos; i != limit; ++i) {
                  if (buf[i] == '\n') {
                      // The i != pos test keeps a '\r' from an earlier line out of this line, and
                      // avoids reading index -1. For example, "a\r\n" yields "a".
                      int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                      String res = new String(buf, pos, lineEnd - pos, charset.name());
                      pos = i + 1;
                      return res;
                  }
              }
  
              // Let's anticipate up to 80 characters on top of those already read.
              ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                  @Override
                  public String toString() {
                      // buf and count here are the stream's own fields, not the reader's buffer.
                      // Dropping one trailing '\r' handles a "\r\n" that is split across two
                      // fills.
                      int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                      try {
                          return new String(buf, 0, length, charset.name());
                      } catch (UnsupportedEncodingException e) {
                          throw new AssertionError(e); // Since we control the charset this will never happen.
                      }
                  }
              };
  
              while (true) {
                  out.write(buf, pos, limit - pos);
                  // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                  limit = -1;
                  fillBuffer();
  
                  for (int i = pos; i != limit; ++i) {
                      if (buf[i] == '\n') {
                          // A '\n' at pos adds nothing, because the line is already complete in
                          // out.
                          if (i != pos) {
                              out.write(buf, pos, i - pos);
                          }
                          pos = i + 1;
                          return out.toString();
                      }
                  }
              }
          }
      }
  
      /**
       * Callers in this class hold the lock on in. End of stream throws EOFException, so a last
       * line without '\n' is never returned. On success the whole buffer is replaced: pos becomes
       * 0 and limit becomes the number of bytes read.
       */
      public final void fillBuffer() throws IOException {
          int result = in.read(buf, 0, buf.length);
          if (result == -1) {
              throw new EOFException();
          }
          pos = 0;
          limit = result;
      }
  }
