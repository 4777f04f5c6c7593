/*
 * Finds the ViewPager and TabLayout by id in the source view, checks their types and assigns them
 * to the fragment's fields; unbind nulls both fields again.
 */
package se.alvotia.belarus.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import se.alvotia.belarus.R;

public class MProfileTabsFragment_ViewBinding implements Unbinder {
  private MProfileTabsFragment target;

  public MProfileTabsFragment_ViewBinding(MProfileTabsFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MProfileTabsFragment target = this.target;
    // Clearing this.target first means any later unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
