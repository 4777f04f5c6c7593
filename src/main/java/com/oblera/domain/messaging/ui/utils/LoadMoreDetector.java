/*
 * Scroll listener that asks its listener for more items once the last row comes into view.
 * LoadMoreDetector.create builds the value subclass that holds the layout manager and listener,
 * and each onScrolled reads row counts from that layout manager. A loading flag blocks repeat
 * requests until stopLoading is called, and setEnabled can turn detection off.
 */
package com.oblera.domain.messaging.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

/**
 * Detects the "load more" events and notifies its listener about it.
 */
@SuppressWarnings({"AbstractClassWithoutAbstractMethods", "AccessStaticViaInstance"})
public abstract class LoadMoreDetector extends RecyclerView.OnScrollListener {

    public static LoadMoreDetector create(LinearLayoutManager layoutManager, Listener listener) {
        return new AutoValue_LoadMoreDetector(layoutManager, listener);
    }

    abstract LinearLayoutManager layoutManager();

    abstract Listener listener();

    private boolean enabled = true;
    // Set when onLoadMore fires and cleared only by stopLoading; until then, further scrolls
    // request nothing.
    private boolean loading;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stopLoading() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        int visibleItemCount = layoutManager().getChildCount();
        int totalItemCount = layoutManager().getItemCount();
        int firstVisibleItem = layoutManager().findFirstVisibleItemPosition();

        // Example: 10 rows visible from position 45 out of 55 in total gives 55 >= 55, so the
        // request fires.
        if (enabled && !loading && (visibleItemCount + firstVisibleItem) >= totalItemCount && MessagingExtensionsKt.isNotNull(listener())) {
            // Set before the callback runs, so stopLoading called from inside onLoadMore is kept.
            loading = true;
            ObjectsUtilsKt.requireNonNull(listener()).onLoadMore();
        }
    }

    public interface Listener {
        /**
         * Called when more items should be loaded.
         */
        void onLoadMore();
    }
}
