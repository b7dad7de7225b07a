/*
 * Fetches a URL with a blocking HTTP GET and returns the response body as text, or null when the
 * request fails.
 */
package com.selnolia.heavenpiano.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RESTLoader {

    /**
     * HTTP GET of targetURL, with params added to it when given. Returns the body read as UTF-8,
     * or null when the request fails.
     */
    public static String excuteGet(String targetURL, String params) throws UnsupportedEncodingException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(params == null ? targetURL : targetURL + params);
            connection = (HttpURLConnection) url.openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips each line ending, and a '\n' is added back after every line, so
                // a non-empty result always ends in a newline.
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success path and the failure path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
