/*
 * Answers parameter lookups from a form's string parameters by copying the stored name and
 * serialized value into a lookup result.
 */
package parameter

import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.ParametersForm

/**
 * Adapter from ParametersForm to ParameterLookup interface.
 */
class FormParameterSource(
    private val parametersForm: ParametersForm
) : ParameterLookup {
    override fun getParameter(name: String): ParameterLookupResult.Parameter? {
        // Names absent from the string map yield null.
        val param = parametersForm.stringParameters[name] ?: return null
        return ParameterLookupResult.Parameter(
            name = param.name,
            value = param.serializedValue
        )
    }
}
