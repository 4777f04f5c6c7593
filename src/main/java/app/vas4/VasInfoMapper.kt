/*
 * Copies a VasItem's id, title, type, category and subtype field by field into a VasInfo.
 */
package app.vas4

import by.zalrezo.mediator.api.vas.VasInfo
import app.vas2.VasItem

class VasInfoMapper {

    fun toVasInfo(vasItem: VasItem): VasInfo {
        return VasInfo(
            productId = vasItem.id,
            productName = vasItem.title,
            vasType = vasItem.type,
            category = vasItem.category,
            vasSubType = vasItem.subType,
        )
    }
}
