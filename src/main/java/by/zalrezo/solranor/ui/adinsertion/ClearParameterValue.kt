/*
 * Resets one parameter on the view model, choosing the reset by its id.
 */
package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.taxonomy.ParameterValue

internal suspend fun clearParameterValue(parameterValue: ParameterValue, vm: AdvertInsertVM) {
    // Other ids clear the field with parameterValue.emptyCopy(), doing nothing when formUi()
    // returns null.
    when (parameterValue.id) {
        "address" -> vm.clearAddress()
        "parent_category" -> vm.setParentCategory(null, null)
        else -> vm.formUi()?.clearFieldValue(param = parameterValue.emptyCopy())
    }
}
