/*
 * Keeps its own list of items and edits it one item at a time, sending RecyclerView a matching
 * per-item notification so that changes animate in place. Items are matched with equals, so an
 * updated copy of an item replaces the old one at the same position. Per-item edits notify only
 * when an observer is attached, while clear and replaceList always notify the whole data set.
 */
package se.alvotia.belarus.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdatableAdapter<HOLDER extends RecyclerView.ViewHolder, ITEM_TYPE> extends RecyclerView.Adapter<HOLDER> {

    private final List<ITEM_TYPE> items = new ArrayList<>();

    protected UpdatableAdapter(final List<ITEM_TYPE> newsItemList) {
        items.addAll(newsItemList);
    }

    public void appendOrUpdate(final List<ITEM_TYPE> newsItemsList) {
        for (int i = 0; i < newsItemsList.size(); i++) {
            appendOrUpdate(newsItemsList.get(i));
        }
    }

    public void appendOrUpdate(final ITEM_TYPE item) {
        // The lookup is linear, so appending a batch of n items costs about n times the current
        // list size.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.set(position, item);
            if (hasObservers()) {
                notifyItemChanged(position);
            }
        } else {
            items.add(item);
            if (hasObservers()) {
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * Batch items land at indices 0, 1, 2 and so on, keeping their order at the top. For example,
     * prepending [A, B] to [X, A] moves A from 1 to 0 and then inserts B at 1, giving [A, B, X].
     */
    public void prependOrUpdate(final List<ITEM_TYPE> newsItemsList) {
        for (int i = 0; i < newsItemsList.size(); i++) {
            prependOrUpdate(newsItemsList.get(i), i);
        }
    }

    public void prependOrUpdate(final ITEM_TYPE item) {
        prependOrUpdate(item, 0);
    }

    public void update(final ITEM_TYPE item) {
        final int position = items.indexOf(item);
        if (position >= 0) {
            items.set(position, item);
            if (hasObservers()) {
                notifyItemChanged(position);
            }
        }
    }

    private void prependOrUpdate(final ITEM_TYPE item, int position) {
        final int oldPosition = items.indexOf(item);
        // An item already at the target index is replaced in place instead of being moved.
        if (oldPosition == position) {
            items.set(oldPosition, item);
            if (hasObservers()) {
                notifyItemChanged(oldPosition);
            }
        } else if (oldPosition >= 0) {
            // The item is removed before it is inserted, so the list size stays the same, which
            // matches a single move notification.
            items.remove(oldPosition);
            items.add(position, item);
            if (hasObservers()) {
                notifyItemMoved(oldPosition, position);
            }
        } else {
            items.add(position, item);
            if (hasObservers()) {
                notifyItemInserted(position);
            }
        }
    }

    /**
     * Only the first item equal to the argument is removed.
     */
    public void delete(final ITEM_TYPE item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                items.remove(i);
                if (hasObservers()) {
                    notifyItemRemoved(i);
                }
                return;

            }
        }
    }

    /**
     * Nothing happens when oldItem is absent, and newItem is not checked against existing entries.
     */
    public void replace(final ITEM_TYPE newItem, final ITEM_TYPE oldItem) {
        final int position = items.indexOf(oldItem);
        if (position >= 0) {
            items.set(position, newItem);
            if (hasObservers()) {
                notifyItemChanged(position);
            }
        }
    }

    protected ITEM_TYPE get(int position) {
        // Positions past the end return null instead of throwing.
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

    public void replaceList(final List<ITEM_TYPE> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
