// Stand-in for the app's own server: what a route's op names, for plain HTTP requests.
package stub.server;

import okhttp3.mockwebserver.MockResponse;

public interface Handler {

    /** Answers one request; runs holding the store's lock. Most handlers end with ex.json(...). */
    MockResponse handle(Exchange ex) throws Exception;
}
