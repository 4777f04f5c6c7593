/*
 * Sealed base for form field states, so a when over its subclasses can be exhaustive.
 */
package formfield

sealed class FormField(open val id: String)
