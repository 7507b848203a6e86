/*
 * Runs each request on a new thread of its own. fetch builds the URL, checks the status and parses
 * the body, and get posts onSuccess or onError back through a main-looper Handler. The only shared
 * state is baseUrl, which each fetch reads again, so changing it affects only later requests.
 */
package com.syvavan.shoppingguide.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's client for its goods server: a GET on a background thread, the JSON answer read with
 * Gson, and the result or the error posted to the main thread.
 */
public class ApiClient {

    /**
     * The server's base address, a setting: tests and the start point it at their own server.
     */
    public static String baseUrl = System.getProperty("shoppingguide.server", "http://127.0.0.1:8080/");

    /**
     * Both methods run on the main thread, because get delivers them through MAIN.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    /**
     * Bound to the main looper when the class loads, so callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * path is relative to baseUrl; params are name, value pairs added as the query.
     */
    public static <T> void get(final String path, final Type type, final Callback<T> callback, final String... params) {
        // Each call gets a fresh thread, with no pool, queue or cancel, so a callback can still
        // arrive after its screen has left. The presenters check a view for null before they use
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = fetch(path, type, params);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static <T> T fetch(String path, Type type, String... params) throws Exception {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        // Pairs are read two at a time, and a trailing name with no value is dropped. Only values
        // are URL-encoded; names go in as given. Example: path goods with cid, 5, sort, 1 gives
        // baseUrl + goods?cid=5&sort=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // Both timeouts are in milliseconds: 5 s to connect and 10 s between reads. A timeout
        // reaches onError as an exception.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, including other 2xx codes, is an error carrying the code
            // and the path.
            if (connection.getResponseCode() != 200) {
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + path);
            }
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            // The return value is computed before finally runs, so the body is fully parsed before
            // disconnect.
            return new Gson().fromJson(reader, type);
        } finally {
            connection.disconnect();
        }
    }
}
