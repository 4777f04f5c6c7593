/*
 * Renders a list of saved searches with an optional footer, built as Epoxy models from three
 * fields of state. Callers push data through setItems and switch the footer with hideFooter,
 * showFooterProgress or showFooterError. Each of these updates the state and asks for a rebuild,
 * and buildModels then emits one model per item followed by at most one footer model.
 */
package by.zalrezo.saved.search.ui.adapter

import com.airbnb.epoxy.EpoxyController
import app.ui.epoxy.ErrorViewHolder as ErrorViewHolder_
import app.ui.epoxy.FooterErrorModel
import app.ui.epoxy.ProgressViewHolder as ProgressViewHolder_
import app.ui.epoxy.SavedSearchItemViewHolder as SavedSearchItemViewHolder_
import app.ui.epoxy.SavedSearchModel
import by.zalrezo.saved.search.ui.data.SavedSearchItem

class SavedSearchesController(private val listener: Listener):
        EpoxyController() {
    private var savedSearchItems: List<SavedSearchItem> = mutableListOf()
    /**
     * Changed only by the footer methods, and each of them leaves at most one of this and
     * isShowError true.
     */
    private var isShowProgress = false
    private var isShowError = false

    override fun buildModels() {
        savedSearchItems.forEach { item ->
            SavedSearchItemViewHolder_()
                    .stringId(item.id)
                    .savedSearchItem(item)
                    .listener(listener)
                    .addTo(this)
        }

        if (isShowProgress) {
            ProgressViewHolder_()
                    .id("progress")
                    .addTo(this)
        }

        if (isShowError) {
            ErrorViewHolder_()
                    .stringId("error")
                    .listener(listener)
                    .addTo(this)
        }
    }

    fun setItems(savedSearchItems: List<SavedSearchItem>) {
        // Copies the list, so later changes to the caller's list do not change what is rendered.
        this.savedSearchItems = savedSearchItems.toMutableList()
        requestModelBuild()
    }

    fun hideFooter() {
        isShowProgress = false
        isShowError = false
        requestModelBuild()
    }

    fun showFooterProgress() {
        isShowProgress = true
        isShowError = false
        requestModelBuild()
    }

    fun showFooterError() {
        isShowProgress = false
        isShowError = true
        requestModelBuild()
    }

    interface Listener : SavedSearchModel.SavedSearchListener, FooterErrorModel.RetryListener
}
