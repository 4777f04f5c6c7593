package melvotia

import app.resources.StringProvider
import validation.ApplyButtonModelBase

/**
 * Passes 10, 1000 and true to ApplyButtonModelBase together with the string provider.
 */
class MelvoTiaTextValidator(resourcesProvider: StringProvider) :
    ApplyButtonModelBase(10, 1000, true, resourcesProvider)
