/*
 * Butterknife binding that fills the fragment's six view fields from the inflated layout and sets
 * all of them back to null on unbind.
 */
package se.alvotia.belarus.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.AdView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionInfoBarEx;

public class MMyAdsTabsFragment_ViewBinding implements Unbinder {
    private MMyAdsTabsFragment target;

    public MMyAdsTabsFragment_ViewBinding(MMyAdsTabsFragment target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing from the layout or has another type, naming the
        // field in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mInfoBar = Utils.findRequiredViewAsType(source, R.id.info_bar, "field 'mInfoBar'", SectionInfoBarEx.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", AdView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MMyAdsTabsFragment target = this.target;
        // Unbind works once; a second call throws because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mInfoBar = null;
        target.bannerView = null;
        target.appBarLayout = null;
        target.swipe = null;
    }
}
