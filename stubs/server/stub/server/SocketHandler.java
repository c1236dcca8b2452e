// Stand-in for the app's own server: what a route's op names, for websocket paths.
package stub.server;

import okhttp3.WebSocketListener;

public interface SocketHandler {

    /**
     * The listener for one upgraded connection. Listener callbacks run on the server's socket
     * threads; they should hold the store's lock (synchronized (ex.store)) while reading records.
     */
    WebSocketListener open(Exchange ex) throws Exception;
}
