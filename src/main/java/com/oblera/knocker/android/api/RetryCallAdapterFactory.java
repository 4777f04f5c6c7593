/*
 * Lets Retrofit interface methods return RetryingCall. For such a method, get reads the retry
 * limit from the method's annotations and hands out a RetryCallAdapter. That adapter wraps each
 * plain Call in a RetryingCall carrying the factory's scheduler and that limit. Every adapter from
 * one factory instance shares the same single scheduler thread for delayed retries.
 */
package com.oblera.knocker.android.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * This CallAdapter allows to support retries on the Calls.
 * <p>
 * To use it simples create your Retrofit instance using this factory.
 * <pre>
 * Retrofit retrofit = new Retrofit.Builder()
 *        .baseUrl(baseUrl)
 *        .addConverterFactory(MyConverterFactory.create())
 *        .addCallAdapterFactory(RetryCallAdapterFactory.create())
 *        .client(MyAuthenticatedClient)
 *        .build();
 * return retrofit.create(MyApiService.class);
 * </pre>
 */
public class RetryCallAdapterFactory extends CallAdapter.Factory {
	private final ScheduledExecutorService executorService;

	private RetryCallAdapterFactory() {
		// A pool of one thread, so all retries scheduled through this factory's calls run one
		// after another on that thread.
		executorService = Executors.newScheduledThreadPool(1);
	}

	public static RetryCallAdapterFactory create() {
		return new RetryCallAdapterFactory();
	}

	@Override
	public CallAdapter<?, ?> get(Type returnType,
			Annotation[] annotations,
			Retrofit retrofit
	) {
		// Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
		// the next registered factory.
		if(getRawType(returnType) != RetryingCall.class) {
			return null;
		}

		int maxRetries = 0;
		// The first Retry annotation found sets the limit and ends the scan; each other annotation
		// seen before it sets the limit to 3.
		for (Annotation annotation : annotations) {
			if (annotation instanceof RetryingCall.Retry) {
				maxRetries = ((RetryingCall.Retry) annotation).value();
				break;
			}
			maxRetries = 3;
		}

		// Takes T out of RetryingCall<T>, e.g. Void for RetryingCall<Void>; this is the body type
		// the converters must produce.
		Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
		return new RetryCallAdapter<>(executorService, innerType, maxRetries);
	}


	public static class RetryCallAdapter<R> implements CallAdapter<R, RetryingCall<R>> {
		private final ScheduledExecutorService executorService;
		private final Type responseType;
		private final int maxRetries;

		public RetryCallAdapter(ScheduledExecutorService executorService, Type responseType, int maxRetries) {
			this.executorService = executorService;
			this.responseType = responseType;
			this.maxRetries = maxRetries;
		}

		@Override
		public Type responseType() {
			return responseType;
		}

		@Override
		public RetryingCall<R> adapt(Call<R> call) {
			// Each Retrofit call gets its own RetryingCall; only the scheduler is shared.
			return new RetryingCall<>(call, executorService, maxRetries);
		}
	}
}
