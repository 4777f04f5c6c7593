/*
 * Shows the user's saved ads as a refreshable list, with an info panel in place of the list when
 * there are none. uploadData queues a job that first migrates favourites stored under a legacy id,
 * or otherwise just loads them; both job variants record the total ad count and then start the
 * sync service. After each update, updateData flips the ViewSwitcher between the list and the
 * empty-state scroll view, and canViewScroll checks whichever view is showing so swipe refresh
 * follows the visible content.
 */
package se.alvotia.belarus.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.component.InfoViewEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.to.ListingDataTO;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.job.MigrateFavoritesFromOldAppJob;
import se.alvotia.belarus.persistence.job.UploadFavouritesAdsJob;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MFavoritesFragment extends MBaseAdsListFragment {

    @BindView(R.id.info_view)
    InfoViewEx infoView;
    @BindView(R.id.view_switcher)
    ViewSwitcher switcher;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The statistics tag is sent only on first creation, not when the fragment is recreated
        // from saved state.
        if (savedInstanceState == null) {
            new ATStatistic.Builder()
                    .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                    .setPageName("my_saved_ads")
                    .setImplicationDegree(0)
                    .setPageType(AtStatisticsPT.AD_SAVED)
                    .build()
                    .sendTag();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-saved-ads");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops menu items added by the superclass and clears any custom action bar view before
        // setting the favourites title.
        menu.clear();
        ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
        setTitle(ModuleType.FAVORITES.getTitleID());
    }

    @Override
    protected void uploadData() {
        // Reads the legacy id with MODE_MULTI_PROCESS; the same key names both the preferences
        // file and the entry.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("watch_unique_id", Context.MODE_MULTI_PROCESS);
        final String uniqueId = sharedPreferences.getString("watch_unique_id", "");

        // A load is started only when connected and no load is already running; mIsLoading blocks
        // overlapping requests.
        if (checkInternetConnection() && !mIsLoading) {
            mIsLoading = true;
            // Call migrate job before load data from server
            if (!uniqueId.equals("")) {
                MigrateFavoritesFromOldAppJob job = new MigrateFavoritesFromOldAppJob(getAllParameters(), uniqueId,
                        startCallback, updateCallback) {
                    @Override
                    public void execute() {
                        super.execute();
                        mTotalAdsCount = getTotalAds();
                    }
                };
                JobQueue.getInstance().addNewJob(job);
            } else {
                UploadFavouritesAdsJob job = new UploadFavouritesAdsJob(getAllParameters(), startCallback,
                        updateCallback) {
                    @Override
                    public void execute() {
                        super.execute();
                        mTotalAdsCount = getTotalAds();
                    }
                };
                JobQueue.getInstance().addNewJob(job);
            }
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected ListingDataTO getListingData() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_favorites_list;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The empty-state button switches to the ads list, updating the title, fragment and drawer
        // selection; it does nothing while the activity is missing or finishing.
        infoView.setButton_1_OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    setTitle(ModuleType.ADS_LIST.getTitleID());
                    FragmentUtils.showFragmentByModuleType(getFragmentManager(), ModuleType.ADS_LIST);
                    selectDrawerItem(ModuleType.ADS_LIST);
                }
            }
        });
    }

    @Override
    protected void updateData(List<AdE> ads, AdE adPromoted, boolean isReload) {
        super.updateData(ads, adPromoted, isReload);
        // With zero items the switcher moves from the list to the empty-state scroll view; once
        // items exist it moves back. Each branch checks the current view first, so repeated
        // updates never step past either child.
        if (mAdsAdapterNew.getItemCount() == 0 && switcher.getCurrentView().getId() == R.id.recycler_view_layout) {
            switcher.showNext();
        } else if (mAdsAdapterNew.getItemCount() > 0 && switcher.getCurrentView().getId() == R.id.scroll_view) {
            switcher.showPrevious();
        }
    }

    @Override
    protected String getCachedFileName() {
        return "favourites_ads.txt";
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // Swipe refresh asks whether the visible child can still scroll in the given direction,
        // checking the RecyclerView or the ScrollView accordingly.
        if (switcher.getCurrentView().getId() == R.id.recycler_view_layout) {
            return Controller.canViewScroll(mRecyclerView, direction);
        } else {
            return Controller.canViewScroll(mScrollView, direction);
        }
    }
}
