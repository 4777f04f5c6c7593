/*
 * Reads a Long for Gson without failing on bad input: JSON null, blank text and text that
 * Long.parseLong rejects all give 0, and any other text is parsed. Writing passes the value
 * through unchanged.
 */
package se.alvotia.belarus.utils.TypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter jsonWriter, Long aLong) throws IOException {
        jsonWriter.value(aLong);
    }

    @Override
    public Long read(JsonReader jsonReader) throws IOException {
        final Long defaultValue = 0L;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return defaultValue;
        }
        try {
            String stringValue = jsonReader.nextString();
            if ("".equals(stringValue.trim())) {
                return defaultValue;
            }
            // Fractions such as "1.5" and values beyond long range make parseLong throw, so they
            // end as 0.
            return Long.parseLong(stringValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
