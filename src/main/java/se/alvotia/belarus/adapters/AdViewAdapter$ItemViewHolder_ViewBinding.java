/*
 * Assigns the title and value text views of a row holder from its layout and sets both back to
 * null in unbind. Calling unbind a second time throws, because the first call clears the target.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class AdViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private AdViewAdapter.ItemViewHolder target;

    public AdViewAdapter$ItemViewHolder_ViewBinding(AdViewAdapter.ItemViewHolder finder, View source) {
        this.target = finder;
        finder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        finder.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        AdViewAdapter.ItemViewHolder finder = this.target;
        // Reached only if unbind was already called on this binding.
        if (finder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            finder.title = null;
            finder.value = null;
        }
    }
}
