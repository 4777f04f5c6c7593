package by.zalrezo.news.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * Builds a MarkAllReadModel_ with the initializer and adds it to this controller.
 */
inline fun EpoxyController.markAllRead(modelInitializer: MarkAllReadModelBuilder.() -> Unit) {
  MarkAllReadModel_().apply { modelInitializer() }
      .addTo(this)
}
inline fun EpoxyController.news(modelInitializer: NewsModelBuilder.() -> Unit) {
  NewsModel_().apply { modelInitializer() }
      .addTo(this)
}
