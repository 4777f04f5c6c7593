/*
 * Reads an Integer for Gson without failing on bad input: JSON null, blank text and text that
 * Integer.parseInt rejects all give 0, and any other text is parsed. Writing passes the value
 * through unchanged.
 */
package se.alvotia.belarus.utils.TypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter jsonWriter, Integer value) throws IOException {
        jsonWriter.value(value);
    }

    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        final Integer defaultValue = 0;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return defaultValue;
        }
        try {
            String stringValue = jsonReader.nextString();
            if ("".equals(stringValue.trim())) {
                return defaultValue;
            }
            // Only whole numbers within int range parse, so "12.0" or "3000000000" both end as 0.
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
