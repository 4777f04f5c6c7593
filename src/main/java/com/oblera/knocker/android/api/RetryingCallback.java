/*
 * Wraps a caller's callback so that failed or rejected attempts are repeated before the caller
 * hears anything. Each attempt gets its own instance holding the number of earlier retries;
 * retryCall builds the next instance with that count plus one. The callback receives the final
 * response, or a TimeoutError wrapping the last failure once the limit is reached.
 */
package com.oblera.knocker.android.api;

import com.oblera.knocker.android.exceptions.TimeoutError;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RetryingCallback<T> implements Callback<T> {
	private final RetryChecker<T> retryChecker;
	private final Callback<T> callback;
	private final ScheduledExecutorService executorService;
	private final int maxRetries;
	private final int retries;
	/**
	 * One generator shared by all instances, used only for the delay jitter.
	 */
	private static Random random = new Random();

	RetryingCallback(Callback<T> callback, RetryChecker<T> retryChecker, ScheduledExecutorService executorService, int maxRetries) {
		this(callback, retryChecker, executorService, maxRetries, 0);
	}

	private RetryingCallback(Callback<T> callback, RetryChecker<T> retryChecker, ScheduledExecutorService executorService, int maxRetries, int retries) {
		this.callback = callback;
		this.executorService = executorService;
		this.maxRetries = maxRetries;
		this.retries = retries;
		this.retryChecker = retryChecker;
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		// With maxRetries 3, up to four requests are made before the response is handed on.
		if(retries < maxRetries && retryChecker.shouldRetry(response)) {
			retryCall(call);
		} else {
			if(callback != null) {
				callback.onResponse(call, response);
			}
		}
	}

	@Override
	public void onFailure(final Call<T> call, Throwable t) {
		if(retries < maxRetries) {
			retryCall(call);
		} else {
			if(callback != null) {
				// The original failure is kept as the cause of the TimeoutError.
				callback.onFailure(call, new TimeoutError(t));
			}
		}
	}

	private void retryCall(final Call<T> call) {
		executorService.schedule(new Runnable() {
			@Override
			public void run() {
				// A Retrofit Call can run only once, so each retry enqueues a fresh clone.
				call.clone().enqueue(new RetryingCallback<>(callback, retryChecker, executorService, maxRetries, retries + 1));
			}
		}, (1 << retries) * 1000 + random.nextInt(1000 + 1), TimeUnit.MILLISECONDS);

	}
}
