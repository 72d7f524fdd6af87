package in.norvodor.trafficsahayakapp.ui.login;

import com.facebook.GraphRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The Facebook SDK puts every Graph connection, GETs too, in chunked streaming mode, which Android's
 * HttpURLConnection allows and the JVM's refuses on reading (it then wants a request body). This
 * opens the connection as GraphRequest does, without that mode.
 */
@Implements(GraphRequest.class)
public class ShadowGraphRequest {
    @Implementation
    protected static HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
        return connection;
    }
}
