/*
 * Sends GET requests in two ways. One opens an HttpURLConnection on a new thread and reads the
 * whole body as text. It then reports that text, or any exception, through an HttpCallback. The
 * other builds an OkHttp request and queues it, and OkHttp invokes the given Callback.
 */
package com.renlelin.www.qyhmobile.net;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 通过HTTP访问网络
 */
public class HttpUtils {
	/**
	 * 通过get方式访问网络
	 */
	public static void sendHttpRequest(final String address, final HttpCallback httpCallback) {
		// A fresh thread is started for every request, and both onFinish and onError run on it,
		// not on the caller's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					URL url = new URL(address);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					connection.setConnectTimeout(8000);
					connection.setReadTimeout(8000);
					connection.setDoInput(true);
					connection.setDoOutput(false);
					// HttpURLConnection throws here for an error status (400 and above), so that
					// case reaches onError, not onFinish.
					InputStream is = connection.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
					StringBuilder response = new StringBuilder();
					String line;
					// readLine strips line terminators and the loop appends none, so a body of
					// "a\nb" is delivered as "ab".
					while ((line = reader.readLine()) != null) {
						response.append(line);
					}
					// onFinish is called inside the try, so an exception it throws is also caught
					// and passed to onError.
					if (httpCallback != null) {
						//处理服务器返回的响应内容
						httpCallback.onFinish(response.toString());
					}
				} catch (Exception e) {
					if (httpCallback != null) {
						httpCallback.onError(e);
					}
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}).start();
	}

	/**
	 * OkHttp的使用
	 */
	public static void sendOkHttpRequest(String address, Callback callback) {
		// A new client is built on every call. enqueue returns at once, and the callback fires
		// later, off the calling thread.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(address).build();
		client.newCall(request).enqueue(callback);
	}


}
