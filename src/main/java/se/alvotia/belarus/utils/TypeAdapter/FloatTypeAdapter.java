/*
 * Reads a Float for Gson without failing on bad input: JSON null, blank text and text that
 * Float.parseFloat rejects all give 0.0f, and any other text is parsed. Writing passes the value
 * through unchanged.
 */
package se.alvotia.belarus.utils.TypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public void write(JsonWriter jsonWriter, Float value) throws IOException {
        jsonWriter.value(value);
    }

    @Override
    public Float read(JsonReader jsonReader) throws IOException {
        final float defaultValue = 0;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return defaultValue;
        }
        try {
            // nextString also accepts number tokens, so both 1.5 and "1.5" read as 1.5f.
            String stringValue = jsonReader.nextString();
            if ("".equals(stringValue.trim())) {
                return defaultValue;
            }
            return Float.parseFloat(stringValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
