/*
 * Maps server-driven UI component type strings to the factories that draw them, and checks
 * versions on lookup.
 */
package app.priratro.render

import by.zalrezo.adview.sdui.data.UiComponent

class ComponentFactoryRegistry() {

    /**
     * Each factory is created once per registry and reused for every lookup; keys must match
     * uiComponentType exactly.
     */
    val componentFactories: Map<String, ComponentFactory> = mapOf(
        "param_group" to ParamGroupComponentFactory(),
        "param_group_title" to ParamGroupTitleComponent(),
        "list_item" to ListItemComponentFactory(),
        "list" to ListComponentFactory(),
        "important_params_container" to ImportantParamsContainerComponentFactory(),
        "important_param" to ImportantParamComponent(),
        "chips_container" to ChipsContainerComponentFactory(),
        "chip" to ChipComponentFactory(),
        "button" to ButtonComponentFactory(),
        "column_list" to ColumnListComponentFactory(),
        "categorized_list" to CategorizedListComponentFactory(),
        "categorized_list_title" to CategorizedListTitleComponentFactory(),
        "categorized_list_item" to CategorizedListItemComponentFactory(),
        "modal_content" to ModalContentComponentFactory(),
    )


    /**
     * Returns null for an unknown type or a version mismatch, e.g. a "column_list" component with
     * version "2" against the factory's "1".
     */
    fun findFactory(uiComponent: UiComponent): ComponentFactory? {
        return componentFactories[uiComponent.uiComponentType]
            ?.takeIf { it.version == uiComponent.version }
    }

    companion object

}
