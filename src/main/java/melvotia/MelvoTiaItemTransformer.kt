package melvotia

import validation.ItemTransformer

class MelvoTiaItemTransformer(val map: Map<String, ItemTransformer<String>>) : ItemTransformer<MelvoTiaItem> {

    /**
     * Only Input items are checked; every other item type is returned unchanged.
     */
    override fun transform(value: MelvoTiaItem): MelvoTiaItem {
        if (value !is MelvoTiaItem.Input) {
            return value
        }
        val mapper = map.get(value.item.itemId)
        // An id with no validator in the map gives a null error, which clears any earlier one.
        val transform = mapper?.transform(value.item.editValue)
        return value.copy(item = value.item.copy(error = transform))
    }
}
