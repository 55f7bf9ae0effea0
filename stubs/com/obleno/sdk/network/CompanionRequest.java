// Stand-in for the Obleno ad SDK (not served): fetches a companion resource with a plain HTTP GET on a background thread
// and hands the answer to the listener: an image as a Bitmap, anything else as text; status -1 when
// the request fails.
package com.obleno.sdk.network;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class CompanionRequest {

    public static final class Response {
        public int statusCode;
        public String contentType;
        public Object body;
        public String encoding;
    }

    public static CompanionRequest send(String url, ResponseListener listener, String baseUrl) {
        new Thread(() -> listener.onResponse(fetch(url))).start();
        return new CompanionRequest();
    }

    static Response fetch(String url) {
        Response response = new Response();
        response.statusCode = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            response.statusCode = connection.getResponseCode();
            response.contentType = connection.getContentType();
            response.encoding = connection.getContentEncoding() != null ? connection.getContentEncoding() : "UTF-8";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            byte[] data = bytes.toByteArray();
            boolean image = response.contentType != null && response.contentType.contains("image");
            response.body = image ? BitmapFactory.decodeByteArray(data, 0, data.length) : new String(data, "UTF-8");
        } catch (Exception e) {
            response.body = null;
        }
        return response;
    }
}
