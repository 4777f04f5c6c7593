/*
 * Butter Knife view binding for MAdViewFragment: the constructor looks up twelve views in the
 * given root view by resource id and stores them, cast to their declared types, in the fragment's
 * fields. unbind sets the same fields back to null. The binding keeps a reference to the fragment
 * until unbind, and unbind can run only once per instance.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.AdViewToolBarEx;
import se.alvotia.belarus.component.PageIndicatorEx;

public class MAdViewFragment_ViewBinding implements Unbinder {
  private MAdViewFragment target;

  public MAdViewFragment_ViewBinding(MAdViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type, and the quoted field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.smooth_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The extra-params list is looked up by the framework id android.R.id.list rather than an app
    // id, so the layout must use that id.
    target.mExtraParamsList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mExtraParamsList'", RecyclerView.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerView'", ViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicatorView'", PageIndicatorEx.class);
    target.mAdViewToolBar = Utils.findRequiredViewAsType(source, R.id.ad_view_toolbar, "field 'mAdViewToolBar'", AdViewToolBarEx.class);
    target.vgPromote = Utils.findRequiredViewAsType(source, R.id.vg_upselling, "field 'vgPromote'", ViewGroup.class);
    target.btnPromote = Utils.findRequiredViewAsType(source, R.id.btn_promote, "field 'btnPromote'", Button.class);
    target.btnManage = Utils.findRequiredViewAsType(source, R.id.btn_manage, "field 'btnManage'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btnMessage'", Button.class);
    // Bound as a plain View, so no type cast is checked for the promote progress view.
    target.btnPromoteProgress = Utils.findRequiredView(source, R.id.btnPromoteProgress, "field 'btnPromoteProgress'");
  }

  @Override
  public void unbind() {
    MAdViewFragment target = this.target;
    // A second call throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means a failure below cannot leave this
    // binding able to unbind again.
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mExtraParamsList = null;
    target.mPagerView = null;
    target.mPageIndicatorView = null;
    target.mAdViewToolBar = null;
    target.vgPromote = null;
    target.btnPromote = null;
    target.btnManage = null;
    target.btnCall = null;
    target.btnMessage = null;
    target.btnPromoteProgress = null;
  }
}
