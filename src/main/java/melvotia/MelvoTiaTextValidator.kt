package melvotia

import app.resources.StringProvider
import validation3.TextLengthValidator

/**
 * Passes 10, 1000 and true to TextLengthValidator together with the string provider.
 */
class MelvoTiaTextValidator(resourcesProvider: StringProvider) :
    TextLengthValidator(10, 1000, true, resourcesProvider)
