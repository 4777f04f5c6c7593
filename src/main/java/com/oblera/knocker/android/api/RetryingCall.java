package com.oblera.knocker.android.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * It behaves like retrofit2.Call, but allows to make calls with possibility of retries
 */
public final class RetryingCall<T> implements Cloneable {
	/**
	 * The wrapped Retrofit call. Every public method except enqueue delegates straight to it.
	 */
	private final Call<T> call;
	private final ScheduledExecutorService executorService;
	private final int maxRetries;

	/**
	 * maxRetries counts extra attempts after the first. With 3, a call can be sent up to 4 times.
	 */
	RetryingCall(Call<T> call, ScheduledExecutorService executorService, int maxRetries) {
		this.call = call;
		this.executorService = executorService;
		this.maxRetries = maxRetries;
	}

	/**
	 * Asynchronously send the request and notify the callback of its response or if an error occurred
	 * talking to the server, creating the request, or processing the response.
	 *
	 * @param callback The callback of response
	 * @param retryChecker It will be called to evaluate if the call should be retried. It allows to
	 *                     evaluate even successful calls.
	 */
	public void enqueue(Callback<T> callback, RetryChecker<T> retryChecker) {
		// Only the first attempt goes through this call. Each retry enqueues a clone, so cancel()
		// and isExecuted() reflect the first attempt only.
		call.enqueue(new RetryingCallback<>(callback, retryChecker, executorService, maxRetries));
	}

	/**
	 * The function behaves as {@link #enqueue(Callback, RetryChecker)} without callback
	 */
	public void enqueue(RetryChecker<T> retryChecker) {
		// With a null callback, retries still run, but the final response or failure is dropped.
		call.enqueue(new RetryingCallback<>(null, retryChecker, executorService, maxRetries));
	}
	/**
	 * The function behaves as {@link #enqueue(Callback, RetryChecker)} with the default retry checker
	 */
	public void enqueue(Callback<T> callback) {
		// The default checker retries any response outside 2xx, including 4xx client errors.
		enqueue(callback, new DefaultRetryChecker<T>());
	}
	/**
	 * The function behaves as {@link #enqueue(Callback, RetryChecker)} with the default retry checker and
	 * without a callback
	 */
	public void enqueue() {
		enqueue((Callback<T>) null);
	}
	/** Cancel this call. An attempt will be made to cancel in-flight calls, and
	 * if the call has not yet been executed it never will be. */
	public void cancel() {
		call.cancel();
	}

	/**
	 * A fresh clone of the underlying call is needed because a Retrofit Call can be enqueued only
	 * once. The clone keeps the same scheduler and retry limit.
	 */
	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public RetryingCall<T> clone() {
		return new RetryingCall<>(call.clone(), executorService, maxRetries);
	}
	/** True if {@link #cancel()} was called. */
	public boolean isCanceled() {
		return call.isCanceled();
	}
	/**
	 * True if the call has been enqueued.
	 */
	public boolean isExecuted() {
		return call.isExecuted();
	}
	/**
	 * @return the original Request used to build the call
	 */
	public Request request() {
		return call.request();
	}

	/**
	 * When a response with a 5xx HTTP code is received the request is retried
	 */
	public static class ServerErrorRetryChecker<T> implements RetryChecker<T> {

		@Override
		public boolean shouldRetry(Response<T> response) {
			// Only 5xx codes are retried. 4xx responses are passed to the callback on the first
			// attempt.
			return response.code() >= 500;
		}
	}

	/**
	 * Call is retried when the response isn't successful
	 */
	private static class DefaultRetryChecker<T> implements RetryChecker<T> {
		@Override
		public boolean shouldRetry(Response<T> response) {
			return !response.isSuccessful();
		}
	}

	/**
	 * The retries will be made using an exponential backoff algorithm. The backoff delta will be between
	 * [0..1] seconds.
	 *
	 * The default number of retries is 3
	 */
	@Documented
	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Retry {

		/**
		 * Maximum number of retries
		 */
		int value() default 3;
	}
}
