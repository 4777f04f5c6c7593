/*
 * Reads loosely typed JSON into a non-null Boolean for Gson. A real boolean token is kept as it
 * is. Any other scalar is read as text and is true only when that text is exactly "1", so the
 * number 1 gives true and the string "true" gives false. JSON null, blank text and unreadable
 * tokens give false, and writing passes the value straight through.
 */
package se.alvotia.belarus.utils.TypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        jsonWriter.value(aBoolean);
    }

    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        final Boolean defaultValue = false;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return defaultValue;
        }
        try {
            switch (jsonReader.peek()){
                case BOOLEAN:
                    return jsonReader.nextBoolean();
                default:
                    String stringValue = jsonReader.nextString();
                    // Whitespace-only text such as "  " counts as false, like an empty string.
                    if ("".equals(stringValue.trim())) {
                        return false;
                    }
                    return stringValue.equals("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the token is tried once more as a boolean, and false is returned
            // if that fails too.
            try {
                return jsonReader.nextBoolean();
            } catch (Exception e1) {
                e1.printStackTrace();
                return defaultValue;
            }
        }
    }
}
