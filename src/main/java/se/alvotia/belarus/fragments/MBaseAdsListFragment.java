/*
 * Shows a paged list of ads in a staggered grid for subclasses, which supply the listing data and
 * the cache file name. onCreate builds the presenters and reads the column count,
 * onActivityCreated creates the adapter and may restore a cached list, and onResume starts the
 * first load. Later pages are requested when the scroll listener sees the end coming near.
 * uploadData queues a Job and starts SyncService, and the job's update hands a ListingDataWithVip
 * to updateCallback, which posts updateData to append ads and advance mPageNumber. Star clicks
 * flip favorites optimistically and roll back on failure, and onPause writes the list, page and
 * scroll position to the cache file.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import by.zalrezo.favorites.backend.FavoritesRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.adapters.AdsAdapter;
import se.alvotia.belarus.component.SectionInfoBarEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.InfoBarType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseErrorLabelType;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.UploadingFilterStatus;
import se.alvotia.belarus.models.other.CachedObject;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.AdTO;
import se.alvotia.belarus.models.to.ListingDataTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.FavoriteAddJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.presenters.AdsListPresenter;
import se.alvotia.belarus.presenters.InfoBarPresenter;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.CacheUtils;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

/**
 * Subclasses must implement getListingData, which runs inside the upload job, and
 * getCachedFileName, which names the file for both reading and writing the cache.
 */
public abstract class MBaseAdsListFragment extends MBaseFragment implements AdsAdapter.AdsAdapterListener, AdsListPresenter.Ui, InfoBarPresenter.Ui {
    /**
     * Request code for the login screen opened from onStartClick; a RESULT_OK reply replays the
     * star click at pendingAdPosition.
     */
    private static final int REQUEST_CODE_LOGIN = 3;
    /**
     * Request code for the ad view screen; when it returns, the favorite state in its result
     * extras is copied back into the list.
     */
    protected static final int AD_VIEW = 2;
    protected AdsAdapter mAdsAdapterNew;
    protected OnItemSelectedListener onItemSelectedListener;
    protected final Object mLock = new Object();
    protected boolean mIsLoading = false;
    protected SCallback<ListingDataWithVip> updateCallback;
    protected OnShowDialogCallback showDialogCallback;

    private boolean adViewClickEnabled = false;

    /**
     * Static, so every instance shares one value, and each initColumns call overwrites it; it is
     * both the grid span count and the column count passed to checkAdxVisibility.
     */
    protected static int COLUMNS_NUMBER = 1;
    /**
     * Index where the VIP ad was last inserted; updateData skips insertion when the new index
     * equals it, and clearListData resets it to -1.
     */
    private int previousVipPosition = -1;
    private int vipPosition = -1;
    protected StaggeredGridLayoutManager mStaggeredLayoutManager;
    /**
     * Passed to findFirstCompletelyVisibleItemPositions as the output array, so its contents are
     * overwritten and only its length matters; the layout manager rejects an array shorter than
     * the span count.
     */
    protected int[] mColunms;
    /**
     * Item count at which the last scroll-triggered load started; scrolling loads again only once
     * the count grows past it, so each page is requested from scrolling at most once. onPause and
     * a top refresh reset it to 0.
     */
    private int mPreviousTotalCount = 0;
    /**
     * Sent as the "o" parameter; starts at 1, rises by one after each server page, is set to 1 by
     * a top refresh and is restored from the cache.
     */
    private long mPageNumber = 1;
    /**
     * When true, onResume loads the first page; it is cleared once that happens or when a cached
     * list is restored.
     */
    protected boolean isNeedUpdate = true;
    protected long mTotalAdsCount = 0;
    protected UploadingFilterStatus mUploadingStatus;

