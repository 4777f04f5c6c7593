/*
 * Sets an Input item's error from the validator registered for its id. An id with no validator
 * gets a null error, and every other item type passes through unchanged.
 */
package melvotia

import validation3.Validator

class MelvoTiaItemTransformer(val map: Map<String, Validator<String?>>) : Validator<MelvoTiaItem> {

    override fun validate(value: MelvoTiaItem): MelvoTiaItem {
        if (value !is MelvoTiaItem.Input) {
            return value
        }
        val mapper = map.get(value.item.id)
        val transform = mapper?.validate(value.item.value)
        return value.copy(item = value.item.copy(error = transform))
    }
}
