/*
 * Runs an AppCompat ActionMode whose title, subtitle and custom view live in an
 * ActionBarContextView, while its items live in a MenuBuilder it owns. The menu reports item
 * clicks and mode changes back here, and they are relayed to the supplied ActionMode.Callback.
 * invalidate re-runs the callback's prepare step on the same menu, and finish runs its destroy
 * step at most once.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView actionBarView;
    public ActionMode.Callback callback;
    /**
     * Set by the first finish call and never cleared, so repeated finish calls return early and
     * onDestroyActionMode runs once per mode.
     */
    public boolean finished;
    public MenuBuilder menu;
    public boolean titleOptional;
    /**
     * Weak, so the mode does not keep a detached custom view alive; null when no view is set.
     */
    public WeakReference<View> customViewRef = null;

    /**
     * Construct a ToolbarActionMode shown in the given context view.
     *
     * @param actionBarView The action bar view
     * @param callback      The action mode's callback
     */
    public ToolbarActionMode(Context context,
                             ActionBarContextView actionBarView,
                             ActionMode.Callback callback,
                             boolean isTitleOptional) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;

        // Items without their own show-as-action setting go in the bar when there is room, else in
        // overflow; the menu uses the bar view's context, not the passed one.
        menu = new MenuBuilder(actionBarView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.setCallback(this);
        titleOptional = isTitleOptional;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // The callback re-prepares the items before the overflow is shown, so the overflow lists
        // their current state.
        invalidate();
        actionBarView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (finished) return;
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, bound to the bar view's context to match the menu.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // Passing null clears the reference instead of wrapping null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource strings resolve through the constructor's context, then take the CharSequence
        // path.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // The base hint and the view are both updated; isTitleOptional reads the view, so it
        // reports the new value.
        super.setTitleOptionalHint(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }
}
