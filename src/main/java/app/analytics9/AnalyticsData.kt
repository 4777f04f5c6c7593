/*
 * Keeps analytics values as a string map, filled through Builder, which drops null values. The map
 * is turned into a comma-separated key=value text by toString and read back by Parser.parse.
 */
package app.analytics9

class AnalyticsData private constructor(val data: Map<String, String>) {

  fun toBuilder(): AnalyticsData.Builder {
    return Builder().also { builder -> data.forEach { (k, v) -> builder.put(k, v) } }
  }

  fun getValue(key: String): String? {
    return data[key]
  }

  override fun toString(): String {
    return data.map { (k, v) -> "$k=$v" }.joinToString(",")
  }

  companion object Parser {
    // Reads the "key=value,key=value" form produced by toString(); returns null on malformed input.
    fun parse(value: String): AnalyticsData? {
      return runCatching {
        val builder = Builder()
        // A pair without '=' fails the destructuring, so the whole parse returns null; this
        // includes an empty input. With extra '=' signs only the first two pieces count, so
        // "a=b=c" gives a to b.
        value.split(",").map { it.split("=") }.forEach { (k, v) -> builder.put(k, v) }
        builder.build()
      }.getOrNull()
    }
  }

  class Builder {

    private val data: MutableMap<String, String> = mutableMapOf()

    fun build(): AnalyticsData {
      return AnalyticsData(data)
    }

    fun put(key: String, value: String?): AnalyticsData.Builder {
      if (value != null) {
        data[key] = value
      }
      return this
    }
  }
}
