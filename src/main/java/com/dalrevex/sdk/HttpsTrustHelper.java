package com.dalrevex.sdk;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import lombok.SneakyThrows;

public final class HttpsTrustHelper {

	public enum HttpMethod {
		GET, POST;
	}

	/**
	 * Returns an unconnected connection with 15-second timeouts, caching off, redirects followed
	 * and a form-encoded content type. The caller writes the body. Any failure, such as a
	 * malformed URL, reaches the caller unchanged, even a checked exception.
	 */
	@SneakyThrows
	public static HttpURLConnection openConnection(String url) {
		URL u = new URL(url);
		HttpURLConnection connection;

		if ("https".equalsIgnoreCase(u.getProtocol())) {
			connection = (HttpsURLConnection) u.openConnection();
		} else {
			connection = (HttpURLConnection) u.openConnection();
		}

		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setInstanceFollowRedirects(true);
		connection.setRequestProperty("Charset", "UTF-8");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		return connection;
	}
}
