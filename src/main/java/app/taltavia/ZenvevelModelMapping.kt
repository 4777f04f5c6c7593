package app.taltavia

import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.model.c_2

/**
 * Maps fields b, c, d, e and g positionally into the ZenvevelModel constructor.
 */
fun c_2.toZenvevelModel() =
    ZenvevelModel(
        b,
        c,
        d,
        e,
        g
    )
