/*
 * Base of the server stand-ins (AdjustServer, LanvotecServer): the real servers can't be had here.
 * An HTTPS server on localhost with the self-signed certificate kept in stubs/standin.p12, which the
 * JVM also trusts (javax.net.ssl.trustStore). Every request is printed and recorded; each answer is
 * made from the request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public abstract class StandInServer {
    /** Each request as "METHOD path?decoded parameters", in the order received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpsServer server;

    protected StandInServer() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The keystore file, stubs/standin.p12; the stand-ins' data files lie beside it. */
    protected static File keyStore() {
        return new File(System.getProperty("javax.net.ssl.trustStore"));
    }

    /** host:port of this server on this machine. */
    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** The reply to a request for path with these (decoded) parameters. */
    protected abstract String answer(String path, Map<String, String> params);

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String raw = body.isEmpty() ? exchange.getRequestURI().getRawQuery() : body;
        Map<String, String> params = new HashMap<>();
        StringBuilder decoded = new StringBuilder();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), value);
            decoded.append(decoded.length() == 0 ? "" : "&").append(kv[0]).append('=').append(value);
        }
        String path = exchange.getRequestURI().getPath();
        String request = exchange.getRequestMethod() + " " + path + "?" + decoded;
        System.out.println(getClass().getSimpleName() + " got " + request);
        requests.add(request);
        byte[] reply = answer(path, params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
