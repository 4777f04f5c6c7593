package com.oblera.knocker.android.api.status;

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
public class StatusConverterFactory
		extends retrofit2.Converter.Factory {

	private StatusConverterFactory() {

	}

	public static StatusConverterFactory create() {
		return new StatusConverterFactory();
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
	                                                      Annotation[] parameterAnnotations,
	                                                      Annotation[] methodAnnotations,
	                                                      Retrofit retrofit) {
		// The same converter is returned for every body type, so every request body on this API
		// must be an EventStatusPayload.
		return new StatusRequestConverter();
	}

	private static class StatusRequestConverter implements Converter<EventStatusPayload, RequestBody> {
		private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

		@Override
		public RequestBody convert(EventStatusPayload value) throws IOException {
			// getBytes() uses the platform default charset, although the media type declares
			// UTF-8.
			return RequestBody.create(MEDIA_TYPE, getStatusBody(value).getBytes());
		}

		private String getStatusBody(EventStatusPayload value) {
			// Keys and the status value are fixed. Only the site name needs escaping.
			return String.format("{\"site\":\"%s\",\"status\":\"%s\"}", escape(value.getSiteName()), value.getStatus().getName());
		}

		// Escapes characters that would break out of a JSON string literal
		private static String escape(String text) {
			if (text == null) {
				return null;
			}
			// Backslashes are replaced first, so the backslashes added by later replacements are
			// not escaped again. Other control characters are left as they are.
			return text.replace("\\", "\\\\").replace("\"", "\\\"")
					.replace("\n", "\\n").replace("\r", "\\r");
		}
	}
}
