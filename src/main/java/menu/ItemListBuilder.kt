/*
 * Gathers menu components and filter predicates in insertion order and turns them into a MenuModel
 * on build. Separators bypass the filters, and any other component is kept only if every filter
 * returns true.
 */
package menu

import androidx.collection.MutableObjectList
import textmenu.Separator as MenuComponent
import textmenu.MenuModel
import textmenu.MenuDefaults as Separator

class ItemListBuilder {

    private val components = MutableObjectList<MenuComponent>()

    private val filters = MutableObjectList<(MenuComponent) -> Boolean>()

    fun addComponent(component: MenuComponent) {
        components.add(component)
    }

    fun addFilter(filter: (MenuComponent) -> Boolean) {
        filters.add(filter)
    }

    fun addSeparator() {
        addComponent(Separator)
    }

    fun build(): MenuModel {
        val normalizedList = MutableObjectList<MenuComponent>()
        var isFirst = true
        var previous: MenuComponent? = null
        // Leading, repeated and trailing separators are dropped; other items must pass every filter
        components.forEach { item ->
            if (!isFirst || item !== Separator) {
                // previous tracks the last kept item, so [A, Sep, X, Sep, B] with X filtered out
                // gives [A, Sep, B].
                if (!item.isSeparator() || !previous.isSeparator()) {
                    val isValid = item.isSeparator() || !filters.any { filter ->
                        !filter.invoke(item)
                    }
                    if (isValid) {
                        normalizedList.add(item)
                        previous = item
                    }
                }
                isFirst = false
            }
        }
        // At most one trailing separator can remain, because repeats were already collapsed, so a
        // single removal is enough.
        if (!normalizedList.isEmpty()) normalizedList.last()
            .takeIf { it.isSeparator() }
            ?.let { normalizedList.removeAt(normalizedList.size - 1) }

        return MenuModel(normalizedList.asList())
    }

}
