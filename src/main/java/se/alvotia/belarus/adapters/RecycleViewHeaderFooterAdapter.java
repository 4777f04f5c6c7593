/*
 * Serves as a base for a list that shows an optional header row before a list of items and an
 * optional footer row after it. Positions are mapped to three view types, and subclasses supply a
 * holder for each type. Every holder binds itself from getItem, which yields null for header and
 * footer rows and shifts item positions past the header. The flags and data can change after
 * construction without the adapter notifying RecyclerView, so callers must send the notification
 * themselves. The latest header and footer holders are kept for later access, along with an extra
 * object of type T.
 */
package se.alvotia.belarus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RecycleViewHeaderFooterAdapter<IH extends RecycleViewHeaderFooterAdapter.ViewHolder, HH extends RecycleViewHeaderFooterAdapter.ViewHolder, FH extends RecycleViewHeaderFooterAdapter.ViewHolder, T, TS> extends RecyclerView.Adapter<RecycleViewHeaderFooterAdapter.ViewHolder> {

    /**
     * The header uses -1 so that it never collides with the item type 0.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    /**
     * The list starts as an immutable empty list, so size checks work before any data is set.
     */
    private List<TS> mDataList = Collections.emptyList();

    private boolean mIsShowHeader = false;
    private boolean mIsShowFooter = false;

    private ViewHolder mHeaderView;
    private ViewHolder mFooterView;

    private T mObject;

    public RecycleViewHeaderFooterAdapter(T object, boolean isShowFooter, boolean isShowHeader) {
        mObject = object;
        mIsShowFooter = isShowFooter;
        mIsShowHeader = isShowHeader;
    }
    /*_____________________________*
     |      ABSTRACT METHODS       |
     *_____________________________*/

    abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife binds the subclass's annotated fields here, so subclasses need no bind call
         * of their own.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Header and footer holders receive null here.
         */
        public abstract void bindViewHolder(TS item);
        public void initListenetrs(){ }
    }

    @Override
    public RecycleViewHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecycleViewHeaderFooterAdapter.ViewHolder vh;

        // Only the most recently created header and footer holders are remembered, and each new
        // one replaces the stored reference.
        if (isHeaderType(viewType)) {
            vh = onCreateHeaderViewHolder(viewGroup);
            mHeaderView = vh;
        } else if (isFooterType(viewType)) {
            vh = onCreateFooterViewHolder(viewGroup);
            mFooterView = vh;
        } else {
            vh = onCreateItemViewHolder(viewGroup);
        }



        return vh;
    }

    protected abstract RecycleViewHeaderFooterAdapter.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup);

    protected abstract RecycleViewHeaderFooterAdapter.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup);

    protected abstract RecycleViewHeaderFooterAdapter.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup);


    protected abstract int getHeaderLayoutResID();

    protected abstract int getItemLayoutResID();

    protected abstract int getFooterLayoutResID();

    /*_____________________________*
     |             OTHER           |
     *_____________________________*/

    @Override
    public void onBindViewHolder(RecycleViewHeaderFooterAdapter.ViewHolder holder, int position) {
        // Listeners are set up after every bind, once the data has been applied.
        holder.bindViewHolder(getItem(position));
        holder.initListenetrs();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, three items with both a header and a footer give five rows: the header at
        // 0, items at 1 to 3 and the footer at 4.
        return mDataList.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public TS getItem(int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return null;
        }

        // With a header and three items, position 2 maps to mDataList index 1.
        if (hasHeader() && hasItems()) {
            position--;
        }

        return mDataList.get(position);
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    public void setDataList(List<TS> dataList) {
        if (dataList != null) {
            // A null list is ignored and the current data is kept. A non-null list is copied, so
            // later changes by the caller do not reach the adapter.
            mDataList = new ArrayList<>(dataList.size());
            mDataList.addAll(dataList);
        }
    }

    public void setObject(T data) {
        this.mObject = data;
    }

    public RecycleViewHeaderFooterAdapter.ViewHolder getFooterView() {
        return mFooterView;
    }

    public RecycleViewHeaderFooterAdapter.ViewHolder getHeaderView() {
        return mHeaderView;
    }

    /*_____________________________*
     |      HELPER METHODS         |
     *_____________________________*/

    protected View inflateView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // The count is taken fresh on each call, so the footer position follows changes to the
        // data and to the flags; with five rows and a footer, position 4 is the footer.
        int newPosition = getItemCount();
        return hasFooter() && position == newPosition - 1;
    }

    protected boolean hasHeader() {
        return mIsShowHeader;
    }

    protected boolean hasFooter() {
        return mIsShowFooter;
    }

    /**
     * Changing either flag shifts the row count and positions, so the caller must notify
     * RecyclerView afterwards.
     */
    public void setIsShowHeader(boolean isShowHeader) {
        this.mIsShowHeader = isShowHeader;
    }

    public void setIsShowFooter(boolean isShowFooter) {
        this.mIsShowFooter = isShowFooter;
    }

    private boolean hasItems() {
        return mDataList.size() > 0;
    }

    public T getObject() {
        return mObject;
    }
}
