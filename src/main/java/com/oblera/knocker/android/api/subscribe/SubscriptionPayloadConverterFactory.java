/*
 * Turns a SubscriptionPayload into a UTF-8 JSON request body for Retrofit. The factory returns one
 * converter, which builds the JSON text by hand and escapes each value.
 */
package com.oblera.knocker.android.api.subscribe;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The purpose of this class is to create a converter that can be passed to a Retrofit.Builder to
 * execute calls using that converter to create the request body
 */
public class SubscriptionPayloadConverterFactory extends retrofit2.Converter.Factory {

	private SubscriptionPayloadConverterFactory() {

	}

	public static SubscriptionPayloadConverterFactory create() {
		return new SubscriptionPayloadConverterFactory();
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
	                                                      Annotation[] parameterAnnotations,
	                                                      Annotation[] methodAnnotations,
	                                                      Retrofit retrofit) {
		// The same converter is returned whatever the parameter type.
		return new StatusRequestConverter();
	}

	private static class StatusRequestConverter implements Converter<SubscriptionPayload, RequestBody> {
		private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

		@Override
		public RequestBody convert(SubscriptionPayload value) throws IOException {
			return RequestBody.create(MEDIA_TYPE, getStatusBody(value).getBytes());
		}

		/**
		 * For user id "u1", identifier "tok", channel "push" and no other fields, the result is
		 * {"user_id":"u1","subscription_data":[{"identifier":"tok","channel":"push"}]}.
		 */
		private String getStatusBody(SubscriptionPayload value) {
			StringBuilder body = new StringBuilder();
			body.append("{");
			body.append("\"user_id\":\"");
			// A null user id, identifier or channel comes out as the quoted text null, because
			// StringBuilder appends a null String as "null".
			body.append(escape(value.getUserId()));
			body.append("\"");

			body.append(",");

			body.append("\"subscription_data\":[{");
			body.append("\"identifier\":\"");
			body.append(escape(value.getIdentifier()));
			body.append("\"");

			body.append(",");

			body.append("\"channel\":\"");
			body.append(escape(value.getChannel()));
			body.append("\"");

			// The optional keys are added only when set, each preceded by its comma, so the object
			// never ends in a stray comma.
			if(value.getSubChannel() != null) {
				body.append(",");
				body.append("\"sub_channel\":\"");
				body.append(escape(value.getSubChannel()));
				body.append("\"");
			}

			if(value.getApplication() != null) {
				body.append(",");
				body.append("\"application\":\"");
				body.append(escape(value.getApplication()));
				body.append("\"");
			}

			body.append("}]");
			body.append("}");

			return body.toString();
		}

		// Escapes characters that would break out of a JSON string literal
		private static String escape(String text) {
			if (text == null) {
				return null;
			}
			// Backslashes are doubled first so the backslashes added for quotes and line breaks
			// are not doubled again; a"b becomes a\"b.
			return text.replace("\\", "\\\\").replace("\"", "\\\"")
					.replace("\n", "\\n").replace("\r", "\\r");
		}
	}
}
