/*
 * List screen showing every ad of one advertiser, built on MBaseAdsListFragment. It adds the
 * account_id argument to the base request parameters, loads listings through
 * ACBlocketConnection.getAllUserAds and shows them in a staggered grid whose adapter receives the
 * ad_list_id argument. The action bar gets a fixed title and a subtitle with the record count in
 * the matching plural form. Leaving by home or back returns RESULT_CANCELED with the adapter's
 * favourite flag for the rooted ad. The page statistic is sent only on first creation.
 */
package se.alvotia.belarus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.adapters.AdsAdapter;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.to.ListingDataTO;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MAllUserAdsFragment extends MBaseAdsListFragment {
    @Override
    protected boolean isShowAllUserAdsOnAdView() {
        return false;
    }

    @Override
    protected boolean showVIP() {
        return true;
    }

    public static MAllUserAdsFragment getInstance(Bundle bundle) {
        MAllUserAdsFragment fragment = new MAllUserAdsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-all-user-ads");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        // savedInstanceState is null only on first creation, so the statistic is not sent again
        // after a rotation or a restore.
        if (savedInstanceState == null) {
            sendStatistics();
        }
    }



    @Override
    protected void initAdapter() {
        // Without arguments, neither the adapter nor the layout manager is set, so the recycler
        // view shows nothing.
        if (getArguments() != null) {
            mAdsAdapterNew = new AdsAdapter(getActivity(), new ArrayList<>(), getArguments().getLong("ad_list_id"), this);
            mStaggeredLayoutManager = new StaggeredGridLayoutManager(COLUMNS_NUMBER, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
            mRecyclerView.setAdapter(mAdsAdapterNew);
        }
    }

    @Override
    protected ListingDataTO getListingData() {
        return ACBlocketConnection.getAllUserAds(getAllParameters());
    }

    @Override
    protected HashMap<String, Object> getAllParameters() {
        HashMap<String, Object> params = super.getAllParameters();
        // account_id is added only when the caller supplied it; otherwise the base parameters go
        // out unchanged.
        if (getArguments().containsKey("account_id")) {
            params.put("account_id", getArguments().getLong("account_id"));
        }
        return params;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
        setTitle(ModuleType.ALL_USER_ADS_LIST.getTitleID());
    }


    @Override
    protected void updateSubtitle(long recordsCount) {
        super.updateSubtitle(recordsCount);
        // For 21 records this produces "21 " followed by the singular-form string.
        setSubTitle(recordsCount + " " + getCorrectFormOfsubTitle(recordsCount));
    }

    /**
     * Chooses one of three string forms from the count's last digits. Counts ending in 10 to 19
     * use form 3. Otherwise a last digit of 1 gives form 1, 2 to 4 give form 2, and 0 or 5 to 9
     * give form 3. For example, 1 and 101 give form 1, 22 gives form 2, and 12 and 25 give form 3.
     */
    private String getCorrectFormOfsubTitle(long recordsCount) {
        // Same as recordsCount % 100 for non-negative counts; 1234 gives 34.
        long lastTwoDigits = recordsCount - (recordsCount / 100 * 100);
        int subTitleId = R.string.activity_sub_title_all_user_ads_count_3;
        // The teens are checked first, so 11, 12 and 13 do not take forms 1 or 2 from their last
        // digit.
        if (lastTwoDigits > 9 && lastTwoDigits < 20) {
            subTitleId = R.string.activity_sub_title_all_user_ads_count_3;
        } else {
            long lastDigit = recordsCount - (recordsCount / 10 * 10);
            if (1 == lastDigit) {
                subTitleId = R.string.activity_sub_title_all_user_ads_count_1;
            } else if (0 < lastDigit && 5 > lastDigit) {
                subTitleId = R.string.activity_sub_title_all_user_ads_count_2;
            } else {
                subTitleId = R.string.activity_sub_title_all_user_ads_count_3;
            }
        }
        // Subtitle in Actionbar
        return getResources().getString(subTitleId);
    }

    @Override
    protected void onHomeButtonClickAction() {
        Intent intentResult = new Intent();
        // The extra is added only when the adapter exists and returns a non-null value, so the
        // caller may get an intent without key_is_favorite.
        if (mAdsAdapterNew != null && mAdsAdapterNew.isRootedAdAddedToFavorite() != null) {
            intentResult.putExtra("key_is_favorite", mAdsAdapterNew.isRootedAdAddedToFavorite());
        }
        // The result code is RESULT_CANCELED even when the favourite extra is attached, but the
        // extra still reaches the caller's onActivityResult.
        getActivity().setResult(BaseActivity.RESULT_CANCELED, intentResult);
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Back takes the same path as home, so the result intent is set either way; returning true
        // reports the press as handled.
        onHomeButtonClickAction();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //send statistics
    private void sendStatistics() {
        ATStatistic atStatistic = new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.OPTION_PAGES)
                .setPageName("All_ads_of_the_advertiser")
                .setImplicationDegree(0)
                .setPageType(AtStatisticsPT.OPTION_PAGES)
                .setAccountID(PreferencesUtils.getAccountID())
                .setPageCustomVariable("1", (getArguments() != null
                        && getArguments().containsKey("account_id"))
                        ? getArguments().get("account_id").toString() : null)
                .build();

        atStatistic.sendTag();

    }


    @Override
    protected String getCachedFileName() {
        return "all_user_ads.txt";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_all_user_ads;
    }

}
