package com.oblera.knocker.android.api.status;

import com.oblera.knocker.android.api.RetryCallAdapterFactory;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * This class is used to create and configure an API to access to the available methods to update
 * the status of a notifications
 */
public class NotificationStatusApiProvider {
	/**
	 * HttpUrl.parse returns null for a string that is not a valid URL, and that null is then
	 * passed to baseUrl.
	 */
	public static UpdateNotificationStatusApi provide(String host) {
		return provide(HttpUrl.parse(host));
	}

	public static UpdateNotificationStatusApi provide(HttpUrl host) {
		// No client is set, so Retrofit uses a default OkHttpClient with no authentication.
		Retrofit retrofit = new Retrofit.Builder()
				.addConverterFactory(StatusConverterFactory.create())
				.addCallAdapterFactory(RetryCallAdapterFactory.create())
				.baseUrl(host)
				.build();
		return retrofit.create(UpdateNotificationStatusApi.class);
	}
}
