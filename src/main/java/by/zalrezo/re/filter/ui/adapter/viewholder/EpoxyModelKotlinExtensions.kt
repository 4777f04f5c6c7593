/*
 * Adds a builder-style function on EpoxyController for each model in this package, so a controller
 * can declare its rows as blocks such as displayToggleViewHolder { ... }. Each function creates a
 * fresh instance of the underscore-suffixed model class, runs the given lambda on it to set its
 * attributes, and then adds it to the receiving controller.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * The lambda runs before addTo, so every attribute must be set inside it; a lateinit attribute
 * left unset, such as displayView, fails only later, when the row is bound.
 */
fun EpoxyController.displayToggleViewHolder(modelInitializer: DisplayToggleViewHolderBuilder.() -> Unit) {
    DisplayToggleViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterCategoryViewHolder(modelInitializer: FilterCategoryViewHolderBuilder.() -> Unit) {
    FilterCategoryViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterCheckboxSearchByTitleViewHolder(modelInitializer: FilterCheckboxSearchByTitleViewHolderBuilder.() -> Unit) {
    FilterCheckboxSearchByTitleViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterCheckboxViewHolder(modelInitializer: FilterCheckboxViewHolderBuilder.() -> Unit) {
    FilterCheckboxViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterChipsViewHolder(modelInitializer: FilterChipsViewHolderBuilder.() -> Unit) {
    FilterChipsViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterMultiselectViewHolder(modelInitializer: FilterMultiselectViewHolderBuilder.() -> Unit) {
    FilterMultiselectViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterPriceViewHolder(modelInitializer: FilterPriceViewHolderBuilder.() -> Unit) {
    FilterPriceViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterRangeInputViewHolder(modelInitializer: FilterRangeInputViewHolderBuilder.() -> Unit) {
    FilterRangeInputViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterRangeViewHolder(modelInitializer: FilterRangeViewHolderBuilder.() -> Unit) {
    FilterRangeViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterRegionViewHolder(modelInitializer: FilterRegionViewHolderBuilder.() -> Unit) {
    FilterRegionViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterSearchViewHolder(modelInitializer: FilterSearchViewHolderBuilder.() -> Unit) {
    FilterSearchViewHolder_().apply(modelInitializer).addTo(this) }
fun EpoxyController.filterSelectViewHolder(modelInitializer: FilterSelectViewHolderBuilder.() -> Unit) {
    FilterSelectViewHolder_().apply(modelInitializer).addTo(this) }
/**
 * Models are added in call order, so the order of these calls inside a controller sets the order
 * of the rows.
 */
fun EpoxyController.saveSearchButtonViewHolder(modelInitializer: SaveSearchButtonViewHolderBuilder.() -> Unit) {
    SaveSearchButtonViewHolder_().apply(modelInitializer).addTo(this) }
