/*
 * Sends a JSON request through HttpURLConnection and reads response streams back as text.
 * openConnection sets 60-second connect and read timeouts, turns off caching, asks for UTF-8 JSON,
 * and writes the body only when the method code is 2, then returns the connection for the caller
 * to read from. readStream turns a response stream into one string.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public final class HttpRequest {
   public int method;
   public JSONObject body;
   public String url;

   public HttpRequest(String url, @NonNull int method, JSONObject body) {
      this.url = url;
      this.method = method;
      this.body = body;
   }

   public final String readStream(InputStream stream) throws IOException {
      if (stream == null) {
         return null;
      }
      // The \A delimiter matches only at the start of input, so next returns the whole stream as
      // one token, and an empty stream yields null rather than an empty string.
      Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
      String text = scanner.hasNext() ? scanner.next() : null;
      stream.close();
      return text;
   }

   public final HttpURLConnection openConnection() throws IOException {
      HttpURLConnection conn = (HttpURLConnection)(new URL(this.url)).openConnection();
      conn.setConnectTimeout(60000);
      conn.setReadTimeout(60000);
      conn.setUseCaches(false);
      HashMap<String, String> headers = new HashMap<String, String>();
      headers.put("Accept-Charset", "UTF-8");
      headers.put("Accept", "application/json");

      for (Map.Entry<String, String> entry : headers.entrySet()) {
         conn.setRequestProperty(entry.getKey(), entry.getValue());
      }

      conn.setRequestMethod(RequestMethods.toName(this.method));
      // Output and the JSON content type are set only for code 2, and even then a null body means
      // nothing is written.
      if (2 == this.method) {
         conn.setDoOutput(true);
         conn.setRequestProperty("Content-Type", "application/json");
         byte[] bodyBytes = null == this.body ? null : this.body.toString().getBytes("UTF-8");
         if (bodyBytes != null) {
            OutputStream outputStream = conn.getOutputStream();
            JSONObject currentBody = this.body;
            byte[] bytes = null;
            if (currentBody != null) {
               bytes = currentBody.toString().getBytes("UTF-8");
            }

            outputStream.write(bytes);
            outputStream.close();
         }
      }

      return conn;
   }
}
