package by.zalrezo.core.android.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page of a list when it is scrolled to its last item: [Callback.onNextPage] runs
 * unless the last page is loaded already or the callback says not to load now (a load running,
 * an error shown).
 */
class Paginator private constructor(private val callback: Callback) : RecyclerView.OnScrollListener() {

    interface Callback {
        fun isLastPage(): Boolean

        fun shouldLoadNextPage(): Boolean

        fun onNextPage()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible == RecyclerView.NO_POSITION || lastVisible < layoutManager.itemCount - 1) return
        if (!callback.isLastPage() && callback.shouldLoadNextPage()) {
            callback.onNextPage()
        }
    }

    companion object {
        /** Starts paging [recyclerView]; the returned paginator is what [detach] takes. */
        @JvmStatic
        fun attach(recyclerView: RecyclerView, callback: Callback): Paginator =
            Paginator(callback).also { recyclerView.addOnScrollListener(it) }

        @JvmStatic
        fun detach(recyclerView: RecyclerView, paginator: Paginator?) {
            paginator?.let { recyclerView.removeOnScrollListener(it) }
        }
    }
}
