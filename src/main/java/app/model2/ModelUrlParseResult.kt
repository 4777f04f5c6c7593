/*
 * Holds a model owner and id; toString prints them with its own label.
 */
package app.model2

data class ModelUrlParseResult(
    val modelOwner: String,
    val modelId: String,
) {
    override fun toString(): String = "ModelURLParseResult(modelOwner=$modelOwner, modelId=$modelId)"
}
