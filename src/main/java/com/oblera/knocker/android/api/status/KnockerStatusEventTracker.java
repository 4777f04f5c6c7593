package com.oblera.knocker.android.api.status;

import android.util.Log;

import com.oblera.knocker.android.api.RetryingCall;
import com.oblera.knocker.android.model.KnockerNotification;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is the class responsible of send via REST calls, the status of a notification to Knocker
 */
public class KnockerStatusEventTracker {
	private static final String TAG = KnockerStatusEventTracker.class.getSimpleName();

	/**
	 * Sends the update asynchronously. It returns before the request completes, and retries happen
	 * in the background.
	 */
	public void onNotificationReceived(HttpUrl host, KnockerNotification notification) {
		updateStatus(host, notification, EventStatusPayload.Status.RECEIVED);
	}

	public void onNotificationRead(HttpUrl host, KnockerNotification notification) {
		updateStatus(host, notification, EventStatusPayload.Status.READ);
	}

	/**
	 * A new Retrofit instance, and with it a new scheduler thread, is built for every status
	 * update.
	 */
	private void updateStatus(HttpUrl host, KnockerNotification notification, EventStatusPayload.Status status) {
		// The server-error checker limits retries to 5xx responses. The retry count comes from the
		// API method's Retry annotation.
		try {
			NotificationStatusApiProvider.provide(host)
					.updateNotificationRead(notification.getEventId(),
							new EventStatusPayload(notification.getSiteName(), status))
					.enqueue(new EventCallback(status),
							new RetryingCall.ServerErrorRetryChecker());
		} catch (IllegalArgumentException e) {
			// Retrofit rejects the call while UpdateNotificationStatusApi has no endpoint (not given in
			// the sources): the status is not sent.
			Log.w(TAG, "Status " + status + " not sent: " + e.getMessage());
		}
	}

	/**
	 * This is the callback that will be executed when the status has been updated.
	 *
	 * A successful update is logged; failures are ignored.
	 */
	private static class EventCallback implements Callback<Void> {
		private final EventStatusPayload.Status status;

		private EventCallback(EventStatusPayload.Status status) {
			this.status = status;
		}

		@Override
		public void onResponse(Call<Void> call, Response<Void> response) {
			// This is reached for any final response, including non-2xx ones after retries, not
			// just for successful updates.
			Log.d(TAG, String.format("successfully acknowledge event as %s", status.getName()));
		}

		/**
		 * Failures, including TimeoutError after the last retry, are swallowed on purpose.
		 */
		@Override
		public void onFailure(Call<Void> call, Throwable t) {
		}
	}
}
