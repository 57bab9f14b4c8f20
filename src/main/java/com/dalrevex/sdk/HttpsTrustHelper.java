package com.dalrevex.sdk;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsTrustHelper {

	public enum HttpMethod {
		GET, POST;
	}

	/**
	 * Returns an unconnected connection with 15-second timeouts, caching off, redirects followed
	 * and a form-encoded content type. The caller writes the body.
	 */
	public static HttpURLConnection openConnection(String url) {
		try {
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
		} catch (Throwable ex) {
			// Any failure, such as a malformed URL, reaches the caller unchanged, even a checked
			// exception.
			throw sneakyThrow(ex);
		}
	}

	// rethrows the original exception unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
