/*
 * Unchecked exception that carries only a text reason, so callers need not declare it.
 */
package com.oblera.knocker.android.api.subscribe;

public class KnockerClientException extends RuntimeException {
	public KnockerClientException(String reason) {
		super(reason);
	}
}
