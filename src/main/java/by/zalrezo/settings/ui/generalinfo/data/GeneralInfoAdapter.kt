/*
 * Builds the form validator for the general-info screen. Items whose class simple name is Input go
 * to an InputValueFormatter, which picks a validator by the input's id, and each of the two link
 * ids gets its own LinkValidator instance.
 */
package by.zalrezo.settings.ui.generalinfo.data

import settings.workingtime.DescriptionValidator
import settings.workingtime.TitleValidator
import app.resources.StringProvider
import validation3.FormValidator
import validation3.LinkValidator
import validation3.SettingsPreferencesStore as NameValidator

class GeneralInfoAdapter(resources: StringProvider) : FormValidator<GeneralInfoItem>(
    mapOf(GeneralInfoItem.Input::class.java.simpleName to InputValueFormatter(
        mapOf(
            "INPUT_DESCRIPTION" to DescriptionValidator(resources),
            "INPUT_NAME" to NameValidator(resources),
            "INPUT_TRADE_MARK" to TitleValidator(resources),
            "INPUT_WEB_SHOP_LINK" to LinkValidator(resources),
            "INPUT_PARTNER_LINK" to LinkValidator(resources)
        )
    ))
)