    /**
     * Filter values stored with the cached list and put back on restore.
     */
    protected volatile HashMap<String, Object> mCurrentFiltersData = new HashMap<>();
    private int pendingAdPosition = -1;
    protected AdsListPresenter mAdsListPresenter;
    private InfoBarPresenter mInfoBarPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.info_bar)
    SectionInfoBarEx mInfoBar;
    /**
     * Chooses where updateData puts the native banner placeholder: index 4 for a load not started
     * by scrolling, index 3 for a scroll-triggered page. The scroll listener clears it and
     * updateData sets it again.
     */
    private boolean newSearch = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnItemSelectedListener; any other host fails at attach
        // time with ClassCastException.
        if (activity instanceof OnItemSelectedListener) {
            onItemSelectedListener = (OnItemSelectedListener) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implemenet MBaseAdsListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A retained instance keeps the adapter, page number and loading flags across
        // configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        mAdsListPresenter = new AdsListPresenter(this);
        mInfoBarPresenter = new InfoBarPresenter(this);
        ACBlocketConnection.getACBlocketConnection();
        initColumns();
    }

    protected void initColumns() {
        // Must be at least 1: a span count below one is rejected by StaggeredGridLayoutManager,
        // and getDataForCache reads the last entry of an array of this length.
        COLUMNS_NUMBER = PreferencesUtils.getIntegerFromSharedPreferences("key_count_of_columns");
        mColunms = new int[COLUMNS_NUMBER];
        for (int i = 0; i < COLUMNS_NUMBER; i++) {
            mColunms[i] = i;
        }
        // The manager exists only after initAdapter, so a later call (for example after the
        // preference changes) updates the grid already on screen.
        if (mStaggeredLayoutManager != null) {
            mStaggeredLayoutManager.setSpanCount(COLUMNS_NUMBER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        // Restores the list only when the fragment is being recreated and the cache file exists;
        // isNeedUpdate is then cleared so onResume does not fetch the first page again.
        if (savedInstanceState != null) {
            if (CacheUtils.getInstance().checkFile(getActivity(), getCachedFileName())) {
                isNeedUpdate = false;
                readCachedDataFromFile();
            }
        }
    }

    protected void initAdapter() {
        // Starts empty; items arrive only through updateData.
        mAdsAdapterNew = new AdsAdapter(getActivity(), new ArrayList<>(), this);
        mStaggeredLayoutManager = new StaggeredGridLayoutManager(COLUMNS_NUMBER, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        mRecyclerView.setAdapter(mAdsAdapterNew);
    }

    @Override
    protected void initListeners() {
        // The job hands its result here, and the UI work is wrapped in updateUIPost. A null result
        // only hides the progress, and only when no upload status is set.
        updateCallback = result -> {
            mIsLoading = false;
            if (result != null) {

                updateUIPost(() -> {
                    updateData(result.getAdsList(), result.getPolePos(), true);
                });
            } else {
                updateUIPost(() -> {
                    if (mUploadingStatus == null) {
                        updateProgressUIThread(ProgressStatus.HIDE);
                    }
                });

            }
        };
        showDialogCallback = new OnShowDialogCallback() {
            @Override
            public void showNoInternetDialog() {
                checkInternetConnection();
            }

            @Override
            public void showInfoDialog(DataForShowDialog dataForShowDialog) {
                showDialog(dataForShowDialog);
            }

            @Override
            public void showDefaultDialog() {
                showDefaultErrorDialog();
            }
        };
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked case: 40 items, 8 children and a smallest first-visible position of 23
                // give 40 - 8 = 32 <= 33, so the next page loads once the user is within about ten
                // items of the end.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mStaggeredLayoutManager.getItemCount();

                if (totalItemCount > 0) {
                    int[] firstVisibleItems = mStaggeredLayoutManager.findFirstVisibleItemPositions(null);
                    // Each span reports its own first visible position; sorting picks the smallest
                    // as the list's top.
                    Arrays.sort(firstVisibleItems);
                    int firstVisibleItem = firstVisibleItems[0];
                    if (!mIsLoading) {
                        if (totalItemCount > getPreviousTotalCount()) {
                            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 10)) {
                                newSearch = false;
                                setPreviousTotalCount(totalItemCount);
                                uploadData();
                            }
                        }
                    }
                    // Runs on every scroll, whether or not a load was started.
                    mAdsListPresenter.checkAdxVisibility(firstVisibleItem, COLUMNS_NUMBER);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdE ad) {
        // Clicks are ignored until onResume has run at least once.
        if (!adViewClickEnabled) {
            return;
        }
        if (checkInternetConnection()) {
            Intent intent = new Intent(getActivity(), AdditionalActivity.class);
            intent.putExtra("key_module_type", (Parcelable) ModuleType.AD_VIEW);
            if (mAdsAdapterNew != null) {
                // Opens the ad by its ad ID, or by its list ID when the ad ID is null.
                Long itemID = ad.getAdID() == null ? ad.getAdListID(): ad.getAdID();
                startActivityForResult(
                        MediatorZalrezo.INSTANCE.advert().showAdvertView(getActivity(),
                                itemID, ad.getIsFavorite()), AD_VIEW);
            }

        }
    }

    @Override
    public void onStartClick(final int position) {

        if (position < 0) {
            return;
        }

        AdE ad = mAdsAdapterNew.getItem(position);
        ad.setIsEnableStar(false);
        ad.setIsFavorite(ad.getIsFavorite() == null || !ad.getIsFavorite());
        if (checkInternetConnection()) {
            // A signed-out user is sent to login, and the flip is undone so the star shows its old
            // state. After a successful login, onActivityResult calls this method again with the
            // saved position, which flips the flag afresh.
            if (!PreferencesUtils.isSignIn()) {
                pendingAdPosition = position;

                Context currentContext = getContext();

                if (currentContext == null) {
                    return;
                }

                startActivityForResult(MediatorZalrezo.INSTANCE.authorization().login(currentContext), REQUEST_CODE_LOGIN);

                // restore state after unauthorized user try to save item
                ad.setIsFavorite(!ad.getIsFavorite());
                ad.setIsEnableStar(true);
                mAdsAdapterNew.notifyItemChanged(position);
                return;
            }

            // FavoriteAddJob runs synchronously inside map on the io scheduler, and its result is
            // delivered to the main thread.
            updateProgress(ProgressStatus.SHOW);
            Observable<DataForShowDialog> observable = Observable.just(ad).map(new Function<AdE, DataForShowDialog>() {
                @Override
                public DataForShowDialog apply(AdE adE) {
                    FavoriteAddJob job = new FavoriteAddJob(adE, getFavoriteParams(adE.getAdListID()), adE.getIsFavorite(), null, null);
                    job.execute();
                    ResponseTO responseTO = job.getResponse();
                    if (responseTO != null && responseTO.getStatus() != null) {
                        // On TRANS_OK the flipped state stays and the favorites repository cache
                        // is updated for this ad, if a repository exists.
                        if (responseTO.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                            adE.setIsEnableStar(true);
                            //fast update state in cache
                            toggleFavoriteInCache(adE.getAdListID(), !adE.getIsFavorite());
                            return DataForShowDialog.empty();
                        } else if (responseTO.getStatus().equals(ResponseSatusType.TRANS_ERROR)) {
                            if (responseTO.getErrorLabel() != null) {
                                adE.setIsEnableStar(true);
                                adE.setIsFavorite(!adE.getIsFavorite());
                                return new DataForShowDialog(R.string.fa_error, R.string.error_title_sorry, responseTO.getErrorLabel());
                            }
                        }
                    }
                    adE.setIsEnableStar(true);
                    adE.setIsFavorite(!adE.getIsFavorite());
                    return new DataForShowDialog(R.string.fa_error, ResponseErrorLabelType.ERROR_DEFAULT.getErrorTitleTextID(), R.string.error_text_default);
                }

                private HashMap<String, Object> getFavoriteParams(Long adId) {
                    HashMap<String, Object> params = new HashMap<>(2);
                    params.put("account_token", PreferencesUtils.getSessionID());
                    params.put("ad_id", adId);
                    return params;
                }
            });
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DataForShowDialog>() {
                        @Override
                        public void accept(DataForShowDialog data) throws Exception {
                            // An empty DataForShowDialog marks success, so no dialog is shown; the
                            // row is redrawn either way.
                            if (!data.isEmpty()) {
                                showDialog(data);
                            }
                            if (mAdsAdapterNew != null) {
                                mAdsAdapterNew.notifyItemChanged(position);
                            }
                            updateUI(ProgressStatus.HIDE);
                        }
                    });
        } else {
            // Without internet the optimistic flip is undone at once and no request is made.
            ad.setIsFavorite(!ad.getIsFavorite());
            ad.setIsEnableStar(true);
            mAdsAdapterNew.notifyItemChanged(position);
        }
    }

    private void toggleFavoriteInCache(Long adId, Boolean isFavorite) {
        FavoritesRepository repository = FavoritesRepository.get();
        if (repository != null) {
            repository.toggleFavoriteInCache(adId, isFavorite);
        }
    }

    /**
     * Advances the page only for server data, so a restore from cache does not skip a page. The
     * native banner is a null entry inserted into the caller's list, which must therefore be
     * mutable.
     */
    protected void updateData(List<AdE> adsList, AdE adVIP, boolean isDataFromServer) {
        if (isDataFromServer) {
            setPageNumber(mPageNumber + 1);
        }
        if (shouldShowNativeBanner() && adsList != null && adsList.size() > 3) {
            adsList.add(newSearch ? 4 : 3, null);
        }
        mAdsAdapterNew.append(adsList);
        if (showVIP() && adVIP != null) {
            // VIP index worked cases: 12 items give 0; 70 items give 70 - 20 = 50; 115 give 100;
            // 40 give 0, which equals a previous 0, so that insertion is skipped.
            int count = mAdsAdapterNew.getItemCount();
            int remainder = count <= 15 ? 0 : count % 50;
            vipPosition = count <= 15 ? 0 : count - remainder;
            if (vipPosition != previousVipPosition) {
                mAdsAdapterNew.add(adVIP, vipPosition);
                previousVipPosition = vipPosition;
            }
        }
        // Resets newSearch so the next load that scrolling did not start puts the banner at index
        // 4.
        newSearch = true;
        if (mUploadingStatus == null) {
            updateProgress(ProgressStatus.HIDE);
        }
        updateSubtitle(mTotalAdsCount);
        sendStatistics(mTotalAdsCount, adsList);
    }

    /**
     * Empty hooks for subclasses; updateData calls the two-argument sendStatistics and
     * updateSubtitle after each append.
     */
    protected void sendStatistics(Long adsCount, List<AdE> adsList) {
    }

    protected void sendStatistics(Long adsCount) {
    }

    protected void updateSubtitle(long count) {

    }

    /**
     * Called from the job's execute. Returning null, or data without ads, shows the default error
     * dialog and leaves the page list null.
     */
    protected abstract ListingDataTO getListingData();

    protected boolean isShowAllUserAdsOnAdView() {
        return true;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    protected void uploadData() {
        // mIsLoading keeps requests from overlapping; it is cleared by updateCallback and again in
        // onPause. Without internet it is not set.
        if (!mIsLoading) {
            if (checkInternetConnection()) {
                mIsLoading = true;

                // The parameter map is built now, so it carries the page number current at queue
                // time.
                Job job = new Job(getAllParameters(), startCallback, updateCallback) {
                    private ArrayList<AdE> adsList;
                    private AdE polePos;

                    @Override
                    public void execute() {

                        long startTime = System.currentTimeMillis();
                        ListingDataTO listingData = getListingData();
                        if (listingData != null && listingData.getAds() != null) {
                            try {
                                adsList = new ArrayList<>();
                                // If conversion throws SQLException, only the stack trace is
                                // printed; adsList stays empty and polePos null, and update still
                                // passes them on.
                                List<AdE> list = AdConverter.getAdsList(null, listingData.getAds(), false);
                                adsList.addAll(list);
                                if (listingData.getPoleposAds() != null && listingData.getPoleposAds().size() > 0) {
                                    // Only the first pole-position ad is used, and it is marked
                                    // VIP.
                                    polePos = AdConverter.getAd(null, (AdTO) listingData.getPoleposAds().get(0), false);
                                    polePos.setVip(true);
                                }
                                mTotalAdsCount = listingData.getTotal();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showDefaultErrorDialog();
                        }
                    }

                    @Override
                    public void update() {
                        // The callback always gets a non-null wrapper here, even when the list is
                        // null, so updateData runs rather than the null branch of updateCallback.
                        if (updateCallback != null) {
                            updateCallback.run(new ListingDataWithVip(adsList, polePos));
                        }
                    }
                };

                // The job is queued and SyncService is started; getActivity() must be non-null at
                // this point.
                JobQueue.getInstance().addNewJob(job);
                getActivity().startService(new Intent(getActivity(), SyncService.class));
            }
        }
    }

    /**
     * Determine should we show Native Banner or not.
     *
     * @return Can be override to show banner, instead <code>false</code> for avoid any banner in adapter.
     */
    protected boolean shouldShowNativeBanner() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            onStartClick(pendingAdPosition);
        }

        if (requestCode == AD_VIEW) {
            mInfoBarPresenter.checkDataForShowRatingFrame();
            if (data != null) {
                if (mAdsAdapterNew != null) {
                    if (mAdsAdapterNew.getItemCount() > 0) {
                        // Missing extras fall back to -1 for position and ID and to false for the
                        // favorite flag.
                        addOrRemoveFromFavourites(data.getIntExtra("key_list_item_position", -1), data.getLongExtra("ad_list_id", -1), data.getBooleanExtra("key_is_favorite", false));
                    }
                }
            }
        }
        pendingAdPosition = -1;
    }

    public void addOrRemoveFromFavourites(int position, long id, boolean value) {
        // Applies the change only when the row still holds the same list ID, so a list reloaded
        // while the ad view was open is not updated at the wrong row.
        if (position != -1 && id != -1) {
            if (mAdsAdapterNew != null && mAdsAdapterNew.getItemCount() > position && ((AdE) mAdsAdapterNew.getItem(position)).getAdListID() != null && ((AdE) mAdsAdapterNew.getItem(position)).getAdListID().equals(id)) {
                AdE item = mAdsAdapterNew.getItem(position);
                if (item != null) {
                    item.setIsFavorite(value);
                }
                if (mAdsAdapterNew.hasObservers() && mAdsAdapterNew != null) {
                    mAdsAdapterNew.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * The session token is sent only when signed in; "o" carries the current page number.
     */
    protected HashMap<String, Object> getAllParameters() {
        HashMap<String, Object> params = new HashMap<>();
        if (PreferencesUtils.isSignIn()) {
            params.put("account_token", PreferencesUtils.getSessionID());
        }
        params.put("o", getPageNumber());
        return params;
    }

    /**
     * The base class ignores the first three flags and only loads the next page when asked;
     * subclasses can rebuild their parameters here.
     */
    protected void createNewSearchParameters(Boolean top_listing, Boolean clear_list, Boolean newParams, boolean loadNextPage) {
        if (loadNextPage) {
            uploadData();
        }
    }

    protected CachedObject getDataForCache() {
        if (mAdsAdapterNew != null) {
            // Takes the largest of the per-span first fully visible positions; for example, spans
            // reporting 12 and 14 store 14 as the position to scroll back to.
            int[] arrPositions = mStaggeredLayoutManager.findFirstCompletelyVisibleItemPositions(mColunms);
            Arrays.sort(arrPositions);
            return new CachedObject(mAdsAdapterNew.getAdsList(), mPageNumber, mTotalAdsCount, arrPositions[arrPositions.length - 1], mCurrentFiltersData);
        }
        return null;
    }

    protected abstract String getCachedFileName();

    /**
     * Replaces the adapter contents and filters with the cached ones. updateData runs with
     * isDataFromServer false, so the restored page number is kept as it is. The scroll back
     * happens only for a position above 0 that still exists in the list. The options menu is
     * refreshed even when there is no cache.
     */
    protected void readCachedDataFromFile() {
        CacheUtils.getInstance().readCachedDataFromFileRx(getCachedFileName(), (Consumer<CachedObject>) cachedObject -> {
            if (mAdsAdapterNew != null && cachedObject != null && cachedObject.getAdsList() != null) {
                if (mCurrentFiltersData != null) {
                    mAdsAdapterNew.clear();
                    mCurrentFiltersData.clear();
                    setPageNumber(cachedObject.getPageNumber());
                    mTotalAdsCount = cachedObject.getTotal();
                    if (cachedObject.getMap() != null) {
                        mCurrentFiltersData.putAll(cachedObject.getMap());
                    }
                    createNewSearchParameters(false, false, false, false);
                    updateData(cachedObject.getAdsList(), null, false);
                    if (mStaggeredLayoutManager.getItemCount() > cachedObject.getTopListPosition()) {
                        if (cachedObject.getTopListPosition() != -1 && cachedObject.getTopListPosition() > 0) {
                            mRecyclerView.smoothScrollToPosition(cachedObject.getTopListPosition());
                        }
                    }
                }
            }
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        });
    }

    protected void clearListData() {
        // Without this reset, the next load would skip the VIP ad if it fell at the same index as
        // before.
        previousVipPosition = -1;
        if (mAdsAdapterNew != null) {
            mAdsAdapterNew.clear();
        }
    }

    public interface OnItemSelectedListener {
        void onAdItemSelected(Long itemID, int position);
    }

    protected boolean showVIP() {
        return false;
    }

    /**
     * initListeners implements this by forwarding each call to the matching dialog method of the
     * fragment.
     */
    public interface OnShowDialogCallback {
        void showNoInternetDialog();

        void showInfoDialog(DataForShowDialog dataForShowDialog);

        void showDefaultDialog();
    }

    protected void addToFavouriteSearches() {
        // The callback casts its argument to ResponseTO; only TRANS_OK shows the saved-search
        // toast, and anything else shows the default error dialog.
        Job job = new Job(getAllParameters(), startCallback, new SCallback() {
            @Override
            public void run(Object obj) {
                updateUIPost(new Runnable() {
                    @Override
                    public void run() {
                        updateUI(ProgressStatus.HIDE);
                        if (obj != null && ((ResponseTO) obj).getStatus() != null && ((ResponseTO) obj).getStatus().equals(ResponseSatusType.TRANS_OK)) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.search_was_added), Toast.LENGTH_LONG).show();
                        } else {
                            showDefaultErrorDialog();
                        }
                    }
                });
            }
        }) {
            @Override
            public void execute() {
                // Adds the browser marker to this job's own parameter map before the saved-search
                // call.
                params.put("remote_browser", "Android");
                response = ACBlocketConnection.myPagesAddSearchToSavedSearches(params);
            }
        };
        JobQueue.getInstance().addNewJob(job);
        getActivity().startService(new Intent(getActivity(), SyncService.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        CachedObject cache = getDataForCache();
        // Clearing both values lets scrolling request a page again after resume, even if a job was
        // still running.
        mIsLoading = false;
        mPreviousTotalCount = 0;
        if (cache != null) {
            CacheUtils.getInstance().writeCachedDataToFileRx(getCachedFileName(), getDataForCache());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedUpdate) {
            // The flag is cleared before loading, so the first page is fetched only on the first
            // resume.
            isNeedUpdate = false;
            uploadData();
        }
        this.adViewClickEnabled = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);
        boolean haveInternet = checkInternetConnection();
        if (haveInternet) {
            // A top pull starts over: page 1, scroll counter reset, list and VIP index cleared,
            // then a load through createNewSearchParameters. Any other direction loads the next
            // page.
            if (direction.equals(SwipyRefreshLayoutDirection.TOP)) {
                setPageNumber(1L);
                setPreviousTotalCount(0);
                clearListData();
                createNewSearchParameters(false, false, false, true);
            } else {
                uploadData();
            }
        } else {
            updateUI(ProgressStatus.HIDE);
        }
    }


    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        return Controller.canViewScroll(mRecyclerView, direction);
    }

    //implements AdsListPresenter.Ui

    @Override
    public void showOrHideAdx(boolean show) {

    }

    /**
     * Empty in the base class; subclasses that show extra ad units override this and
     * showOrHideAdx.
     */
    @Override
    public void requestNewAdx() {

    }

    // implements InfoBarPresenter.Ui
    @Override
    public void initInfoBar(InfoBarType type) {
        if (mInfoBar != null) {
            mInfoBar.setPresenter(mInfoBarPresenter);
            // The stored ad list ID is handed to the info bar and then reset to 0, so it is used
            // once.
            mInfoBar.setAdListID(PreferencesUtils.getLongFromSharedPreferences("app_rating_ad_list_id"));
            PreferencesUtils.saveObjectToSharedPreferences("app_rating_ad_list_id", 0L);
            mInfoBar.setType(type);
        }
    }

    @Override
    public void showInfoBar() {
        if (mInfoBar != null) {
            AnimationUtil.expandView(mInfoBar);
        }
    }

    @Override
    public void hideInfoBar() {
        if (mInfoBar != null) {
            AnimationUtil.collapseView(mInfoBar);
        }
    }

    @Override
    public void openGooglePlay() {
        Controller.openGooglePlay(getActivity());
    }

    @Override
    public void openSupport(String adListId) {
        Controller.openSupport(this, adListId);
    }

    /**
     * Carries one page of ads and the optional VIP ad from the upload job to updateCallback;
     * polePos is null when the page has no VIP ad.
     */
    public static class ListingDataWithVip {
        private List<AdE> adsList;
        private AdE polePos;

        public ListingDataWithVip(List<AdE> adsList, AdE polePos) {
            this.adsList = adsList;
            this.polePos = polePos;
        }

        List<AdE> getAdsList() {
            return adsList;
        }

        AdE getPolePos() {
            return polePos;
        }
    }

    public int getPreviousTotalCount() {
        return mPreviousTotalCount;
    }

    public void setPreviousTotalCount(int previousTotalCount) {
        this.mPreviousTotalCount = previousTotalCount;
    }

    public long getPageNumber() {
        return mPageNumber;
    }

    /**
     * getAllParameters reads this when a job is created, so a change affects only uploads queued
     * after it.
     */
    public void setPageNumber(long pageNumber) {
        this.mPageNumber = pageNumber;
    }


}
