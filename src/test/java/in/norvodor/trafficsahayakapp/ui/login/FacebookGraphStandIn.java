/*
 * Serves the Facebook SDK's Graph requests from a local HTTPS server for the login tests: paths
 * ending in /me get the JSON held in me, and all others get {}. The constructor makes a fresh
 * self-signed RSA key with the running JDK's keytool and uses the same keystore as both key and
 * trust material. It then starts the server on a free port and points both the JVM's default
 * HttpsURLConnection socket factory and the SDK's domain at it. stop() restores both, so each
 * instance must be stopped, as the tests do in finally blocks.
 */
package in.norvodor.trafficsahayakapp.ui.login;

import com.facebook.FacebookSdk;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for Facebook's Graph API on 127.0.0.1 (https, with a certificate made for the run and
 * trusted by this JVM): /me answers with the profile in {@link #me}, anything else with {}.
 * The SDK builds its URLs as https://graph.{domain}/, so the domain given it makes "graph." the
 * URL's user part and 127.0.0.1 its host.
 */
final class FacebookGraphStandIn {
    private final HttpsServer server;
    /**
     * Captured by the field initializer before the constructor installs its own factory, so stop()
     * can put the earlier one back.
     */
    private final javax.net.ssl.SSLSocketFactory formerTls = HttpsURLConnection.getDefaultSSLSocketFactory();
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    volatile String me = "{}";

    FacebookGraphStandIn() throws Exception {
        char[] password = "standin".toCharArray();
        Path store = Files.createTempDirectory("graph").resolve("graph.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "graph", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.toString(), "-storepass", "standin", "-keypass", "standin").start();
        // A non-zero keytool exit fails construction, with keytool's error output as the message.
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException(new String(keytool.getErrorStream().readAllBytes()));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting the same keystore makes connections built from this context accept the
        // self-signed certificate.
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);

        // Port 0 asks for any free port, which is read back below to build the SDK domain.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/me") ? me : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        FacebookSdk.setFacebookDomain("@127.0.0.1:" + server.getAddress().getPort());
    }

    void stop() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(formerTls);
        // Resets to "facebook.com", not to whatever domain was set before construction.
        FacebookSdk.setFacebookDomain("facebook.com");
    }
}
