/*
 * Looks up a validator by the input row's id and stores its message as the row's error. A row with
 * no validator gets a null error, which clears any earlier error, and other rows return unchanged.
 */
package app.settings.validation

import requisites.RequisiteRow
import validation3.Validator

class FieldValidators(private val map: Map<String, Validator<String?>>) : Validator<RequisiteRow> {
    override fun validate(value: RequisiteRow): RequisiteRow {
        return if (value is RequisiteRow.Input) {
            val error = map[value.inputItem.id]?.validate(value.inputItem.value)
            value.copy(inputItem = value.inputItem.copy(error = error))
        } else {
            value
        }
    }
}
