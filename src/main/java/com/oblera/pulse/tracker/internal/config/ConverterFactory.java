package com.oblera.pulse.tracker.internal.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblera.pulse.tracker.internal.repository.Configuration;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a {@link Configuration} from the configuration document, which holds the configurations
 * by name: only the one named by the "configuration_name" option is used. A document without it
 * gives null. Other types are left to the next converter.
 */
class ConverterFactory extends Converter.Factory {

    private final String configurationName;
    private final Gson gson = new Gson();

    ConverterFactory(String configurationName) {
        this.configurationName = configurationName;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != Configuration.class) {
            return null;
        }
        return new Converter<ResponseBody, Configuration>() {
            @Override
            public Configuration convert(ResponseBody value) {
                try {
                    JsonElement document = JsonParser.parseString(value.string());
                    if (!document.isJsonObject()) {
                        return null;
                    }
                    JsonObject configurations = document.getAsJsonObject();
                    JsonElement configuration = configurations.get(configurationName);
                    if (configuration == null || !configuration.isJsonObject()) {
                        return null;
                    }
                    return gson.fromJson(configuration, Configuration.class);
                } catch (Exception e) {
                    return null;
                } finally {
                    value.close();
                }
            }
        };
    }
}
