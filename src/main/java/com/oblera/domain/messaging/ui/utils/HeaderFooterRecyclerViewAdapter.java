/*
 * Base RecyclerView adapter that wraps a diffed item list with an optional footer row and an
 * optional header row. When a footer is set it sits at adapter position 0, the items follow it,
 * and a header, when set, is the last row. View types, binding, get and the diff callback all
 * apply this same offset, so subclasses deal with item types and holders while this class routes
 * the header and footer rows. The layout manager is used only to keep the list at the top after
 * insertions at the start.
 */
package com.oblera.domain.messaging.ui.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.domain.messaging.ui.base.adapters.UpdatableAdapter;
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

import java.util.List;

public abstract class HeaderFooterRecyclerViewAdapter<ITEM_TYPE extends Diff<ITEM_TYPE>, HEADER,
        FOOTER, ITEM_HOLDER extends RecyclerView.ViewHolder, FOOTER_HOLDER extends RecyclerView.ViewHolder,
        HEADER_HOLDER extends RecyclerView.ViewHolder>
        extends UpdatableAdapter<RecyclerView.ViewHolder, ITEM_TYPE> {

    /**
     * Reserved view types for the extra rows; getInternalItemViewType must not return -1 or -2, or
     * item rows would be built as header or footer.
     */
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_HEADER = -1;
    /**
     * Wraps the position-shifting callback in BatchingListUpdateCallback, which merges consecutive
     * updates of the same kind before they reach the adapter.
     */
    private final ListUpdateCallback callback;
    private final LinearLayoutManager layoutManager;
    private HEADER header;
    private FOOTER footer;

    protected HeaderFooterRecyclerViewAdapter(List<ITEM_TYPE> items, HEADER header,
                                              LinearLayoutManager layoutManager) {
        super(items);
        callback = new BatchingListUpdateCallback(new ListAdapterUpdateCallback());
        this.layoutManager = layoutManager;
        this.header = header;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPositionAndHasHeader(position)) {
            onBindHeaderViewHolder((HEADER_HOLDER) holder);
        } else if (isFooterPositionAndHasFooter(position)) {
            onBindFooterViewHolder((FOOTER_HOLDER) holder);
        } else {
            // Position here is the adapter position with the footer row included; subclasses map
            // it to an item with get(position).
            onBindItemViewHolder((ITEM_HOLDER) holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TYPE_HEADER == viewType ? onCreateHeaderViewHolder(parent) :
                TYPE_FOOTER == viewType ? onCreateFooterViewHolder(parent)
                        : onCreateItemViewHolder(parent, viewType);
    }

    public abstract ITEM_HOLDER onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(ITEM_HOLDER holder, int position);

    protected void onBindHeaderViewHolder(HEADER_HOLDER holder) {

    }

    public abstract HEADER_HOLDER onCreateHeaderViewHolder(ViewGroup parent);

    protected void onBindFooterViewHolder(FOOTER_HOLDER holder) {

    }

    public abstract FOOTER_HOLDER onCreateFooterViewHolder(ViewGroup parent);

    @Override
    public int getItemCount() {
        // Example: 5 items with both a header and a footer give 7 rows.
        int count = super.getItemCount();
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        return count;
    }

    /**
     * @param position The position in the recycler view.. that is, including header and footer.
     * @return True only if this is the last position and there are no headers and no footers.
     */
    public boolean isLastElementWithoutHeaderAndFooter(int position) {
        // Drops the footer offset when a footer and items exist. Example: a footer plus 3 items
        // turns position 3 into 2, which equals the last item index, so the result is true.
        position = hasFooter() && hasItems() && position > 0 ? position - 1
                : position;
        return super.getItemCount() - 1 == position;
    }

    @Override
    public void syncList(UpdatedValues<ITEM_TYPE> updatedValues) {
        // Routes diff results through the batching callback so that item positions are shifted
        // past the footer.
        super.syncList(updatedValues, callback);
    }

    protected HEADER getHeader() {
        return header;
    }

    public void setHeader(HEADER header) {
        // Notifies the header row, which comes right after the items and the footer.
        int headerPosition = super.getItemCount() + (hasFooter() ? 1 : 0);
        HEADER oldHeader = this.header;
        this.header = header;
        if (oldHeader == null && header != null) {
            notifyItemInserted(headerPosition);
        } else if (oldHeader != null && header == null) {
            notifyItemRemoved(headerPosition);
        } else if (oldHeader != null && !oldHeader.equals(header)) {
            notifyItemChanged(headerPosition);
        }
    }

    protected FOOTER getFooter() {
        return footer;
    }

    public void setFooter(FOOTER footer) {
        boolean footerIsNull = footer == null;
        boolean footerWasNull = this.footer == null;
        boolean needNotification = footerIsNull != footerWasNull;
        this.footer = footer;
        // Only a change between absent and present notifies, and only while observers are
        // attached; swapping one footer for another non-null footer sends no notification.
        if (needNotification && hasObservers()) {
            if (footerIsNull) {
                // Row 0 is the footer slot, so adding or removing the footer inserts or removes at
                // position 0.
                notifyItemRemoved(0);
            } else {
                notifyItemInserted(0);
            }
            scrollToFirstPositionIfFirstItemIsVisible();
        }
    }

    public void scrollToFirstPositionIfFirstItemIsVisible() {
        // The layout manager may be null here, because the constructor does not check it.
        if (MessagingExtensionsKt.isNotNull(layoutManager)) {
            // Scrolls back to row 0 only when the user was already at the top, so a row inserted
            // above keeps them at the top instead of pushing the view down.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    @Override
    public ITEM_TYPE get(int position) {
        int superPosition =
                !hasItems() || !(isHeaderPositionAndHasHeader(position) || (hasFooter() && position > 0)) ? position : position - 1;
        return super.get(superPosition);
    }

    @Override
    public final int getItemViewType(int position) {
        // The header and footer checks come first, so their reserved types take precedence over
        // the subclass's item types.
        return isHeaderPositionAndHasHeader(position) ? TYPE_HEADER :
                isFooterPositionAndHasFooter(position) ? TYPE_FOOTER : getInternalItemViewType(
                        position);
    }

    public abstract int getInternalItemViewType(int position);

    public boolean isHeaderPositionAndHasHeader(int position) {
        // The header position is one past the items and the footer. Example: 4 items with a footer
        // put the header at 5.
        return hasHeader() && (super.getItemCount() + (hasFooter() ? 1 : 0)) == position;
    }

    public boolean isFooterPositionAndHasFooter(int position) {
        return hasFooter() && position == 0;
    }

    protected boolean hasHeader() {
        // Presence is read through the getters, so a subclass that overrides them controls whether
        // the extra rows exist.
        return MessagingExtensionsKt.isNotNull(getHeader());
    }

    protected boolean hasFooter() {
        return MessagingExtensionsKt.isNotNull(getFooter());
    }

    private boolean hasItems() {
        return super.getItemCount() > 0;
    }

    private class ListAdapterUpdateCallback implements ListUpdateCallback {

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(adjustPosition(position), count);
            // Keeps the list at the top when items arrive while the first row is in view.
            scrollToFirstPositionIfFirstItemIsVisible();
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(adjustPosition(position), count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(adjustPosition(fromPosition), adjustPosition(toPosition));
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            notifyItemRangeChanged(adjustPosition(position), count, payload);
        }

        /**
         * Moves an item index past the footer row. The header comes after the items, so no item
         * index needs moving for it.
         */
        private int adjustPosition(int position) {
            if (hasFooter()) {
                position++;
            }
            return position;
        }
    }
}
