/*
 * Concrete IntegrationAction built from three string values, with a nested Gson TypeAdapter that
 * writes them as a JSON object keyed label, hRef and integrationName and reads such an object back
 * through this class's constructor. Every field goes through the single String adapter taken from
 * the Gson instance that the adapter is created with, so reading and writing treat each value the
 * same way.
 */
package com.oblera.domain.messaging.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IntegrationAction extends $AutoValue_IntegrationAction {

    AutoValue_IntegrationAction(final String label, final String hRef, final String integrationName) {
        super(label, hRef, integrationName);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IntegrationAction> {

        /**
         * Looked up once in the constructor and reused for every field in both directions.
         */
        private final TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(final Gson gson) {
            string_adapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final IntegrationAction object) throws IOException {
            // A null action is written as a JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Key names here must match the cases in read, or a round trip would lose the field.
            jsonWriter.beginObject();
            jsonWriter.name("label");
            string_adapter.write(jsonWriter, object.label());
            jsonWriter.name("hRef");
            string_adapter.write(jsonWriter, object.hRef());
            jsonWriter.name("integrationName");
            string_adapter.write(jsonWriter, object.integrationName());
            jsonWriter.endObject();
        }

        @Override
        public IntegrationAction read(final JsonReader jsonReader) throws IOException {
            // Mirrors write: a JSON null where an object is expected yields a null action.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();

            // Keys absent from the input leave their value null.
            String label = null;
            String hRef = null;
            String integrationName = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped, so {"label":null} also leaves label
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The name is first mapped to an index; unknown keys have their value skipped and
                // the loop continues, so extra properties in stored JSON are ignored and the read
                // does not fail.
                int _name_index = -1;
                switch (_name) {
                    case "label": {
                        _name_index = 0;
                        break;
                    }
                    case "hRef": {
                        _name_index = 1;
                        break;
                    }
                    case "integrationName": {
                        _name_index = 2;
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
                switch (_name_index) {
                    case 0:  {
                        label = string_adapter.read(jsonReader);
                        break;
                    }
                    case 1:  {
                        hRef = string_adapter.read(jsonReader);
                        break;
                    }
                    case 2:  {
                        integrationName = string_adapter.read(jsonReader);
                        break;
                    }
                    default: {
                    }
                }
            }
            // Reached only after hasNext reports no more names, so every value inside the object
            // has been consumed.
            jsonReader.endObject();
            // Values are passed on as read, nulls included, in the order of the constructor's
            // parameters.
            return new AutoValue_IntegrationAction(label, hRef, integrationName);
        }
    }
}
