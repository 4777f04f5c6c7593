package enums

/**
 * An enum constant that stands in JSON for its [value] string (see
 * `by.zalrezo.sharedmodels.moshi.createEnumJsonAdapter`).
 */
interface ValueEnum {
    val value: String
}
