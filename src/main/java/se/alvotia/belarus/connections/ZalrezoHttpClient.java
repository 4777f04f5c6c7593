package se.alvotia.belarus.connections;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The Apache HTTP client ACRESTClient sends the older API's requests with (it sets the user agent
 * on its params per request). The sources give no further settings for it, so it keeps
 * DefaultHttpClient's.
 */
public class ZalrezoHttpClient extends DefaultHttpClient {

    public ZalrezoHttpClient() {
        super();
    }
}
