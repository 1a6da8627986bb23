/*
 * Asynchronous GET helper. Each call starts its own thread and reads an HTTP 200 body as UTF-8
 * lines, joined without separators. The result goes to the listener on that same thread.
 */
package com.lanvotec.sdk.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPSUtils {
    public interface OnResponseListener {
        void OnResponse(boolean Success, String Response);
    }

    /**
     * GET on a new thread. Success means HTTP 200 with the body read; the listener runs on that
     * thread.
     */
    public static void HttpGet(final String url, final OnResponseListener listener) {
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                StringBuilder response = new StringBuilder();
                // Any exception, such as a failed connect or read, is logged and leaves success
                // false.
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any code other than 200 skips the body and leaves success false.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine drops line breaks, so a body of "a\nb" is delivered as
                            // "ab".
                            response.append(line);
                        }
                        reader.close();
                        success = true;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    Log.d("HTTPSUtils", "HttpGet failed: " + e);
                }
                // The body is handed over only on success and is null for any failure.
                listener.OnResponse(success, success ? response.toString() : null);
            }
        });
    }
}
