/*
 * Binds the fragment's recycler view and save button from its inflated layout and clears them
 * again. The constructor looks up both views by id. unbind nulls the fields and its own target
 * reference, so a second unbind throws IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MUnsubscribeFragment_ViewBinding implements Unbinder {
    private MUnsubscribeFragment target;

    public MUnsubscribeFragment_ViewBinding(MUnsubscribeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", Button.class);
    }

    @Override
    public void unbind() {
        MUnsubscribeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;

        target.mRecyclerView = null;
        target.mSaveButton = null;
    }
}
