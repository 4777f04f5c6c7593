package settings.contact.form

import app.resources.StringProvider
import validation.FormValidator
import validators.InputItemValidator
import validators.LocationItemValidator
import validators.PhoneItemValidator
import validators.PhoneItemsValidator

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
