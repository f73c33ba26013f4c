/*
 * Holds an HTTP status, headers and a body that is either a live InputStream or a byte array,
 * never both. The byte-array constructor derives contentLength from the array, and the header-only
 * constructor records -1 and no body. openStream picks whichever body source exists.
 */
package unnamed;

import java.util.Collections;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public final class HttpResponse {

  public final int statusCode;
  public final List headers;
  public final int contentLength;
  public final InputStream stream;
  public final byte[] bytes;

  public HttpResponse(int statusCode, List<HttpHeader> headers) {
    // With no body, contentLength is -1 and openStream returns null.
    this(statusCode, headers, -1, null);
  }

  public HttpResponse(int statusCode, List<HttpHeader> headers, int contentLength, InputStream stream) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.contentLength = contentLength;
    this.stream = stream;
    bytes = null;
  }

  public HttpResponse(int statusCode, List<HttpHeader> headers, byte[] bytes) {
    this.statusCode = statusCode;
    this.headers = headers;
    // Length comes from the array, so a null array throws NullPointerException here.
    contentLength = bytes.length;
    this.bytes = bytes;
    stream = null;
  }

  public final int getStatusCode() {
    return statusCode;
  }

  public final List getHeaders() {
    // A read-only view: later changes to the list passed in still show through.
    return Collections.unmodifiableList(headers);
  }

  public final int getContentLength() {
    return contentLength;
  }

  // Prefers the live stream, falls back to the buffered bytes, else null.
  public final InputStream openStream() {
    if (stream != null) {
      return stream;
    } else if (bytes != null) {
      // A new stream for each call, so every reader starts at byte 0; the live stream, by
      // contrast, is the same object each time.
      return new ByteArrayInputStream(bytes);
    } else {
      return null;
    }
  }

}
