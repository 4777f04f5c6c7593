/*
 * RecyclerView adapter that owns its item list and edits it one item at a time, matching items by
 * equals and sending the matching notify calls, or replaces it wholesale from a precomputed
 * DiffUtil result. Single-item edits mostly skip notifications while no observer is attached, so
 * the adapter can be filled before it is set on a RecyclerView.
 */
package com.oblera.domain.messaging.ui.base.adapters;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.domain.messaging.ui.utils.Diff;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class UpdatableAdapter<HOLDER extends RecyclerView.ViewHolder, ITEM_TYPE extends Diff<ITEM_TYPE>> extends  RecyclerView.Adapter<HOLDER>{

    private final List<ITEM_TYPE> items = new ArrayList<>();

    /**
     * Batches consecutive updates and passes them to AdapterListUpdateCallback, which calls this
     * adapter's notify methods.
     */
    private final BatchingListUpdateCallback defaultCallback;

    public UpdatableAdapter() {
        defaultCallback = new BatchingListUpdateCallback(new AdapterListUpdateCallback(this));
    }

    protected UpdatableAdapter(List<ITEM_TYPE> items) {
        this();
        // Copied in without notifications, since no observer can be attached during construction.
        this.items.addAll(items);
    }

    public void appendOrUpdate(List<ITEM_TYPE> itemList) {
        for(int i = 0; i < itemList.size(); i++){
            appendOrUpdate(itemList.get(i));
        }
    }

    public void appendOrUpdate(ITEM_TYPE item){
        // Matching uses ITEM_TYPE.equals, so an item whose equals matches an existing one replaces
        // it in place.
        int idx = items.indexOf(item);
        if(idx >= 0){
            items.set(idx, item); //update.
            if(hasObservers()) notifyItemChanged(idx);
        }else{
            items.add(item); //append.
            if(hasObservers()) notifyItemInserted(items.size() - 1);
            else Timber.d("Not has observers");
        }
    }

    public void prependOrUpdate(List<ITEM_TYPE> itemList) {
        for(int i = 0; i < itemList.size(); i++){
            // Item i targets position i, keeping the input order at the front: prepending [a,b] to
            // [x] gives [a,b,x].
            prependOrUpdate(itemList.get(i), i);
        }
    }

    public void prependOrUpdate(ITEM_TYPE item){
        prependOrUpdate(item, 0);
    }

    private void prependOrUpdate(ITEM_TYPE item, int position){
        int idx = items.indexOf(item);
        if(idx == position){
            items.set(idx, item); //update.
            notifyItemChanged(position);
        }else if(idx >= 0){
            // An existing item is moved by removing it and adding it back; observers are told of
            // the move and that the item at the position changed.
            items.remove(idx); //update.
            // Example: prependOrUpdate(a, 0) on [x,a] finds idx 1, removes a to get [x], inserts
            // at 0 to get [a,x], then reports a move from 1 to 0.
            if(items.size() > position) {
                items.add(position, item); //prepend.
            }else{
                items.add(item); //append.
            }
            notifyItemMoved(idx, position);
            notifyItemChanged(position);
        }else{
            // A new item goes in at position, or at the end when position equals the size, e.g.
            // position 2 on a two-item list appends at index 2.
            if(items.size() > position) {
                items.add(position, item); //prepend.
            }else{
                items.add(item); //append.
            }
            if(hasObservers()) {
                notifyItemChanged(position);
                notifyItemInserted(position);
            }
        }
    }

    public void update(ITEM_TYPE item){
        // Items not already present are ignored rather than added.
        int idx = items.indexOf(item);
        if(idx >= 0){
            items.set(idx, item);
            if(hasObservers())  notifyItemChanged(idx);
        }
    }

    public void delete(ITEM_TYPE item){
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).equals(item)){
                items.remove(i);
                if(hasObservers()) notifyItemRemoved(i);
            }
        }
    }

    protected  ITEM_TYPE get(int position) {
        // Positions past the end give null; a negative position reaches ArrayList.get and throws.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void syncList(UpdatedValues<ITEM_TYPE> updatedValues, ListUpdateCallback callback) {
        // Nothing changes unless updatedValues is present and carries a diff result; the diff is
        // dispatched before the item list is swapped for updatedValues.getItems().
        if(MessagingExtensionsKt.isNotNull(updatedValues)) {
            if(updatedValues.getHasDiffResult()) {
                DiffUtil.DiffResult diffResult = ObjectsUtilsKt.requireNonNull(updatedValues.getDiffResult());
                diffResult.dispatchUpdatesTo(callback);
                items.clear();
                items.addAll(updatedValues.getItems());
            }
        }
    }

    public void syncList(UpdatedValues<ITEM_TYPE> updatedValues) {
        syncList(updatedValues, defaultCallback);
    }

    public List<ITEM_TYPE> getItems() {
        // Returns a copy, so callers cannot change the adapter's list without notifications.
        return new ArrayList<>(items);
    }
}
