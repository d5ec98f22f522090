/*
 * Fetches a page as a string for the extractor's Downloader contract through one OkHttp client
 * built from the builder the caller passes in. The static instance field is there for whatever
 * code sets and reads it.
 */
package app.network;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import v.d.a.a.Downloader;

/**
 * The HTTP client the stream extractor fetches its pages through.
 */
public class NetworkClient extends Downloader {
    public static NetworkClient instance;

    public final OkHttpClient client;

    public NetworkClient(OkHttpClient.Builder builder) {
        this.client = builder.build();
    }

    @Override
    public String get(String url) throws IOException {
        // The try-with-resources closes the response after body.string() has read it, which
        // releases the connection.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-success status or a null body becomes an IOException with the code and URL, so
            // an error page's text is never returned as content.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
