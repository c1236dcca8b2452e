/*
 * Wraps an nv-websocket-client socket for one URL. It forwards the connected event and text
 * messages to a WebSocketListener and tracks a ConnectStatus. connect() builds a new socket on
 * each attempt and opens it asynchronously. The inner NVWebSocketListener receives the library
 * callbacks and updates the status; on a connect error or a disconnect it calls reconnect(), which
 * schedules connect() on a Timer after RECONNECT_DELAY_MS. disconnect() sets closed and cancels
 * the timer, which ends this retry loop. sendMessage uses the current socket, so connect() must
 * have run first.
 */
package com.renlelin.www.qyhmobile.socket;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WebSocketManager {

    private static final int FRAME_QUEUE_SIZE = 5;
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private static final int RECONNECT_DELAY_MS = 3000;

    WebSocket socket;
    WebSocketListener listener;
    WebSocketFactory factory;
    private String url;
    private ConnectStatus status = ConnectStatus.CONNECT_DISCONNECT;
    private boolean closed;

    /**
     * One Timer serves all retries. Its thread runs connect() for each scheduled attempt.
     */
    private Timer reconnectTimer = new Timer();

    public WebSocketManager(WebSocketListener listener, String url) {
        this(listener, url, DEFAULT_TIMEOUT_MS);
    }

    public WebSocketManager(WebSocketListener listener, String url, int connectionTimeoutMillis) {
        this.listener = listener;
        this.url = url;
        factory = new WebSocketFactory().setConnectionTimeout(connectionTimeoutMillis);
    }

    public void connect() {
        try {
            // Each attempt builds a new socket from the factory rather than reopening the previous
            // one.
            socket = factory
                    .createSocket(url)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new NVWebSocketListener());
            // The status is set to CONNECTING before the asynchronous connect starts, so a
            // reconnect() call in the meantime returns without scheduling a second attempt.
            setConnectStatus(ConnectStatus.CONNECTING);
            socket.connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
            // The socket field still holds the previous socket here. On the very first attempt it
            // is null, so reconnect() schedules nothing.
            reconnect();
        }
    }

    public void sendMessage(String msg) {
        socket.sendText(msg);
    }

    private void setConnectStatus(ConnectStatus status) {
        this.status = status;
    }

    public ConnectStatus getConnectStatus() {
        return status;
    }

    public void disconnect() {
        closed = true;
        reconnectTimer.cancel();
        if (socket != null) {
            socket.disconnect();
        }
        // After this call the status is null rather than an enum value, so callers of
        // getConnectStatus() must allow for null.
        setConnectStatus(null);
    }


    /**
     * 重连机制
     */
    public void reconnect() {
        // These checks skip the retry after disconnect(), when there is no socket yet, when it is
        // already open, or when an attempt is pending. That keeps repeated callbacks from
        // stacking retries.
        if (closed || null == socket || socket.isOpen()) {
            return;
        }

        if (getConnectStatus() == ConnectStatus.CONNECTING) {
            return;
        }

        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                connect();
            }
        };

        // The attempt runs on the timer's thread after 3000 ms. If it fails again, onConnectError
        // or onDisconnected calls reconnect() and schedules the next attempt.
        reconnectTimer.schedule(mTimerTask, RECONNECT_DELAY_MS);
    }

    class NVWebSocketListener extends WebSocketAdapter {

        /**
         * 连接成功
         */
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            System.out.println("OS. WebSocket onConnected");
            // The status is updated before the listener runs, so getConnectStatus() already
            // reports success inside the listener's onConnected.
            setConnectStatus(ConnectStatus.CONNECT_SUCCESS);
            if (listener != null) {
                listener.onConnected(headers);
            }
        }

        /**
         * 连接错误
         */
        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            System.out.println("OS. WebSocket onConnectError");
            // Setting CONNECT_FAIL instead of leaving CONNECTING lets the reconnect() call below
            // pass its status check.
            setConnectStatus(ConnectStatus.CONNECT_FAIL);
            reconnect();
        }

        /**
         * 连接断开
         */
        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            System.out.println("OS. WebSocket onDisconnected");
            // This replaces CONNECT_SUCCESS so that reconnect() will schedule a new attempt,
            // unless disconnect() has already set closed.
            setConnectStatus(ConnectStatus.CONNECT_DISCONNECT);
            reconnect();
        }

        /**
         * 接受文本回调
         */
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            if (listener != null) {
                // Only text frames reach the listener; other frame types are not forwarded.
                listener.onTextMessage(text);
            }
        }
    }

    public interface WebSocketListener {
        void onConnected(Map<String, List<String>> headers);
        void onTextMessage(String message);
    }

    public enum ConnectStatus {
        CONNECT_DISCONNECT,
        CONNECT_SUCCESS,
        CONNECT_FAIL,
        CONNECTING
    }
}
