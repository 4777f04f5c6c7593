/*
 * Builds a ClientSubscriberApi on Retrofit whose request bodies come from
 * SubscriptionPayloadConverterFactory, whose methods can return RetryingCall, and whose OkHttp
 * client adds a Basic authorization value to requests. Each provide call builds a new client and a
 * new retry factory, and so its own scheduler thread.
 */
package com.oblera.knocker.android.api.subscribe;

import com.oblera.knocker.android.api.AuthenticationInterceptor;
import com.oblera.knocker.android.api.RetryCallAdapterFactory;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class is used to create and configure an API to access to the subscribe/unsubscribe methods.
 */
class ClientSubscriberApiProvider {
	/**
	 * HttpUrl.parse returns null for a string it cannot read, and the Retrofit builder rejects a
	 * null base URL.
	 */
	public static ClientSubscriberApi provide(String host, String username, String password) {
		return provide(HttpUrl.parse(host), username, password);
	}

	static ClientSubscriberApi provide(HttpUrl host, String username, String password) {
		// Both credentials are checked before anything is built, so no client is made for a null
		// value.
		if(username == null || password == null) {
			throw new IllegalArgumentException("Username and password can't be null");
		}

		OkHttpClient client = createHttpClient(username, password);
		Retrofit retrofit = new Retrofit.Builder()
				.addConverterFactory(SubscriptionPayloadConverterFactory.create())
				.addCallAdapterFactory(RetryCallAdapterFactory.create())
				.baseUrl(host)
				.client(client)
				.build();
		return retrofit.create(ClientSubscriberApi.class);
	}

	private static OkHttpClient createHttpClient(String username, String password) {
		// Credentials.basic turns the pair into "Basic " followed by the base64 of
		// "username:password".
		return createHttpClient(Credentials.basic(username, password));
	}

	private static OkHttpClient createHttpClient(String authorization) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		AuthenticationInterceptor interceptor = new AuthenticationInterceptor(authorization);
		if (!builder.interceptors().contains(interceptor)) {
			builder.addInterceptor(interceptor);
		}

		return builder.build();
	}
}
