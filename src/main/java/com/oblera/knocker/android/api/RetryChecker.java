package com.oblera.knocker.android.api;

import retrofit2.Response;

/**
 * Strategy that lets callers decide, per response, whether a completed call is sent again.
 */
public interface RetryChecker<T> {

	/**
	 * Decides whether the call should be retried
	 *
	 * @param response Response of the last call executed
	 * @return true to retry the call
	 */
	boolean shouldRetry(Response<T> response);
}
