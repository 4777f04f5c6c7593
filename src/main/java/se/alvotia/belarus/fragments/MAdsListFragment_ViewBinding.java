/*
 * Binds four views from the list fragment's layout into its fields on top of the base class
 * binding, and clears them on unbind. The constructor calls super first so inherited fields are
 * set, then finds each view by id and casts it to the expected type, throwing if one is absent. On
 * unbind, this target is nulled before the fields, then the base class unbinds.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.alvotia.belarus.R;

public class MAdsListFragment_ViewBinding extends MBaseAdsListFragment_ViewBinding {
    private MAdsListFragment target;

    public MAdsListFragment_ViewBinding(MAdsListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mNavigationTitleCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mNavigationTitleCategory'", TextView.class);
        target.mNavigationTitleLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mNavigationTitleLocation'", TextView.class);
        target.mUploadingInfoView = Utils.findRequiredViewAsType(source, R.id.uploading_info, "field 'mUploadingInfoView'", TextView.class);
        target.mFilterButtonView = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButtonView'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        MAdsListFragment target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mNavigationTitleCategory = null;
        target.mNavigationTitleLocation = null;
        target.mUploadingInfoView = null;
        target.mFilterButtonView = null;

        super.unbind();
    }
}
