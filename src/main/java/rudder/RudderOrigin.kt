/*
 * Pairs an analytics block with an optional list name and renders both as parameters under the
 * "origin" key, sending the block by its label.
 */
package rudder

import by.zalrezo.analytics.rudder.events.entity.RudderBlock
import json.parameters

data class RudderOrigin(
    val block: RudderBlock,
    val listName: String?
) : ParametersSource {

    val key: String
        get() = "origin"

    override val parameters: Map<String, Any?>
        get() {
        return parameters {
            put("block", block.label)
            put("listName", listName)
        }
    }

    companion object {
        /**
         * Returns null when no RudderBlock label equals origin.
         */
        fun ofLabel(origin: String?, listName: String?): RudderOrigin? {
            val block = RudderBlock.entries.firstOrNull {
                it.label == origin
            } ?: return null
            return RudderOrigin(block = block, listName = listName)
        }
    }
}
