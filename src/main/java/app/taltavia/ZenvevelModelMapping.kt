package app.taltavia

import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.model.ModelInfo

/**
 * Maps fields b, c, d, e and g positionally into the ZenvevelModel constructor.
 */
fun ModelInfo.toZenvevelModel() =
    ZenvevelModel(
        id,
        title,
        owner,
        embed,
        sku
    )
