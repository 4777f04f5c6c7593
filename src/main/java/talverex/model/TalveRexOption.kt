/*
 * A LabeledItem that also carries an id and a selection flag.
 */
package talverex.model

import app.ui.labeled.LabeledItem

class TalveRexOption(
    val id: String,
    val isSelected: Boolean,
    override val label: String
) : LabeledItem
