/*
 * Registers, under the simple class name of MelvoTiaItem.Input, a transformer that length-checks
 * the delivery_conditions input text.
 */
package melvotia

import app.resources.StringProvider
import validation3.FormValidator

class MelvoTiaFormValidator(res: StringProvider) : FormValidator<MelvoTiaItem>(
    mapOf(
        MelvoTiaItem.Input::class.java.simpleName to MelvoTiaItemTransformer(
            mapOf("delivery_conditions" to MelvoTiaTextValidator(res))
        )
    )
)
