package se.alvotia.belarus.messaging.providers;

import okhttp3.OkHttpClient;

/**
 * Gives the messaging providers a fresh OkHttp builder; each caller adds its own interceptors
 * (AdsProvider adds its logging) and builds its own client.
 */
public class OkHttpBuilderProvider {

    public OkHttpClient.Builder provideBuilder() {
        return new OkHttpClient.Builder();
    }
}
