package validation3

open class FormValidator<T>(private val rules: Map<String, Validator<T>>) {

    fun applyRules(items: List<T>): List<T> {
        return items.map { applyRule(it) }
    }

    fun applyRule(item: T): T {
        // A rule is looked up by the item's simple class name, and with no rule the item comes
        // back unchanged. A null item throws.
        return rules[item!!.javaClass.simpleName]?.validate(item) ?: item
    }
}
