/*
 * Ad edits and insertions are editable only while on moderation, and every other origin is
 * editable.
 */
package melnetix

import by.zalrezo.mediator.api.vas.ComesFrom

fun ComesFrom.isEditable(): Boolean {
    return when (this) {
        is ComesFrom.AdEdit -> onModeration
        is ComesFrom.AdInsertion -> onModeration
        else -> true
    }
}
