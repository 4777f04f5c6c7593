/*
 * Runs the ad listing screen. It builds the filter map mCurrentFiltersData from saved preferences,
 * from picker results or from notification arguments, turns it into request parameters for the ad
 * search, and reacts to filter-drawer and upload-status events. Category parameter types come from
 * a CategoryParamsJob run inside a JobQueue job. Region and category titles are looked up off the
 * main thread with RxJava, and those subscriptions live in one CompositeDisposable that is
 * disposed in onStop and recreated in onStart or onViewCreated. While category parameters upload,
 * the status callback locks the screen until a FINISH, ERROR or NO_INTERNET status arrives.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.activities.MainActivity;
import se.alvotia.belarus.adapters.AdsAdapter;
import se.alvotia.belarus.component.AdsActionBarEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.models.FiltersDrawerCallback;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.ListViewType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.UploadingFilterStatus;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.models.to.ListingDataTO;
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao;
import se.alvotia.belarus.persistence.dao.region.RegionLocEDao;
import se.alvotia.belarus.persistence.job.CategoryParamsJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MAdsListFragment extends MBaseAdsListFragment {

    /**
     * Cached category parameter types. getTypes rebuilds them under mLock when the cache is null
     * or empty, or when a reload is requested.
     */
    private Collection<SectionParameterType> mCategoryTypes;
    @BindView(R.id.uploading_info)
    TextView mUploadingInfoView;
    @BindView(R.id.filter_button)
    FloatingActionButton mFilterButtonView;
    @BindView(R.id.category)
    TextView mNavigationTitleCategory;
    @BindView(R.id.location)
    TextView mNavigationTitleLocation;
    /**
     * Assigned only when the host activity is a MainActivity, so every drawer interaction first
     * checks it for null.
     */
    FiltersDrawerCallback mFiltersCallback;
    /**
     * Handed to the filters drawer with the parameter list. On the keyboard's Done action it
     * closes the drawer and runs a search.
     */
    TextView.OnEditorActionListener mOnEditorActionListener;

    /**
     * Request codes for the region and category pickers. onActivityResult also uses them as switch
     * cases, so their values must stay distinct.
     */
    private static final int MENU_CHOOSE_REGION = 0;
    private static final int MENU_CHOOSE_CATEGORY = 1;

    private LinearLayout mSplashView;

    /**
     * Receives UploadingFilterStatus values from CategoryParamsJob and drives the screen lock and
     * the upload text.
     */
    private SCallback mUploadingStatusCallback;

    /**
     * Parsed lazily on the first getAllParameters call from a raw JSON resource that maps filter
     * keys to request parameter names. It stays null if parsing fails, and then no filter keys are
     * added to the request.
     */
    private JSONObject urlTranslation;

    /**
     * Merged snapshot of mCurrentFiltersData plus the drawer's values. changeAdType (on an
     * AsyncTask worker) and onSearchAction refill it, and the banner provider and sendStatistics
     * read it.
     */
    protected volatile HashMap<String, Object> mFiltersData = new HashMap<>();

    /**
     * Reset to 0.8 and reapplied every time the filter button is clicked.
     */
    private float mFilterButtonAlpha = 0.8f;

    /**
     * Holds every Rx subscription made here. A CompositeDisposable that is already disposed
     * disposes anything added to it at once, which is why callers recreate it before subscribing.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The arguments may carry a "marketing_notification" flag with category ids. onViewCreated
     * reads them to pick the predefined search flow.
     */
    public static MAdsListFragment newInstance(final Bundle args) {
        MAdsListFragment fragment = new MAdsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldShowNativeBanner() {
        return true;
    }

    @Override
    protected boolean showVIP() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_ads_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            // The cast assumes MainActivity implements FiltersDrawerCallback. Any other host
            // leaves the field null.
            mFiltersCallback = (FiltersDrawerCallback) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not run, and the custom
        // action bar would never be installed.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The "kookies" preference flag keeps the cookie notice to a single showing. Both dialog
        // callbacks set it to true.
        if (!PreferencesUtils.getBooleanFromSharedPreferences("kookies")) {
            showCookiesDialog();
        }
    }

    private void showCookiesDialog() {
        DataForShowDialog dataForShowDialog = new DataForShowDialog(R.string.fa_info, getString(R.string.dialog_title_attention), getString(R.string.info_text_cookies));
        // The first callback stores the flag unconditionally. The second gets an app-link string:
        // when it is non-null, it stores the flag and, if Controller maps the link to a
        // ModuleType, opens that module.
        showDialog(dataForShowDialog, false, new SCallback() {
            @Override
            public void run(final Object param) {
                PreferencesUtils.saveObjectToSharedPreferences("kookies", true);
            }
        }, new SCallback() {
            @Override
            public void run(final Object param) {
                if (param != null) {
                    PreferencesUtils.saveObjectToSharedPreferences("kookies", true);
                    ModuleType moduleByAppLink = Controller.getModuleTypeByAppLink((String) param);
                    if (moduleByAppLink != null) {
                        MAdsListFragment.this.startAdditionalActivity(moduleByAppLink);
                    }
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The banner provider reads category, region and area ids from preferences each time it is
        // asked, not from the filter map, so banners follow the last saved selection.
        mAdsAdapterNew.setBannerDataProvider(new AdsAdapter.BannerDataProvider() {
            @Override
            public String provideCategoryId() {
                return PreferencesUtils.getStringFromSharedPreferences("category_group");
            }

            @Override
            public String provideSubCategoryId() {
                return PreferencesUtils.getStringFromSharedPreferences("category");
            }

            @Override
            public String provideRegionId() {
                return PreferencesUtils.getStringFromSharedPreferences("region");
            }

            @Override
            public String provideAreaId() {
                return PreferencesUtils.getStringFromSharedPreferences("area");
            }

            @Override
            public String provideTypeParam() {
                // furniture_type takes precedence over appliances_type. If neither filter is
                // present, the type is an empty string.
                if (mFiltersData.containsKey("furniture_type")) {
                    return mFiltersData.get("furniture_type").toString();
                } else if (mFiltersData.containsKey("appliances_type")) {
                    return mFiltersData.get("appliances_type").toString();
                }
                return "";
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("listing");

        // onStop disposes the composite, so a new one is needed after a stop/start cycle for later
        // subscriptions to take effect.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before onStart, and the flows below subscribe immediately. A view
        // recreated after onStop would otherwise add to a disposed composite.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        Bundle args = getArguments();
        if (args != null &&
                args.getBoolean("marketing_notification", false)) {
            // The flag is removed from the fragment's own arguments, so a later view recreation
            // takes the default flow instead of repeating the notification search.
            args.remove("marketing_notification");
            startPredefinedSearchParamsUserFlow(args);
        } else {
            // On a fresh start (null state), mIsAfter is true: the filter data is reinitialized
            // and the category types are reloaded. On restore, the cached types are reused.
            // Neither case sends the list to the drawer or uploads data.
            startDefaultUserFlow(savedInstanceState);
        }
    }

    private void startDefaultUserFlow(Bundle savedInstanceState) {
        // Both restores fill mCurrentFiltersData synchronously, before createNewSearchParameters
        // reads its "category" key. Only the title lookups run asynchronously.
        restoreLastLocation();
        restoreLastCategory();

        createNewSearchParameters(savedInstanceState == null, false, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears any pending upload status and unlocks the screen, so a lock from
        // before a pause does not persist.
        mUploadingStatus = null;
        lockScreen(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared and the previous custom view dropped, so repeated calls do not stack
        // action bar views.
        menu.clear();

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(null);

        // The custom action bar is built only while the drawer is closed. It receives adsCallback,
        // which initListeners creates, and that is why initListeners invalidates the menu at its
        // end.
        if (drawerCallback != null && !drawerCallback.isDrawerOpen()) {
            this.actionBar = new AdsActionBarEx(getActivity(), adsCallback);
            actionBar.setCustomView(this.actionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        }

        setTitle(ModuleType.ADS_LIST.getTitleID());
    }

    private AdsActionBarEx actionBar;
    private AdsCallback adsCallback;

    public interface AdsCallback {
        void onAddNewAd();

        void onSearch();

        void changeListViewType();

        void addToFavouritesSearches();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null && actionBar.getCustomView() != null) {
            // Hides the custom action bar view while the drawer is open and shows it otherwise.
            actionBar.getCustomView().setVisibility(drawerCallback == null || !drawerCallback.isDrawerOpen() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onHomeButtonClickAction() {
        onBackPressed();
    }

    @Override
    public void createNewSearchParameters(final Boolean mIsAfter, final Boolean mIsHardReset, final Boolean isSetInDrawer, final boolean isNeedUploadData) {
        // The job's callback receives the List<SectionParameter> that execute builds. It posts to
        // the UI thread and passes the list to the drawer only when isSetInDrawer is true and the
        // fragment is still attached.
        Job newJob = new Job(null, retObj -> {
            if (retObj != null) {
                final List<SectionParameter> list = (List<SectionParameter>) retObj;
                updateUIPost(new Runnable() {
                    @Override
                    public void run() {
                        if (isSetInDrawer && getActivity() != null && mFiltersCallback != null) {
                            mFiltersCallback
                                    .setFiltersParameters(
                                            list
                                            , mCurrentFiltersData
                                            , mOnEditorActionListener
                                    );
                        }
                    }
                });
            }
        }) {
            @Override
            public void execute() {
                // Without a "category" key, no parameters are built and only the optional upload
                // below happens. restoreLastCategory always puts the key, so the default flow
                // reaches this branch.
                if (mCurrentFiltersData.containsKey("category")) {
                    try {
                        // When mIsAfter is true, the filter map is replaced via
                        // Controller.initSearchParametersData with the given hard-reset flag, and
                        // getTypes is also told to reload.
                        if (mIsAfter) {
                            mCurrentFiltersData = Controller.initSearchParametersData(mIsHardReset, mCurrentFiltersData);
                        }
                        updateCallback.run(Controller.getSearchParameters(
                                getTypes(mIsAfter)
                                , mCurrentFiltersData
                        ));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }

                // The upload is posted to the UI thread only after the parameters above are
                // computed, so it sees the reinitialized filter map.
                if (isNeedUploadData) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            uploadData();
                        }
                    });
                }
            }
        };
        // The job is queued and SyncService is started in the same call. getActivity() must be
        // non-null here.
        JobQueue.getInstance().addNewJob(newJob);

        getActivity().startService(new Intent(getActivity(), SyncService.class));
    }

    public void changeAdType() {
        // The worker thread merges the filters and builds the parameter list. onPostExecute hands
        // both to the drawer on the UI thread and hides the progress.
        new AsyncTask<Void, Void, List<SectionParameter>>() {

            @Override
            protected List<SectionParameter> doInBackground(final Void... params) {
                updateUI(ProgressStatus.SHOW);

                if (mFiltersCallback != null) {
                    // The map is rebuilt with current filters first and drawer values second, so
                    // the drawer wins on shared keys. For example, current category "12" and
                    // drawer category "15" leave "15".
                    mFiltersData.clear();
                    mFiltersData.putAll(mCurrentFiltersData);
                    mFiltersData.putAll(mFiltersCallback.getFiltersData());
                }
                // isReload is false here, so the cached category types are reused unless the cache
                // is empty.
                return Controller.getSearchParameters(
                        getTypes(false),
                        mFiltersData
                );
            }

            @Override
            protected void onPostExecute(final List<SectionParameter> sectionParameters) {
                super.onPostExecute(sectionParameters);
                if (getActivity() != null && mFiltersCallback != null) {
                    mFiltersCallback
                            .setFiltersParameters(
                                    sectionParameters
                                    , mFiltersData
                                    , mOnEditorActionListener
                            );
                }
                updateUI(ProgressStatus.HIDE);
            }
        }.execute();
    }

    private Collection<SectionParameterType> getTypes(boolean isReload) {
        // mLock serializes callers from the job thread and the AsyncTask, so only one
        // CategoryParamsJob runs at a time and the cache is replaced as a whole.
        synchronized (mLock) {
            if (mCategoryTypes == null || mCategoryTypes.size() == 0 || isReload) {
                mCategoryTypes = null;
                // The category entry must be a numeric string, such as "0" for all categories. A
                // missing or non-numeric value makes Long.valueOf throw.
                CategoryParamsJob job = new CategoryParamsJob(Long.valueOf((String) mCurrentFiltersData.get("category"))
                        , CategoryParameterType.LIST
                        , PreferencesUtils.getLang()
                        , startCallback
                        , null
                        , mUploadingStatusCallback
                );
                // The job runs synchronously on the caller's thread. It reports progress through
                // mUploadingStatusCallback, which is what locks and unlocks the screen.
                job.execute();
                mCategoryTypes = job.getTypes();
            }
            return mCategoryTypes;
        }
    }

    private void initUrlTranslation() {
        // The resource is read in 1000-byte chunks, each decoded and appended, until read returns
        // a negative count at the end of the stream.
        InputStream is = getActivity().getResources().openRawResource(R.raw.url_translation);
        byte[] buf = new byte[1000];
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                int i = is.read(buf);
                if (i < 0) {
                    break;
                }
                String str = new String(buf, 0, i);
                builder.append(str);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // After an IOException, whatever text was read is still parsed. A JSONException leaves
        // urlTranslation null.
        String jsonString = builder.toString();
        try {
            urlTranslation = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the group and category names on a computation thread. On success it saves ids and
     * names to preferences, restores the location, applies the category and runs a search.
     */
    private void startPredefinedSearchParamsUserFlow(final Bundle args) {
        String categoryGroupId = args.getString("category_group");
        String categoryId = args.getString("category");
        Disposable categoryObservableDisposable = Observable.fromCallable(() -> {
            Lang lang = PreferencesUtils.getLang();
            // The true and false flags distinguish the group lookup from the category lookup. A
            // missing or non-numeric id makes Long.valueOf throw, and the error handler then falls
            // back to the default flow.
            String categoryGroupName = CategoryLocEDao.getCategoryNameByCategoryID(Long.valueOf(categoryGroupId), lang, true);
            String categoryName = CategoryLocEDao.getCategoryNameByCategoryID(Long.valueOf(categoryId), lang, false);

            Map<String, String> valueMap = new HashMap<>();
            valueMap.put("category_group_name", categoryGroupName);
            valueMap.put("category_name", categoryName);

            return valueMap;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valuesMap -> {
                    //put values into args
                    for (Map.Entry<String, String> pair : valuesMap.entrySet()) {
                        args.putString(pair.getKey(), pair.getValue());
                        // The names are also saved to preferences because sendStatistics reads
                        // category_group_name and category_name from there.
                        PreferencesUtils.saveObjectToSharedPreferences(pair.getKey(), pair.getValue());
                    }

                    PreferencesUtils.saveObjectToSharedPreferences("category", categoryId);
                    PreferencesUtils.saveObjectToSharedPreferences("category_group", categoryGroupId);
                    restoreLastLocation();
                    // onCategoryChosen reads category_name from args for the title. The two name
                    // entries are removed afterwards, so they do not stay in the fragment's
                    // arguments.
                    onCategoryChosen(args);
                    args.remove("category_group_name");
                    args.remove("category_name");
                    onSearchAction();
                }, (Throwable error) -> {
                    //on error start the default user flow
                    startDefaultUserFlow(null);
                });
        // Added to the composite so onStop cancels the lookup before it can touch views.
        disposable.add(categoryObservableDisposable);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Only RESULT_OK results update filters.
        if (resultCode == Activity.RESULT_OK) {
            String mRegionName = null;
            String mAreaName = null;
            switch (requestCode) {
                case MENU_CHOOSE_REGION:
                    // Region and area are removed first, so a result without them means all
                    // regions.
                    mCurrentFiltersData.remove("region");
                    mCurrentFiltersData.remove("area");
                    if (data != null) {
                        if (data.hasExtra("region")) {
                            mCurrentFiltersData.put("region", data.getStringExtra("region"));
                        }
                        if (data.hasExtra("area")) {
                            mCurrentFiltersData.put("area", data.getStringExtra("area"));
                        }
                        if (data.hasExtra("region_name")) {
                            mRegionName = data.getStringExtra("region_name");
                        }
                        if (data.hasExtra("area_name")) {
                            mAreaName = data.getStringExtra("area_name");
                        }
                    }
                    mNavigationTitleLocation.setText(
                            initLocationTitle(
                                    mRegionName
                                    , mAreaName
                            )
                    );
                    // This case has no break and falls through. The requestCode check below skips
                    // the category handling, so both pickers end in resetListing.
                    isNeedUpdate = true;
                case MENU_CHOOSE_CATEGORY:
                    if (requestCode == MENU_CHOOSE_CATEGORY) {
                        // A category result applies the new category, then reloads types with a
                        // hard reset and requests an upload. The region path only resets the
                        // listing here.
                        onCategoryChosen(data.getExtras());
                        createNewSearchParameters(true, true, false, true);
                    }
                    resetListing();
                    break;
            }
        }
    }

    private void onCategoryChosen(Bundle args) {
        // The old entries are removed first, so a key missing from the bundle clears that level of
        // the category.
        mCurrentFiltersData.remove("category_group");
        mCurrentFiltersData.remove("category");

        // An empty or missing name makes initCategoryTitle show the "all groups" string.
        String categoryName = "";
        if (args.containsKey("category_group")) {
            mCurrentFiltersData.put("category_group", args.getString("category_group"));
        }
        if (args.containsKey("category")) {
            mCurrentFiltersData.put("category", args.getString("category"));
        }
        if (args.containsKey("category_name")) {
            categoryName = args.getString("category_name");
        }

        mNavigationTitleCategory.setText(initCategoryTitle(categoryName));
    }

    private void resetListing() {
        // Returns to page 1 with a zero previous total and clears the list. It does not upload on
        // its own.
        setPageNumber(1);
        setPreviousTotalCount(0);
        clearListData();
    }

    @Override
    public void initComponents(final LayoutInflater inflater, final View v) {
        super.initComponents(inflater, v);
        mSplashView = (LinearLayout) v.findViewById(R.id.splash);
    }

    private String getIDForClick(String catID) {
        // Maps a null or empty id to "all". For example, "" gives "all" and "42" stays "42".
        return catID == null || catID.equals("") ? "all" : catID;
    }

    private void lockScreen(boolean lock) {
        // Locking hides the filter button, shows the splash and upload text, and disables both
        // drawers. Unlocking reverses each of these.
        if (lock) {
            mFilterButtonView.hide();
        } else {
            mFilterButtonView.show();
        }
        mSplashView.setVisibility(lock ? View.VISIBLE : View.GONE);
        mUploadingInfoView.setVisibility(lock ? View.VISIBLE : View.GONE);
        showFiltersDrawer(!lock);
        showDrawer(!lock);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mOnEditorActionListener = new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only the Done action triggers a search. Returning false leaves the event
                // unconsumed, so the default IME handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mFiltersCallback != null) {
                        mFiltersCallback.closeFiltersDrawer();
                        onSearchAction();
                    }
                }
                return false;
            }
        };
        mUploadingStatusCallback = new SCallback() {
            @Override
            public void run(final Object param) {
                // Statuses can arrive from the job's worker thread, so all view changes are posted
                // to the UI thread.
                updateUIPost(new Runnable() {
                    @Override
                    public void run() {
                        if (param != null) {
                            mUploadingStatus = (UploadingFilterStatus) param;
                            // NO_INTERNET and ERROR end the upload at once: the status is cleared,
                            // the screen unlocked and the progress hidden.
                            if (mUploadingStatus.equals(UploadingFilterStatus.NO_INTERNET) || mUploadingStatus.equals(UploadingFilterStatus.ERROR)) {
                                mUploadingStatus = null;
                                lockScreen(false);
                                updateUI(ProgressStatus.HIDE);
                                return;
                            }

                            updateUI(ProgressStatus.SHOW);
                            mUploadingInfoView.setText(mUploadingStatus.getStatus());
                            // START expands the info text and locks the screen. FINISH collapses
                            // it, clears the status and unlocks. Any other status only updates the
                            // text while progress stays shown.
                            if (mUploadingStatus.equals(UploadingFilterStatus.START) || mUploadingStatus.equals(UploadingFilterStatus.FINISH)) {
                                AnimationUtil.expandOrCollapseView(mUploadingInfoView, mUploadingStatus.equals(UploadingFilterStatus.START));
                                if (mUploadingStatus.equals(UploadingFilterStatus.FINISH)) {
                                    mUploadingStatus = null;
                                    lockScreen(false);
                                    updateUI(ProgressStatus.HIDE);
                                } else {
                                    lockScreen(true);
                                }
                            }
                        }
                    }
                });
            }
        };

        adsCallback = new AdsCallback() {
            @Override
            public void onAddNewAd() {
                Bundle mBundle = new Bundle();
                mBundle.putInt("key_login_type", 3);
                if (getActivity() != null) {
                    // Opens the ad insertion screen through the mediator, only while the fragment
                    // is attached.
                    startActivity(MediatorZalrezo.INSTANCE.advertInsertion().advertInsertion(getActivity()));
                }
            }

            @Override
            public void onSearch() {
                if (mFiltersCallback != null) {
                    mFiltersCallback.openFiltersDrawer();
                }
            }

            @Override
            public void changeListViewType() {
                ListViewType type = ListViewType.getTypeByIndex(PreferencesUtils.getIntegerFromSharedPreferences("key_list_view_type"));
                // Toggles the stored list view type: SMALL becomes BIG, and BIG or any other type
                // becomes SMALL.
                switch (type) {
                    case SMALL:
                        type = ListViewType.BIG;
                        break;
                    case BIG:
                    default:
                        type = ListViewType.SMALL;
                        break;
                }
                if (type != null) {
                    PreferencesUtils.saveObjectToSharedPreferences("key_list_view_type", type.getType());
                }
                // The column count is recomputed from screen density and the new type, then the
                // grid and adapter are refreshed.
                Controller.setCountOfColumnsDependsOnDensityAndViewType((BaseActivity) getActivity());
                initColumns();
                if (mAdsAdapterNew != null) {
                    mAdsAdapterNew.notifyDataSetChanged();
                }
            }

            @Override
            public void addToFavouritesSearches() {
                addToFavouriteSearches();
            }
        };

        // A stored column count of 0 means it was never set. One toggle stores both a view type
        // and a column count.
        if (PreferencesUtils.getIntegerFromSharedPreferences("key_count_of_columns") == 0) {
            adsCallback.changeListViewType();
        }

        mNavigationTitleCategory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The label is disabled and re-enabled around launching the picker. Its result
                // comes back in onActivityResult under MENU_CHOOSE_CATEGORY.
                mNavigationTitleCategory.setEnabled(false);
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_CATEGORY_LIST);
                startActivityForResult(intent, MENU_CHOOSE_CATEGORY);
                mNavigationTitleCategory.setEnabled(true);
            }
        });

        mNavigationTitleLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Same pattern for the region picker, whose result arrives under
                // MENU_CHOOSE_REGION.
                mNavigationTitleLocation.setEnabled(false);
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_REGION_LIST);
                startActivityForResult(intent, MENU_CHOOSE_REGION);
                mNavigationTitleLocation.setEnabled(true);
            }
        });
        mFilterButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mFiltersCallback != null) {
                    mFiltersCallback.openFiltersDrawer();
                }
                mFilterButtonAlpha = 0.8f;
                mFilterButtonView.setAlpha(mFilterButtonAlpha);
            }
        });
        // Rebuilds the options menu now that adsCallback exists, so the custom action bar gets a
        // non-null callback.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void requestNewAdx() {

    }

    @Override
    protected void sendStatistics(Long totalCount, List<AdE> list) {
        // Category and group ids come from preferences, not from the filter map. A category of "0"
        // is turned into null.
        String categoryGroupId = PreferencesUtils.getStringFromSharedPreferences("category_group");
        String categoryId = PreferencesUtils.getStringFromSharedPreferences("category");
        if (categoryId != null && categoryId.length() > 0) {
            if (categoryId.equals("0")) {
                categoryId = null;
            }
        }
        String regionId = PreferencesUtils.getStringFromSharedPreferences("region");
        String searchText = null;
        // The "q" entry is a SectionData whose value is the search text. When it is absent, the
        // text stays null.
        if (mFiltersData != null && mFiltersData.containsKey("q")) {
            SectionData data = (SectionData) mFiltersData.get("q");
            searchText = (String) data.getValue();
        }

        String categoryGroupName = PreferencesUtils.getStringFromSharedPreferences("category_group_name");
        String categoryName = PreferencesUtils.getStringFromSharedPreferences("category_name");

        // Logs the listing view using the saved names, the search text, the total count and the
        // current page of ads.
        SPTAnalyticsUtils.INSTANCE.logListingView(categoryGroupName, categoryName, searchText, totalCount, list);
    }

    private String initLocationTitle(String regionName, String areaName) {
        // Controller combines the two names. When the result is empty, the "all regions" string is
        // shown instead.
        String location = Controller.getRegionAndArea(regionName, areaName);
        if (location.length() == 0) {
            location = getString(R.string.all_regions);
        }
        return location;
    }

    private String initCategoryTitle(String categoryName) {
        String title = categoryName;
        if (title == null || title.length() == 0) {
            title = getString(R.string.all_groups);
        }
        return title;
    }

    @Override
    protected ListingDataTO getListingData() {
        // Fetches ads synchronously with the translated parameters built by getAllParameters.
        ListingDataTO dataTO = ACBlocketConnection.getAds(getAllParameters());
        return dataTO;
    }

    @Override
    protected HashMap<String, Object> getAllParameters() {
        // Starts from the base class parameters and adds each current filter under its translated
        // name.
        HashMap<String, Object> params = super.getAllParameters();
        if (urlTranslation == null) {
            initUrlTranslation();
        }

        if (mCurrentFiltersData != null) {
            for (String key : mCurrentFiltersData.keySet()) {
                if (urlTranslation != null) {
                    // optString returns "" for a key with no translation, so such keys go to the
                    // else branch and are sent under their own name.
                    if (!urlTranslation.optString(key).equals("")) {
                        // Region is combined with city as region_city. For example, region "5" and
                        // city "12" send "5_12".
                        if (key.equals("region") && mCurrentFiltersData.get("city") != null) {
                            params.put(urlTranslation.optString(key), mCurrentFiltersData.get(key) + "_" + mCurrentFiltersData.get("city"));

                        } else if (key.equals("type")) {
                            // type is sent as-is whenever a category group is set. Otherwise its
                            // value is cast to SectionData and compared with "a".
                            if (mCurrentFiltersData.containsKey("category_group")) {
                                params.put(urlTranslation.optString(key), mCurrentFiltersData.get(key));

                            } else if (((String) ((SectionData) mCurrentFiltersData.get(key)).getValue()).equals("a")) {
                                // without a category group the type "a" is not sent
                            } else {
                                params.put(urlTranslation.optString(key), mCurrentFiltersData.get(key));
                            }
                        } else if (urlTranslation.optString(key).length() > 0 && mCurrentFiltersData.get(key).getClass() == String.class) {
                            if (!key.equals("category_group") && !key.equals("category")) {
                                params.put(urlTranslation.optString(key), mCurrentFiltersData.get(key));
                            } else if (mCurrentFiltersData.get(key) != null && ((key.compareTo("category_group") == 0 && !params.containsKey(urlTranslation.optString(key))) || key.compareTo("category_group") != 0)) {
                                params.put(urlTranslation.optString(key), mCurrentFiltersData.get(key));
                            }
                        }
                    } else {
                        // Untranslated keys are copied under their own name, except the empty key.
                        if (!key.equals("")) {
                            params.put(key, mCurrentFiltersData.get(key));
                        }
                    }
                }
            }
        }
        return params;
    }

    private void restoreLastLocation() {
        String regionId = PreferencesUtils.getStringFromSharedPreferences("region");
        String areaId = PreferencesUtils.getStringFromSharedPreferences("area");

        // An empty region adds no location filter. Area is added only together with a region and
        // only when its id is above zero: "0" is skipped and "7" is kept.
        if (!regionId.equals("")) {
            mCurrentFiltersData.put("region", regionId);

            if (!areaId.equals("")) {
                long areaIdLongValue = Long.parseLong(areaId);
                if (areaIdLongValue > 0) {
                    mCurrentFiltersData.put("area", String.valueOf(areaIdLongValue));
                }
            }
        }
        Lang lang = PreferencesUtils.getLang();
        // Names are resolved on a computation thread and set on the main thread. On any error the
        // location title is cleared.
        Disposable addressObservableDisposable = Observable.fromCallable(() -> {
            String regionName = !TextUtils.isEmpty(regionId)
                    ? RegionLocEDao.getRegionNameByRegionID(Long.valueOf(regionId), lang, true)
                    : "";
            String areaName = !TextUtils.isEmpty(areaId)
                    ? RegionLocEDao.getRegionNameByRegionID(Long.valueOf(areaId), lang, false)
                    : "";
            return initLocationTitle(regionName, areaName);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String address) -> mNavigationTitleLocation.setText(address), (Throwable t) -> {
                    t.printStackTrace();
                    mNavigationTitleLocation.setText("");
                });
        disposable.add(addressObservableDisposable);
    }

    private void restoreLastCategory() {
        String lastCatGroup = PreferencesUtils.getStringFromSharedPreferences("category_group");
        String lastCategory = PreferencesUtils.getStringFromSharedPreferences("category");

        if (!lastCategory.equals("")) {
            // The sign is dropped: a stored "-7" becomes "7". A missing category becomes "0",
            // which getTypes can parse.
            mCurrentFiltersData.put("category", String.valueOf(Math.abs(Long.parseLong(lastCategory))));
        } else {
            mCurrentFiltersData.put("category", "0");
        }

        if (!lastCatGroup.equals("")) {
            mCurrentFiltersData.put("category_group", lastCatGroup);
        }
        Lang lang = PreferencesUtils.getLang();
        // The name lookup uses the raw stored id, sign included. An empty id yields the "all
        // groups" title.
        Disposable catObservableDisposable = Observable.fromCallable(() -> {
            String catName = !TextUtils.isEmpty(lastCategory)
                    ? CategoryLocEDao.getCategoryNameByCategoryID(Long.valueOf(lastCategory), lang, false)
                    : "";
            return initCategoryTitle(catName);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(catName -> mNavigationTitleCategory.setText(catName), (Throwable t) -> {
                    t.printStackTrace();
                    mNavigationTitleCategory.setText("");
                });
        disposable.add(catObservableDisposable);
    }

    public HashMap<String, Object> getCurrentFiltersData() {
        // Returns the field itself, so callers share and can modify the live filter map.
        return mCurrentFiltersData;
    }

    public void onSearchAction() {
        setPageNumber(1);
        setPreviousTotalCount(0);
        // The reset data is computed from the current map before it is cleared. Drawer values are
        // then layered on top, and mFiltersData mirrors the result.
        HashMap<String, Object> data = Controller.initSearchParametersData(true /*полный сброс*/, mCurrentFiltersData);
        mCurrentFiltersData.clear();
        mFiltersData.clear();
        mCurrentFiltersData.putAll(data);
        if (mFiltersCallback != null) {
            mCurrentFiltersData.putAll(mFiltersCallback.getFiltersData());
        }
        mFiltersData.putAll(mCurrentFiltersData);
        clearListData();
        uploadData();
    }

    public void cleanScreenAfterLogin() {
        // Same list reset and upload as onSearchAction, but the current filters are kept as they
        // are.
        setPageNumber(1);
        setPreviousTotalCount(0);
        clearListData();
        uploadData();
    }

    @Override
    protected String getCachedFileName() {
        // File name the base class uses to cache the listing.
        return "list_ads.txt";
    }
}
