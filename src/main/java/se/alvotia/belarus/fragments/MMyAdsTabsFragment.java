/*
 * Hosts a swipeable pager of ad lists with one tab per ad status, plus a banner ad, an info bar
 * and pull-to-refresh. The status list is chosen once from the "company_ad" preference and drives
 * the page count, each page's arguments, the tab titles and which tab each counter belongs to.
 * Once the activity is created, progress is shown and the pager and tabs are built. A queued
 * counters job then fills each tab's count and hides progress. A refresh reloads every page that
 * has a view and requests the counters again, and the selected tab is kept in mSelectedTab and
 * carried across saved state.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import by.zalrezo.account.http.AccountApi;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.account.storage.AccountPreferencesAndroid;
import by.zalrezo.re.banner.BannerId;
import by.zalrezo.re.banner.helper.MyAdsBannerHelper;
import by.zalrezo.re.banner.provider.UserInfoProvider;
import by.zalrezo.re.banner.provider.UserInfoProviderImpl;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionInfoBarEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.mediator.di.AppProviderAndroid;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.TabsCallback;
import se.alvotia.belarus.models.entity.Counter;
import se.alvotia.belarus.models.enums.InfoBarType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.job.MyAdsCountersJob;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.presenters.InfoBarPresenter;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MMyAdsTabsFragment extends MBaseFragment implements TabsCallback, InfoBarPresenter.Ui {

    /**
     * Bundle key under which the selected tab position is saved and restored.
     */
    public static String POSITION = "position";

    /**
     * Tab order for private accounts: a status's index here is its page and tab index, so of these
     * five tabs pending_slot is tab 1.
     */
    private static final List<Status> CONTENT_PRIVATE = Arrays.asList(
            Status.active,
            Status.pending_slot,
            Status.inactive,
            Status.refused,
            Status.deactivated
    );

    /**
     * Tab order for company accounts: the private list without pending_slot, giving four tabs.
     */
    private static final List<Status> CONTENT_COMPANY = Arrays.asList(
            Status.active,
            Status.inactive,
            Status.refused,
            Status.deactivated
    );

    /**
     * Null until the first getStatuses call reads the preference; after that the tab list choice
     * stays fixed for this instance.
     */
    private Boolean isPrivateAccount;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.info_bar)
    SectionInfoBarEx mInfoBar;

    @BindView(R.id.bannerView)
    AdView bannerView;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private PagerAdapter mPagerAdapter;

    private ViewPager.OnPageChangeListener pagerListener;

    private InfoBarPresenter mPresenter;

    /**
     * Index of the selected page, -1 until initUIComponents reads it from the arguments.
     */
    private int mSelectedTab = -1;

    private UserInfoProvider userInfoProvider;
    private MyAdsBannerHelper bannerHelper;


    /**
     * The optional "tab" string in the bundle picks the first tab shown.
     */
    public static MMyAdsTabsFragment newInstance(Bundle bundle) {
        MMyAdsTabsFragment fragment = new MMyAdsTabsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void updateProgress(ProgressStatus state) {
        // The spinner is toggled only when its state actually changes, so a repeated SHOW or HIDE
        // does nothing.
        if (!swipe.isRefreshing() && state.equals(ProgressStatus.SHOW)) {
            swipe.setRefreshing(true);
        } else if (swipe.isRefreshing() && state.equals(ProgressStatus.HIDE)) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void terminateRefreshing() {
        swipe.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerView.setBlockId(BannerId.BANNER_BLOCK_ID_MY_ADS);
        bannerView.setAdSize(AdSize.BANNER_320x100);

        AdRequest request = bannerHelper.buildAdRequest();
        bannerView.loadAd(request);

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0); any
        // other offset disables it.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offSet) -> {
                    if (offSet == 0) {
                        swipe.setEnabled(true);
                    } else {
                        swipe.setEnabled(false);
                    }
                }
        );

        // A swipe reloads the pages and the counters through refreshData.
        swipe.setOnRefreshListener(() -> refreshData(SwipyRefreshLayoutDirection.BOTTOM));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The account chain and banner helper are built only when the fragment has a context;
        // otherwise bannerHelper stays null.
        if (getContext() != null) {
            userInfoProvider = new UserInfoProviderImpl(
                new AccountInteractor(
                    new DispatchersProvider(),
                    AccountPreferencesAndroid.INSTANCE,
                    AccountApi.Companion.create(
                        NetworkApi.Companion.get(
                            AppLocale.Companion.get(),
                            new AppProviderAndroid(getContext())
                        )
                        .getCallFactory()
                    )
                )
            );
            // The helper takes the concrete provider type, hence the cast.
            bannerHelper = new MyAdsBannerHelper((UserInfoProviderImpl) userInfoProvider);
        }

        // The presenter drives the info bar through this fragment's Ui callbacks.
        mPresenter = new InfoBarPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Progress is shown first; the counters callback started from initUIComponents hides it.
        updateUI(ProgressStatus.SHOW);

        initUIComponents();
        
        setTitle(ModuleType.MY_ADS_LIST.getTitleID());
    }

    private void initUIComponents() {
        mSelectedTab = getCurrentSelectedTab();
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        // Three pages on each side of the current one keep their fragments; from tab 0 of five,
        // tabs 1 to 3 stay alive and tab 4 does not.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPagerAdapter);
        // The selection is posted and reads mSelectedTab when it runs, so a value changed before
        // then, e.g. by state restore, is the one applied.
        mViewPager.post(() -> mViewPager.setCurrentItem(mSelectedTab));

        mPagerAdapter.notifyDataSetChanged();

        // Tabs are built after the adapter is set, since setupWithViewPager creates one tab per
        // adapter page.
        setUpTabLayout();
        updateAdCount();
    }

    /**
     * Maps the "tab" argument to a page index: no arguments or an empty string give 0, and a
     * status absent from the current list gives indexOf's -1.
     */
    private int getCurrentSelectedTab() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return 0;
        }

        String status = bundle.getString("tab");

        if (TextUtils.isEmpty(status)) {
            return 0;
        } else {
            Status statusTmp = Status.getStatusByStr(status);

            List<Status> statusList = getStatuses();

            int index = statusList.indexOf(statusTmp);

            return index;
        }
    }

    private List<Status> getStatuses() {
        if (isPrivateAccount == null) {
            // The preference defaults to true, which selects the company list; only a stored false
            // selects the private list.
            isPrivateAccount = !PreferencesUtils.getBooleanFromSharedPreferences("company_ad", true);
        }

        return isPrivateAccount ? CONTENT_PRIVATE : CONTENT_COMPANY;
    }

    private void setUpTabLayout() {
        // Each tab gets its custom view, its title and a counter of 0, which stays until the
        // counts arrive.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                setUpTab(i, tab);
                updateTabCount(tab, 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results change the tab or ask about the rating frame; any other result unblocks
        // the menu of every page that has a view.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1123:
                    // Request 1123 switches to tab 1, which is pending_slot for private accounts
                    // and inactive for company ones.
                    mSelectedTab = 1;
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(mSelectedTab);
                    }
                    break;

                case 1231:
                case 1125:
                    // Requests 1231 and 1125 let the presenter decide whether to show the rating
                    // frame.
                    mPresenter.checkDataForShowRatingFrame();
                    break;
            }
        } else {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                // instantiateItem hands back the page already added to the child fragment manager,
                // or creates it.
                MBaseFragment fragment = (MBaseFragment) mPagerAdapter.instantiateItem(mViewPager, i);

                if (fragment != null && fragment.getView() != null) {
                    fragment.unblockMenu();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {
        pagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the selection, then tells the now current list page through onUserFocus.
                mSelectedTab = position;

                // The cast requires the factory to return MMyAdsListFragment for MY_ADS_LIST
                // pages.
                MMyAdsListFragment frg = (MMyAdsListFragment) mPagerAdapter.instantiateItem(mViewPager,
                        mViewPager.getCurrentItem());

                frg.onUserFocus();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // empty
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // empty
            }
        };
        mViewPager.addOnPageChangeListener(pagerListener);
    }

    public void updateAdCount() {
        // The counters request carries only the session token.
        HashMap params = new HashMap<>();
        params.put("account_token", PreferencesUtils.getSessionID());

        // The callback hands its tab updates to updateUIPost and hides progress even when the list
        // is null.
        MyAdsCountersJob job = new MyAdsCountersJob(params, (SCallback<List>) list -> updateUIPost(() -> {
            if (list != null) {
                for (Object item : list) {
                    Counter counter = (Counter) item;
                    Status status = counter.getStatus();
                    // Each counter goes to the tab at its status's index; getTabAt gives null for
                    // -1 or any index past the last tab, so counters for statuses without a tab
                    // are skipped.
                    int index = getStatuses().indexOf(status);

                    TabLayout.Tab tab = mTabLayout.getTabAt(index);

                    if (tab != null) {
                        updateTabCount(tab, counter.getValue());
                    }
                }
            }

            updateProgress(ProgressStatus.HIDE);
        }));

        // The job is queued first; SyncService is started afterwards, and only while the activity
        // exists and is not finishing.
        JobQueue.getInstance().addNewJob(job);

        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    void setUpTab(int index, TabLayout.Tab tab) {
        // The custom view is inflated once per tab and reused on later calls.
        if (tab.getCustomView() == null) {
            tab.setCustomView(LayoutInflater.from(getContext()).inflate(R.layout.view_myads_tab_item, mTabLayout, false));
        }

        View rootView = tab.getCustomView();
        TextView tvTitle;

        // title and counter views are cached in the tab's tag
        Object obj = tab.getTag();
        // The tag caches the title and counter views keyed by their view IDs, so repeat calls skip
        // findViewById and updateTabCount can reach the counter.
        if (obj instanceof SparseArray) {
            SparseArray<TextView> ja = (SparseArray<TextView>) obj;
            tvTitle = ja.get(R.id.title);
        } else {
            SparseArray<TextView> ja = new SparseArray<>();
            tvTitle = (rootView.findViewById(R.id.title));
            TextView tvCount = rootView.findViewById(R.id.counter);
            ja.put(R.id.title, tvTitle);
            ja.put(R.id.counter, tvCount);
            tab.setTag(ja);
        }

        // The title comes from the status at the same index as the tab.
        tvTitle.setText(getResources().getString(getStatuses().get(index).getStatusResID()));
    }

    void updateTabCount(TabLayout.Tab tab, int count) {
        // Does nothing for a tab that setUpTab has not tagged yet.
        if (tab.getTag() instanceof SparseArray) {
            TextView tvCount = ((SparseArray<TextView>) tab.getTag()).get(R.id.counter);
            tvCount.setText(String.valueOf(count));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_my_ads_tabs;
    }

    @Override
    public void uploadData(int position) {
        // Only records the position; nothing is loaded here.
        mSelectedTab = position;
    }

    @Override
    public boolean isShowTabs() {
        return true;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        // Pages other than the current one get refreshOnUserFocus if they have a view, the current
        // page gets updateFragmentData, and then the counters are requested again.
        super.refreshData(direction);
        int position = mViewPager.getCurrentItem();

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i != position) {
                MMyAdsListFragment fragment = (MMyAdsListFragment) mPagerAdapter.instantiateItem(mViewPager, i);
                if (fragment.getView() != null)
                    fragment.refreshOnUserFocus();
            }
        }

        MBaseFragment fragment = (MBaseFragment) mPagerAdapter.instantiateItem(mViewPager, position);
        if (fragment.getView() != null)
            fragment.updateFragmentData();

        updateAdCount();
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // Delegates to the current list page; before the adapter exists, scrolling is reported as
        // possible.
        if (mPagerAdapter != null) {
            MMyAdsListFragment fragment = (MMyAdsListFragment) mPagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            if (fragment != null) return fragment.canViewScroll(direction);
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        setTargetFragment(null, -1);
        super.onSaveInstanceState(outState);
        // Saved from the tab layout so the restore below can return the pager to the tab that was
        // last selected.
        outState.putInt(POSITION, mTabLayout.getSelectedTabPosition());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && mViewPager != null) {
            mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
            // mSelectedTab is updated too, so the selection posted in initUIComponents also lands
            // on the saved tab.
            mSelectedTab = savedInstanceState.getInt(POSITION);
        }
    }


    @Override
    public void initInfoBar(InfoBarType infoBarType) {
        mInfoBar.setPresenter(mPresenter);
        // The stored ad list ID is handed to the info bar, then reset to 0 so it is used only
        // once.
        mInfoBar.setAdListID(PreferencesUtils.getLongFromSharedPreferences("app_rating_ad_list_id"));
        PreferencesUtils.saveObjectToSharedPreferences("app_rating_ad_list_id", (long) 0);

        mInfoBar.setType(infoBarType);
    }

    @Override
    public void showInfoBar() {
        AnimationUtil.expandView(mInfoBar);
    }

    @Override
    public void hideInfoBar() {
        AnimationUtil.collapseView(mInfoBar);
    }

    @Override
    public void openGooglePlay() {
        Controller.openGooglePlay(getActivity());
    }

    @Override
    public void openSupport(String adListID) {
        Controller.openSupport(this, adListID);
    }

    /**
     * Builds each page as a MY_ADS_LIST fragment whose arguments hold its index and status; the
     * page count follows the status list.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // Status is cast to Parcelable so it can go into the bundle.
            bundle.putParcelable("key_status", (Parcelable) getStatuses().get(position));

            return FragmentUtils.getFragmentByModuleType(ModuleType.MY_ADS_LIST, bundle);
        }

        @Override
        public int getCount() {
            return getStatuses().size();
        }
    }
}
