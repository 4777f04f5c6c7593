/*
 * Each extension creates one model, lets the caller configure it through a lambda whose receiver
 * is that model's builder interface, and then adds the model to this controller. The functions are
 * inline, so the lambda body is compiled into the call site. The apply block runs before addTo, so
 * every setter call happens before the generated models shown here record their state in addTo for
 * the bind-time checks.
 */
package app.listing.epoxy

import com.airbnb.epoxy.EpoxyController

/**
 * Each builder below configures a new listing model, then adds it to this controller.
 */
inline fun EpoxyController.storiesModel(modelInitializer: StoriesModelBuilder.() -> Unit) {
    // The configured instance itself, not a copy, is what addTo receives.
    StoriesModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.mapSectionModel(modelInitializer: MapSectionModelBuilder.() -> Unit) {
    MapSectionModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.multiRegionModel(modelInitializer: MultiregionWidgetModelBuilder.() -> Unit) {
    // This class lacks the underscore suffix of the others, yet apply with this lambda only
    // compiles if it implements MultiregionWidgetModelBuilder.
    MultiregionWidgetModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.splitTabsModel(modelInitializer: SplitTabsModelBuilder.() -> Unit) {
    SplitTabsModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.zeroResultsPlaceholderModel(
    modelInitializer: ZeroResultsPlaceholderModelBuilder.() -> Unit
) {
    ZeroResultsPlaceholderModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.filterChipsHomePageModel(
    modelInitializer: FilterChipsHomePageModelBuilder.() -> Unit
) {
    FilterChipsHomePageModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.categoriesNavigatorModel(
    modelInitializer: CategoriesNavigatorModelBuilder.() -> Unit
) {
    CategoriesNavigatorModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.footerErrorModel(modelInitializer: FooterErrorModelBuilder.() -> Unit) {
    FooterErrorModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}
