// Stand-in for Firebase Performance Monitoring (not served by any registry): only the members this project calls. Records nothing; calls pass straight through.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public final class FirebasePerfHttpClient {
    private FirebasePerfHttpClient() {}

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public static HttpResponse execute(HttpClient client, HttpHost target, HttpRequest request) throws IOException {
        return client.execute(target, request);
    }
}
