/*
 * Shop server stand-in (stands in for the shop's IM socket server, wss://.../im, which can't be
 * had). ImSocket: the front of the stand-in's port. Each connection's request head is read: a
 * WebSocket upgrade to /im (RFC 6455: handshake, masked client frames, text/ping/close) is served
 * here and its text frames handed to ChatRoutes; any other request is passed through, bytes as
 * they are, to the JDK HttpServer behind it on a second loopback port.
 */
package shopserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ImSocket {

    /** One open IM socket: the caller it was opened for and its query. */
    static final class Conn {
        final Accounts.User user;
        final Map<String, String> query;
        private final OutputStream out;

        Conn(Accounts.User user, Map<String, String> query, OutputStream out) {
            this.user = user;
            this.query = query;
            this.out = out;
        }

        /** Sends one text frame; a closed socket is passed over. */
        void send(String text) {
            try {
                frame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the peer went away; ChatRoutes drops it when its reader ends
            }
        }

        synchronized void frame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(0x80 | opcode);
            if (payload.length < 126) {
                b.write(payload.length);
            } else if (payload.length < 65536) {
                b.write(126);
                b.write(payload.length >> 8);
                b.write(payload.length & 0xFF);
            } else {
                b.write(127);
                for (int i = 7; i >= 0; i--) {
                    b.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
                }
            }
            b.write(payload);
            out.write(b.toByteArray());
            out.flush();
        }
    }

    private final ShopServer server;
    private final InetAddress loopback;
    private final int backend;
    private final ServerSocket socket;
    /** The connections open now; closed with the server, so no client stays on a stopped one. */
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shopserver-front");
        t.setDaemon(true);
        return t;
    });

    ImSocket(ShopServer server, InetAddress loopback, int port, int backend) throws IOException {
        this.server = server;
        this.loopback = loopback;
        this.backend = backend;
        this.socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(loopback, port));
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // closing anyway
        }
        for (Socket c : open) {
            try {
                c.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
        pool.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        open.add(client);
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            byte[] head = head(in);
            if (head == null) {
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            String[] request = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            URI uri = request.length > 1 ? URI.create(request[1]) : URI.create("/");
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && "/im".equals(uri.getPath())) {
                webSocket(c, in, uri, headers);
            } else {
                pass(c, in, head);
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends
        } finally {
            open.remove(client);
        }
    }

    /** The request head up to its blank line, or null when the connection closed first. */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int x = in.read();
            if (x < 0) {
                return null;
            }
            b.write(x);
            state = (x == '\r' && (state == 0 || state == 2)) || (x == '\n' && (state == 1 || state == 3)) ? state + 1 : x == '\r' ? 1 : 0;
            if (b.size() > 65536) {
                return null;
            }
        }
        return b.toByteArray();
    }

    /** Any other request: passed on to the HttpServer behind, both ways, until either side closes. */
    private void pass(Socket client, InputStream in, byte[] head) throws IOException {
        try (Socket back = new Socket(loopback, backend)) {
            OutputStream toBack = back.getOutputStream();
            toBack.write(head);
            toBack.flush();
            pool.execute(() -> {
                try {
                    copy(back.getInputStream(), client.getOutputStream());
                } catch (IOException e) {
                    // one side closed
                } finally {
                    try {
                        client.close();
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
            copy(in, toBack);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private void webSocket(Socket c, InputStream in, URI uri, Map<String, String> headers) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(ShopServer.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : ShopServer.decode(pair.substring(eq + 1)));
            }
        }
        OutputStream out = c.getOutputStream();
        Accounts.User user;
        synchronized (server.lock) {
            Accounts.Check check = server.accounts.check(query.get("vogToken"));
            user = check.expired ? null : check.user;
        }
        if (user == null) {
            // An unknown or expired token: the socket is refused.
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                    (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Conn conn = new Conn(user, query, out);
        ChatRoutes chat = server.area(ChatRoutes.class);
        synchronized (server.lock) {
            chat.open(conn);
        }
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    return;
                }
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    conn.frame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                } else if (opcode == 0x9) {
                    conn.frame(0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        synchronized (server.lock) {
                            chat.frame(conn, text);
                        }
                    }
                }
            }
        } finally {
            synchronized (server.lock) {
                chat.close(conn);
            }
        }
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) {
                throw new IOException("closed");
            }
            off += n;
        }
    }
}
