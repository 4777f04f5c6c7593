/*
 * Binds MImageViewerFragment's four view fields to views found by id in the given root view, and
 * clears them again on unbind. ButterKnife's findRequired helpers throw if a view is missing or
 * has the wrong type. The named field strings appear in those error messages.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MImageViewerFragment_ViewBinding implements Unbinder
{
    private MImageViewerFragment target;

    public MImageViewerFragment_ViewBinding(MImageViewerFragment target, View source)
    {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'",
                Button.class);
        target.makeGeneralButton = Utils.findRequiredViewAsType(source, R.id.make_general_button,
                "field 'makeGeneralButton'", Button.class);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind()
    {
        // The target is cleared before the fields, and the null check above makes a second unbind
        // throw instead of silently doing nothing.
        MImageViewerFragment target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.image = null;
        target.deleteButton = null;
        target.makeGeneralButton = null;
        target.progress = null;
    }
}
