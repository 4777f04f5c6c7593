package app.epoxy.models3

import com.airbnb.epoxy.ModelCollector

/**
 * Each builder below configures a new model of the market listing, then adds it to this collector.
 */
inline fun ModelCollector.recentAdvertsTitleViewModel(modelInitializer: RecentAdvertsTitleViewModelBuilder.() -> Unit) {
    add(RecentAdvertsTitleViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.zeroResultsPlaceholderViewModel(modelInitializer: ZeroResultsPlaceholderViewModelBuilder.() -> Unit) {
    add(ZeroResultsPlaceholderViewModel().apply { modelInitializer() })
}
