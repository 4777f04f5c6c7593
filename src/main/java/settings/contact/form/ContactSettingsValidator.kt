/*
 * Maps the simple class name of each FormItem subclass to its validator. Input items go through
 * PhoneItemValidator keyed by item id, with INPUT_CONTACT_ID checked by InputItemValidator. Types
 * with no entry, such as Title, are not given a validator here.
 */
package settings.contact.form

import app.resources.StringProvider
import validation3.FormValidator
import settings.validation2.InputItemValidator
import settings.validation2.LocationItemValidator
import settings.validation2.PhoneItemValidator
import settings.validation2.PhoneItemsValidator

class ContactSettingsValidator(res: StringProvider) : FormValidator<FormItem>(
    items =
    mapOf(
        FormItem.Input::class.java.simpleName to
                PhoneItemValidator(
                    mapOf(
                        "INPUT_CONTACT_ID" to InputItemValidator(res)
                    )
                ),
        FormItem.Location::class.java.simpleName to LocationItemValidator(res),
        FormItem.Phone::class.java.simpleName to PhoneItemsValidator(res)
    )
)
