/*
 * Converts Deeplink to and from a JSON object with one "action" key, handing the nested value to
 * the ActionData adapter taken from the Moshi instance. Reading accepts a missing key and leaves
 * actionData null, and skips any unknown keys. Writing always emits the "action" name, even when
 * actionData is null.
 */
package by.zalrezo.re.sharedmodels.entity.deeplinks

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<Deeplink>() {
      /**
       * selectName matches each key against this list and returns its index, 0 for "action", or -1
       * for any other name.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("action")
    
      private val nullableActionDataAdapter: JsonAdapter<ActionData?> =
          moshi.adapter(ActionData::class.java, emptySet(), "actionData")
    
      override fun toString(): String = buildString(30) {
          append("GeneratedJsonAdapter(").append("Deeplink").append(')')
      }
    
      override fun fromJson(reader: JsonReader): Deeplink {
          var _reader = reader
          var actionData1: ActionData? = null
          _reader.beginObject()
          while (_reader.hasNext()) {
              // A repeated "action" key overwrites the earlier value, so the last one wins.
              when (_reader.selectName(options)) {
                  0 -> actionData1 = nullableActionDataAdapter.fromJson(_reader)
                  -1 -> {
                      // Unknown name, skip it.
                      _reader.skipName()
                      // Both the name and its value must be skipped so the reader lands on the
                      // next key.
                      _reader.skipValue()
                  }
              }
          }
          _reader.endObject()
          return Deeplink(
              actionData = actionData1
          )
      }
    
      override fun toJson(writer: JsonWriter, value: Deeplink?) {
          if (value == null) {
              throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("action")
          nullableActionDataAdapter.toJson(writer, value.actionData)
          writer.endObject()
      }
  }
