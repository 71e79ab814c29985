/*
 * Base class for the fetchers. get checks for a connected network, joins a base URL and a path,
 * requires HTTP 200 and returns the whole body as a UTF-8 string. The base URL comes from the
 * SERVICES_URL system property when it is set, and otherwise from the caller's service. Once the
 * connection is opened, it is disconnected on every path.
 */
package com.zenravik.data.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads whole answers from the app's web services, refusing when there is no connected network.
 */
abstract class HttpFetcher {

    /**
     * System property that, when set, replaces the real services' base URL for every request.
     */
    static final String SERVICES_URL = "zenravik.services.url";

    private final ConnectivityManager connectivityManager;

    HttpFetcher(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    String get(String realService, String pathAndQuery) throws IOException {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and either case fails before any
        // connection opens.
        if (networkInfo == null || !networkInfo.isConnected()) {
            throw new IOException("No network connection");
        }
        URL url = new URL(System.getProperty(SERVICES_URL, realService) + pathAndQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Any status other than 200, other 2xx codes included, throws an IOException naming
            // the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
