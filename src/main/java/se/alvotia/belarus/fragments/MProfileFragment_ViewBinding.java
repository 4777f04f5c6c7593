/*
 * Fills the profile fragment's view fields by id when constructed and sets them all back to null
 * on unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * binding time. A second unbind throws IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.SectionChooserButtonEx;

public class MProfileFragment_ViewBinding implements Unbinder {
    @UiThread
    public MProfileFragment_ViewBinding(MProfileFragment target, View source) {
        this.target = target;
        target.mPasswordButton = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordButton'", SectionChooserButtonEx.class);
        target.accountData = Utils.findRequiredViewAsType(source, R.id.account_data, "field 'accountData'", AllAccountDataEx.class);
        target.createButton = Utils.findRequiredViewAsType(source, R.id.create_button, "field 'createButton'", Button.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'mProfileIcon'", ImageView.class);
        target.mManageProfileIconButton = Utils.findRequiredViewAsType(source, R.id.manage_profile_icon_button, "field 'mManageProfileIconButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        MProfileFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordButton = null;
        target.accountData = null;
        target.createButton = null;
        target.mScrollView = null;
        target.mProfileIcon = null;
        target.mManageProfileIconButton = null;
    }

    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private MProfileFragment target;
}
