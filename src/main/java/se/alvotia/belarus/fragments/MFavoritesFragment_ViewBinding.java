/*
 * Butter Knife binder for MFavoritesFragment that extends the base ads-list binder: the superclass
 * binds inherited fields first, then this class binds the info view, switcher and scroll view, all
 * required. unbind clears these three and then delegates to the superclass; a repeated call throws
 * IllegalStateException.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.InfoViewEx;

public class MFavoritesFragment_ViewBinding extends MBaseAdsListFragment_ViewBinding {
  private MFavoritesFragment target;

  public MFavoritesFragment_ViewBinding(MFavoritesFragment target, View source) {
    super(target, source);
    this.target = target;

    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", InfoViewEx.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'switcher'", ViewSwitcher.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoView = null;
    target.switcher = null;
    target.mScrollView = null;

    // The superclass is unbound last, so the inherited fields are cleared after this class's own
    // fields.
    super.unbind();
  }
}
