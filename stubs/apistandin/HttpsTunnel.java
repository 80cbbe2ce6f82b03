/*
 * Part of the API stand-in (see ApiStandIn.java): its https proxy, for https://api.learning.example (the
 * content server) and https://www.download.example (the live room's remote switch), which can't be had
 * here. The app reaches it through the JVM properties https.proxyHost / https.proxyPort. It answers the
 * tunnel for those hosts, speaks TLS inside it under the stand-in's own certificate (data/tls/standin.p12;
 * the tests and the start trust it through the JVM property javax.net.ssl.trustStore = data/tls/trust.p12,
 * set in pom.xml) and passes the request on to the stand-in's HTTP server, whose paths answer it.
 */
package apistandin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class HttpsTunnel {
    /** The hosts the tunnel is answered for: the names the certificate holds. */
    private static final List<String> HOSTS = Arrays.asList("api.learning.example:443", "www.download.example:443");
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final ServerSocket socket;
    private final KeyManager[] keys;
    private final int httpPort;

    HttpsTunnel(File keyStore, int httpPort) throws IOException {
        this.httpPort = httpPort;
        try (InputStream in = Files.newInputStream(keyStore.toPath())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD);
            keys = kmf.getKeyManagers();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers "CONNECT host:443", then carries the TLS-decrypted request to the HTTP server and back. */
    private void serve(Socket client) {
        try (Socket c = client) {
            String head = readHead(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (HOSTS.stream().noneMatch(host -> head.startsWith("CONNECT " + host + " "))) {
                System.out.println("[api stand-in] https tunnel refused: " + head.split("\r\n")[0]);
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket inner = (SSLSocket) tls().createSocket(c, "www.download.example", 443, true);
            inner.setUseClientMode(false);
            try (Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
                daemon(() -> pipe(http, inner));
                pipe(inner, http);
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /**
     * TLS under the stand-in's certificate, from the security providers in force now: under Robolectric
     * Conscrypt comes first once a test runs, and the JDK's own TLS then fails to start.
     */
    private SSLSocketFactory tls() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The request line and headers, read byte by byte so that nothing of the TLS start is taken. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
            head.append((char) b);
        }
        return head.toString();
    }

    /** Copies from one socket to the other until either closes. */
    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "api stand-in https");
        t.setDaemon(true);
        t.start();
    }
}
