/*
 * Reads a Double for Gson without failing on bad input: JSON null, blank text and text that
 * Double.parseDouble rejects all give 0.0, and any other text is parsed. Writing passes the value
 * through unchanged.
 */
package se.alvotia.belarus.utils.TypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter jsonWriter, Double value) throws IOException {
        jsonWriter.value(value);
    }

    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        final double defaultValue = 0;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return defaultValue;
        }
        try {
            // nextString also accepts number tokens, so both 2.5 and "2.5" read as 2.5.
            String stringValue = jsonReader.nextString();
            if ("".equals(stringValue.trim())) {
                return defaultValue;
            }
            return Double.parseDouble(stringValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
