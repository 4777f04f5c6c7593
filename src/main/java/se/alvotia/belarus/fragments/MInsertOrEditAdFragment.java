/*
 * Drives the screen for creating a new ad or editing an existing one: it gathers the subject,
 * category, account fields, category-specific parameters, images and an optional map address,
 * sends them as one parameter map, and reacts to the server's answer. The mutable actionType field
 * steers each step: onStart and the loaders set it to EDIT_AD or INSERT_AD, getAllParams and
 * getSendJob shape the request by it, and responseTransOkAction advances CHECK_ACCOUNT to
 * INSERT_AD. Form values outside the top views live in the shared data map, which background
 * tasks, activity results and save/restore all read and write. Server work is queued on JobQueue
 * followed by a start of SyncService, with results posted back to the main thread through
 * updateUIPost.
 */
package se.alvotia.belarus.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import by.zalrezo.re.core.backend.BackendParams;

import com.at.ATParams;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.activities.ImageViewerActivity;
import se.alvotia.belarus.activities.MapActivity;
import se.alvotia.belarus.adapters.ImagesAdapter;
import se.alvotia.belarus.adapters.SectionFiltersAdapter;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.SectionChooserButtonEx;
import se.alvotia.belarus.component.SectionContainerEx;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.component.SectionLabelEx;
import se.alvotia.belarus.component.SectionParameterEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.geo.address.FullAddress;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.ATStatisticsCTSPage;
import se.alvotia.belarus.models.enums.AccountStatus;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.UploadingFilterStatus;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.models.to.InsertNewAdTO;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.persistence.job.AccountInfoJob;
import se.alvotia.belarus.persistence.job.AdLoaderJob;
import se.alvotia.belarus.persistence.job.CategoryParamsJob;
import se.alvotia.belarus.persistence.job.InsertNewAdJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.job.UploadImageJob;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.presenters.AccountPresenter;
import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.InternetUtils;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;
import se.alvotia.belarus.vas.limits.BundleAds;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

import timber.log.Timber;

public class MInsertOrEditAdFragment
        extends MSendDataFragment
        implements AccountPresenter.Ui {

    /**
     * Request codes for the activities this fragment starts; onActivityResult dispatches on them,
     * and the verification screen uses the literal 9102 in their place.
     */
    public static final int KEY_CATEGORY = 1002;
    public static final int KEY_REGION = 1001;
    private static final int KEY_CHECK_RIGHTS = 1006;
    private static final int KEY_VIEW_IMAGE = 1005;
    private static final int KEY_CHANGE_PASSWORD = 1007;
    private static final int KEY_CHANGE_COORDINATES = 1008;
    /**
     * Page name for the first insertion step, sent by sendStatistics from onStart and again after
     * a successful account check.
     */
    private static final String PAGE_NAME_INSERT_STEP1 = "ad_insertion::step_1::ad_insertion::form";
    private static final int REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER = 1003;

    @BindView (R.id.scroll_view)
    ScrollView mScrollView;
    @BindView (R.id.section_container)
    SectionContainerEx mSectionContainer;
    @BindView (R.id.account_data)
    AllAccountDataEx accountData;
    @BindView (R.id.category)
    SectionChooserButtonEx mCategoryView;
    @BindView (R.id.subject)
    SectionEditTextViewEx mSubjectView;
    @BindView (R.id.uploading_info)
    TextView mUploadingInfoView;
    @BindView (R.id.continue_or_submit_button)
    Button mContinueOrSubmitButton;
    @BindView (R.id.rules)
    TextView mRulesTextView;
    @BindView (R.id.reason)
    TextView mRefusalReasonTextView;
    @BindView (R.id.images_title)
    TextView mImagesTitleTextView;
    @BindView (R.id.gallery)
    Gallery gallery;
    @Inject
    protected LimitsDataSource limitsDataSource;
    @Inject
    protected VerificationHelperImpl verificationHelperImpl;
    /**
     * Form values not held in the top views, keyed by the server parameter names (region, area,
     * category, category_group, type, ad_id, action_id, currency, address, coordinates and
     * per-category parameter ids). It is reassigned on the background thread of
     * initExtraAdParameters and read on the main thread; volatile makes the new reference visible
     * across those threads.
     */
    private volatile HashMap<String, Object> data = new HashMap<>();
    /**
     * Starts as CHECK_ACCOUNT; becomes EDIT_AD when an ad loads, INSERT_AD when account data
     * arrives or the account check succeeds, and LOGIN when a reply reports an active account.
     */
    private AdActionType actionType = AdActionType.CHECK_ACCOUNT;
    /**
     * One entry per image slot up to the max_images preference, filled slots first; null until
     * initImages builds it, and set back to null by refreshData so the next load rebuilds it.
     */
    private ArrayList<AdImageE> images;
    /**
     * Slot opened in the image viewer, or -1 when none; the viewer result is applied to this slot
     * and the value is then reset to -1.
     */
    private int selectedImagePosition = -1;
    private ImagesAdapter imageAdapter;
    /**
     * isAccountExist is true once the sender is known to have an account (signed in, loaded ad or
     * an active account reply) and decides whether getAllParams sends the session token;
     * isAccountAvalilable records an ACCOUNT_AVAILABLE reply and picks the statistics variable.
     */
    private boolean isAccountExist;
    private boolean isAccountAvalilable;
    /**
     * Top views keyed by parameter name (subject, category), filled in initViews; getAllParams
     * sends each one except category, whose id comes from data instead.
     */
    private HashMap<String, SectionParameterEx> views;
    /**
     * Parameter types of the chosen category, cached by getTypes until a reset is asked for.
     */
    private Collection<SectionParameterType> mCategoryTypes;
    /**
     * Map label that replaces the address section in some categories; while it is set, the address
     * sent comes from the address field, not from the section.
     */
    private SectionLabelEx mSearchMap;
    private FullAddress address;
    private SCallback mUploadingStatusCallback;
    /**
     * Keeps onStart from reloading account or ad data on every start; cleared by the first load
     * and set again when the verification screen returns.
     */
    private boolean shouldUpdateAccountData = true;
    /**
     * Holds the subscriptions made in onCreate and checkAdsLimit; cleared in onStop.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();
    private AccountPresenter mAccountPresenter;
    private SCallback initAccountDataCallback;
    /**
     * Filled once in checkAdsLimit from the company_ad preference; only private accounts are
     * checked against the ad limit.
     */
    private Boolean isPrivateAccount;

    public static MInsertOrEditAdFragment getInstance(Bundle args) {
        MInsertOrEditAdFragment fragment = new MInsertOrEditAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks on an IO thread whether phone verification is needed and, if so, starts the
        // verification screen with request code 9102; its result in onActivityResult either allows
        // a reload on the next start or closes the activity. Errors are dropped.
        Disposable disposable = verificationHelperImpl.checkVerificationRequiredObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it.getShouldVerifyPhone()) {
                        startActivityForResult(VerificationActivity.Companion.createVerificationIntent(this), 9102);
                    }
                }, throwable -> {
                    //silently ignore
                });

        this.disposable.add(disposable);

        setHasOptionsMenu(true);
        // Presenter built with this fragment as its Ui, so account data comes back through
        // showAccountData.
        mAccountPresenter = new AccountPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        showHomeButton();
        ACBlocketConnection.getACBlocketConnection();
        // With key_data_for_delete_or_edit in the arguments the ad is edited: a signed-in user
        // loads it at once, others first pass the rights check, whose OK result supplies the
        // password and loads the ad. Without it a new ad is inserted: a signed-in user with a
        // non-zero account id gets account data loaded, and empty image slots are prepared in both
        // insert branches.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key_data_for_delete_or_edit")) {
            SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-modification");
            if (PreferencesUtils.isSignIn()) {
                // Loads only on the first start, so coming back from a chooser activity does not
                // reload and overwrite what the user entered.
                if (shouldUpdateAccountData) {
                    shouldUpdateAccountData = false;
                    initAdLoaderJob(bundle, true);
                }
            } else {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.CHECK_RIGHTS_EDIT);
                intent.putExtra("key_data_for_delete_or_edit", (Parcelable) bundle.getParcelable("key_data_for_delete_or_edit"));
                startActivityForResult(intent, KEY_CHECK_RIGHTS);
            }
        } else {
            if ((PreferencesUtils.getAccountID() != 0) && (PreferencesUtils.isSignIn())) {
                if (shouldUpdateAccountData) {
                    shouldUpdateAccountData = false;
                    uploadAccountData();
                }
                // Custom variable 1 is "3" for a signed-in user and null otherwise;
                // responseTransOkAction later sends "1" or "2" after the account check.
                sendStatistics(PAGE_NAME_INSERT_STEP1, "3");
                mContinueOrSubmitButton.setText(R.string.button_add_ad);
                mRulesTextView.setVisibility(View.VISIBLE);
                SPTAnalyticsUtils.INSTANCE.logAdInsertionScreen();
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-insertion-start");
            } else {
                sendStatistics(PAGE_NAME_INSERT_STEP1, null);
            }
            initImages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the upload status line so it is not left expanded when the screen returns.
        mUploadingInfoView.setVisibility(View.GONE);
    }

    /**
     * Sends an insertion-process page tag with the current account id, the company_ad preference
     * and custom variable 1 set to varID1, which may be null.
     */
    private void sendStatistics(String pageName, String varID1) {
        new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.AD_INSERTION)
                .setPageName(pageName)
                .setImplicationDegree(0)
                .setPageType(AtStatisticsPT.AD_INSERTIONS_PROCESS)
                .setAccountID(PreferencesUtils.getAccountID())
                .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"))
                .setPageCustomVariable("1", varID1)
                .build().sendTag();
    }

    /**
     * Sends the edit-form page tag from the loaded ad; the main category is derived from the
     * category id as text, or from an empty string when the ad has no category.
     */
    private void sendEditAdStatistics(String pageName, AdE adE) {
        String mainCategory = "";
        if (adE.getCategoryID() != null) {
            mainCategory = String.valueOf(adE.getCategoryID());
        }
        new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName(pageName)
                .setImplicationDegree(0)
                .setMainCategory(Controller.getXiTiMainCategory(mainCategory))
                .setAdSource(adE.getExtraAccount() != null ? adE.getExtraAccount().getIsCompanyAd() : null)
                .setAdID(adE.getAdListID())
                .setAdType(adE.getType())
                .setCategory(adE.getCategoryID())
                .setPageType(AtStatisticsPT.AD_MODIFICATION_PROCESS)
                .setAccountID(PreferencesUtils.getAccountID())
                .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"))
                .build().sendTag();
    }

    /**
     * Builds, without sending, an edit-process tag from the data map; callers add variables and
     * send it. The ad type is looked up only when type holds a SectionData, otherwise a null type
     * string is passed, and ad_id must be a Long in data.
     */
    private ATStatistic.Builder getEditAdStatisticsBuilder(String pageName, AtStatisticsPT pageType, String mainCategory) {
        return new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName(pageName)
                .setImplicationDegree(0)
                .setRegion(data.get("region"))
                .setMainCategory(mainCategory)
                .setAdSource(accountData.isCompany())
                .setAdID(data.containsKey("ad_id") ? ((Long) data.get("ad_id")) : null)
                .setAdType(data.containsKey("type") ? AdType.getAdTypeByType(data.get("type") instanceof SectionData ? ((String) ((SectionData) data.get("type")).getValue()) : null) : null)
                .setCategory(data.get("category"))
                .setPageType(pageType)
                .setAccountID(PreferencesUtils.getAccountID())
                .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the gallery so slots changed while the screen was paused show their current
        // state.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the slot list only while images is null, so later calls keep the existing list and
     * ignore their items. Given items are marked filled, then placeholders fill up to max_images:
     * with 3 items and max_images 10, slots 3 to 9 become placeholders built with the loop index.
     * The adapter is recreated on the main thread, but only while the fragment is attached.
     */
    private void initImages(List<AdImageE> items) {
        new AsyncTask<Void, Void, List<AdImageE>>() {
            @Override
            protected List<AdImageE> doInBackground(Void... voids) {
                if (images == null) {
                    images = new ArrayList<>();
                    if (items != null) {
                        for (AdImageE item : items) {
                            item.setEmpty(false);
                            images.add(item);
                        }
                    }

                    // fill the remaining slots with empty placeholders
                    for (long i = images.size(); i < PreferencesUtils.getLongFromSharedPreferences("max_images"); i++) {
                        images.add(new AdImageE("0", "", i));
                    }
                }
                return images;
            }

            @Override
            protected void onPostExecute(List<AdImageE> items) {
                if (getActivity() != null && items != null) {
                    // The gallery title changes only when the first slot holds an image.
                    if (items.size() > 0 && !items.get(0).isEmpty()) {
                        mImagesTitleTextView.setText(getString(R.string.image_gallery_title));
                    }
                    imageAdapter = new ImagesAdapter(getActivity(), R.layout.section_view_pager_rounded_crop_item);
                    imageAdapter.setImages(items);
                    gallery.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    @Override
    protected boolean validateFields() {
        boolean result = true;
        boolean validateResult = accountData.validateFields();
        if (!validateResult) {
            result = false;
        }
        return result;
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("pay_type", "free");
        result.put("currency", "1");

        switch (actionType) {
            // EDIT_AD has no break and falls through into INSERT_AD, so edits also get the token,
            // account data and image ids; the password taken from the arguments is removed again
            // when the signed-in token is used.
            case EDIT_AD:
                Bundle args = getArguments();
                if (args != null && args.containsKey("passwd")) {
                    result.put("passwd", args.get("passwd"));
                }
            case INSERT_AD:
                if (isAccountExist && PreferencesUtils.isSignIn()) {
                    result.put("account_token", PreferencesUtils.getSessionID());
                    result.remove("passwd");
                }
                result.putAll(accountData.getAllData());
                /* a blank company_number is not sent */
                if (result.containsKey("company_number")) {
                    SectionData num = (SectionData) result.get("company_number");
                    if (num != null && num.getValue() != null && ((String) num.getValue()).trim().isEmpty()) {
                        result.remove("company_number");
                    }
                }
                if (images != null) {
                    // Inserts consider every slot; edits at most the first 9, so with 12 slots
                    // only image_id0 to image_id8 can be sent.
                    initImages(result, actionType != AdActionType.EDIT_AD ? images.size() : images.size() > 9 ? 9 : images.size());
                }
                break;
        }
        for (String key : views.keySet()) {
            if (!key.equals("category")) {
                result.put(key, views.get(key).getSectionValue());
            }
        }
        if (data != null) {
            // Current section values are merged into data first, so data and the request hold the
            // same values.
            data.putAll(mSectionContainer.getAllParametersData());
            result.putAll(data);
            // category_group is used only on the device and is not sent.
            result.remove("category_group");

            // A refused ad, or one without a list id, carries action_id from initDataForEdit; both
            // are joined into one id, for example ad_id 55 with action_id 3 becomes R55_3.
            if (result.containsKey("action_id") && result.containsKey("ad_id")) {
                result.put("ad_id", "R" + result.get("ad_id") + "_" + result.get("action_id"));
                result.remove("action_id");
            }
            // currency is always present because of the default put above, so this runs on every
            // request and replaces the index with the string form of its CurrencyType.
            if (result.containsKey("currency")) {
                CurrencyType currencyType = CurrencyType.getCurrencyTypeByIndex((String) result.get("currency"));
                result.put("currency", currencyType.toString());
            }
            // The address picked on the map overrides the section values for address, coordinates
            // and address_tags, but only once at least one coordinate is known.
            if (mSearchMap != null && address != null && address.getCoordinates().size() > 0) {
                result.put("address", address.getAddress());
                result.put("coordinates", address.formCoordinatesString());
                result.put("address_tags", address.formTagsString());
            }
        }
        return result;
    }

    /**
     * Adds image_id0, image_id1 and so on for the leading filled slots and stops at the first
     * empty one: with slots [A, B, empty, C] only A and B are sent. userImagesSize must not exceed
     * images.size().
     */
    private void initImages(Map<String, Object> result, int userImagesSize) {
        if (images != null) {
            for (int i = 0; i < userImagesSize; i++) {
                if (!images.get(i).isEmpty()) {
                    result.put("image_id" + i, images.get(i).getImageID());
                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected void responseTransErrorAction(final ResponseTO response) {
        String refs = "";
        ATStatistic.Builder builder = null;
        if (data.containsKey("category")) {
            refs = Controller.getXiTiMainCategory(data.get("category"));
        }

        switch (actionType) {
            case CHECK_ACCOUNT:
            case INSERT_AD:
                // With a main category of abc the page name reads
                // ad_insertion::form_error::form_error_abc::form_error; an empty or null category
                // drops the suffix.
                builder = new ATStatistic.Builder()
                        .setLevel2(AtStatisticsL2.AD_INSERTION)
                        .setPageName("ad_insertion::form_error::form_error" + (refs != null && refs.length() > 0 ? "_" + refs : "") + "::" + "form_error")
                        .setImplicationDegree(4)
                        .setMainCategory(refs)
                        .setCategory(data.get("category"))
                        .setPageType(AtStatisticsPT.AD_INSERTIONS_PROCESS)
                        .setAdTitle(((String) mSubjectView.getSectionValue().getValue()))
                        .setVerticals(Controller.getXiTiVertical(data.get("category")))
                        .setAccountID(PreferencesUtils.getAccountID())
                        .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"));
                break;
            case EDIT_AD:
                builder = getEditAdStatisticsBuilder("ad_modification::form_error::form_error::form_error", AtStatisticsPT.AD_MODIFICATION_PROCESS, refs);
                break;
        }
        if (response.getErrors() != null) {
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    for (ResponseErrorItemTO item : response.getErrors()) {
                        String key = item.getError();
                        if (key != null) {
                            // Each error goes to the first owner that takes it: the account block
                            // (setError returns false for keys that are not its own), the map
                            // label for address, a top view, and otherwise the section container.
                            if (!accountData.setError(key, item.getErrorLabel())) {
                                if (mSearchMap != null && key.equals("address")) {
                                    mSearchMap.setErrorText(item.getErrorLabel());
                                } else if (views.containsKey(key)) {
                                    views.get(key).setErrorText(item.getErrorLabel());
                                } else {
                                    mSectionContainer.setSectionError(key, item.getErrorLabel());
                                }
                            }
                        }
                    }
                }
            });
            if (builder != null) {
                for (ResponseErrorItemTO item : response.getErrors()) {
                    builder.setPageCustomVariable(Controller.getXiTiPageCustomVariableID_IA(item.getError()), item.getErrorLabel());
                }
            }
        } else if (response != null && response.getError() != null) {
            showErrorDialogWithLinks(response, accountData.getEmail());
        } else {
            showDefaultErrorDialog();
        }
        if (builder != null) {
            builder.build().sendTag();
        }
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        super.responseTransOkAction(response);
        String refs = Controller.getXiTiMainCategory(data.get("category"));
        String linkch = (refs != null && refs.length() > 0 ? "_" + refs : "");
        final ATStatistic.Builder builder;
        switch (actionType) {
            case CHECK_ACCOUNT:
                actionType = AdActionType.INSERT_AD;
                // Custom variable 1 is "1" when the account was reported available and "2"
                // otherwise.
                sendStatistics(PAGE_NAME_INSERT_STEP1, isAccountAvalilable ? "1" : "2");
                break;
            case INSERT_AD:
                builder = new ATStatistic
                        .Builder()
                        .setLevel2(AtStatisticsL2.AD_INSERTION)
                        .setPageName(
                                "ad_insertion::confirmation::confirmation" + linkch + "::" + "confirmation" + linkch)
                        .setImplicationDegree(0)
                        .setRegion(data.get("region"))
                        .setMainCategory(linkch)
                        .setAdType(data.containsKey("type") ? AdType.getAdTypeByType((String) ((SectionData) data.get("type")).getValue()) : null)
                        .setCategory(data.get("category"))
                        .setAdSource(data.get("company_ad") != null ? (Boolean) data.get("company_ad") : null)
                        .setPageType(AtStatisticsPT.AD_INSERTIO_CONFIRMATION)
                        .setAdTitle(((String) mSubjectView.getSectionValue().getValue()))
                        .setVerticals(Controller.getXiTiVertical(data.get("category")))
                        .setAccountID(PreferencesUtils.getAccountID())
                        .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"));
                // Custom variable 1 is "3" for an existing account, else "1" when the account was
                // available, else "2".
                String xiTiParam2 = "2";
                if (isAccountExist) {
                    xiTiParam2 = "3";
                } else if (isAccountAvalilable) {
                    xiTiParam2 = "1";
                }
                builder.setPageCustomVariable("1", xiTiParam2)
                        .setCustomTreeStructure(Controller.getXiTiCustomTreeStructure(data.get("category"), ATStatisticsCTSPage.AD_INSERTION_FORM))
                        .build().sendTag();

                // Merges the entered account fields into the stored account before the screen
                // closes.
                updateAccount();

                // This ad object only feeds the confirmation analytics event; its price is left
                // blank and its type and currency fall back to AdType.a and BYR.
                AdE ad = new AdE();
                ad.setCategoryName(mCategoryView.getSectionValue().getName());
                ad.setSubject(mSubjectView.getSectionValue().getName());
                ad.setType(data.containsKey("type") ? AdType.getAdTypeByType((String) ((SectionData) data.get("type")).getValue()) : AdType.a);
                ad.setCurrency(data.containsKey("currency") ? CurrencyType.getCurrencyType((String) data.get("currency")) : CurrencyType.BYR);
                ad.setPrice("");

                AdExtraAccountE accountE = new AdExtraAccountE();
                accountE.setIsCompanyAd(accountData.isCompany());
                accountE.setAccountID(accountData.getUserAccountID());
                ad.setExtraAccount(accountE);

                SPTAnalyticsUtils.INSTANCE.logAdInsertionConfirmation(ad);

                ((BaseActivity) getActivity()).hideSoftKeyboard();
                Intent intent = new Intent();
                // The caller learns whether the ad waits for payment, when the reply reports the
                // limit exceeded, or for moderation; a reply of another type returns no status.
                if (response instanceof InsertNewAdTO) {
                    MAfterInsertAdFragment.Status status;
                    if (((InsertNewAdTO) response).isLimitExceed()) {
                        status = MAfterInsertAdFragment.Status.STATUS_WAIT_PAY;
                    } else {
                        status = MAfterInsertAdFragment.Status.STATUS_WAIT_MODERATION;
                    }
                    intent.putExtra("key_after_insert_ad_status", status);
                    logClickSolraNor(status == MAfterInsertAdFragment.Status.STATUS_WAIT_PAY);
                }
                getActivity().setResult(-1, intent);
                getActivity().finish();
                break;
            case EDIT_AD:
                builder = getEditAdStatisticsBuilder("ad_modification::confirmation::confirmation::confirmation", AtStatisticsPT.AD_MODIFICATION_CONFIRMATION, linkch);
                builder.build().sendTag();
                ((BaseActivity) getActivity()).hideSoftKeyboard();
                Intent MyAdEIntent = new Intent();
                MyAdEIntent.putExtra("key_after_insert_ad_status", MAfterInsertAdFragment.Status.STATUS_WAIT_MODERATION);
                getActivity().setResult(-1, MyAdEIntent);
                // The edit result is set before the dialog, and the activity closes only when the
                // non-cancelable dialog's OK is pressed; the builder's show is posted to the main
                // thread.
                updateUIPost(new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setMessage(R.string.edit_message_info)
                        .setPositiveButton(R.string.button_ok, (dialog, which) -> getActivity().finish())::show);
                break;
        }
    }

    private void logClickSolraNor(boolean clickBundle) {
        // Click tag for publishing, with the category id and whether the ad went above the limit.
        ATStatistic.sendActionClick(ATParams.clicType.action, "publish_ad", String.valueOf(getSubcategoryId()), "above_limit_" + clickBundle, "ad_insertion");
    }

    private void updateAccount() {
        // Copies the entered account fields into the stored record with the same non-zero account
        // id, filling only fields that are empty there; without a stored record nothing is
        // written, and a database error is only printed.
        try {
            UserAccountE itemJob = accountData.getAccount();
            if (itemJob.getAccountID() != null && itemJob.getAccountID() != 0) {
                UserAccountE itemDB = UserAccountEDao.getItemByAccountID(itemJob.getAccountID());
                if (itemDB != null) {
                    itemDB.updateOnlyEmptyFields(itemJob);
                    UserAccountEDao.merge(itemDB);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void clearAllErrorTitles() {
        accountData.clearAllErrorTitles();
        for (SectionParameterEx view : views.values()) {
            view.clearErrorTitle();
        }
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> result, SCallback callback, SCallback updUI) {
        Job job = null;
        switch (actionType) {
            case CHECK_ACCOUNT:
            case INSERT_AD:
            case EDIT_AD:
                job = new InsertNewAdJob(result, actionType.getType(), callback, new SCallback() {
                    @Override
                    public void run(Object resultObj) {
                        if (resultObj != null) {
                            InsertNewAdTO data = (InsertNewAdTO) resultObj;
                            validateResponse(data);
                        }
                        if (updUI != null) {
                            updUI.run(resultObj);
                        }
                    }
                });
                break;
        }
        return job;
    }

    /**
     * Acts on the account status of a reply; without a status nothing changes. ACCOUNT_ACTIVE
     * marks the account as existing and switches to LOGIN; each other listed status shows the
     * fields for an account still to be created, and isAccountAvalilable becomes true only for
     * ACCOUNT_AVAILABLE. State changes are posted to the main thread.
     */
    private void validateResponse(final InsertNewAdTO data) {
        if (data.getAccountStatus() != null) {
            switch (data.getAccountStatus()) {
                case ACCOUNT_ACTIVE:
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            isAccountExist = true;
                            actionType = AdActionType.LOGIN;
                        }
                    });
                    AdE ad = new AdE();
                    ad.setCategoryName(mCategoryView.getSectionValue().getName());
                    ad.setSubject(mSubjectView.getSectionValue().getName());
                    ad.setType(getAdType());
                    ad.setCurrency(CurrencyType.BYR);

                    AdExtraAccountE accountE = new AdExtraAccountE();
                    accountE.setIsCompanyAd(accountData.isCompany());
                    accountE.setAccountID(accountData.getUserAccountID());
                    ad.setExtraAccount(accountE);
                    break;
                case ACCOUNT_AVAILABLE:
                case ACCOUNT_UNVERIFIED:
                case ACCOUNT_CLOSED:
                case ACCOUNT_BLOCKED:
                case ACCOUNT_EXISTS:
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            isAccountAvalilable = data.getAccountStatus().equals(AccountStatus.ACCOUNT_AVAILABLE);
                            mContinueOrSubmitButton.setText(R.string.button_add_ad);
                            mRulesTextView.setVisibility(View.VISIBLE);
                            initNotExistAccountDataFields();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View mRootView) {
        super.initComponents(inflater, mRootView);
        splash = (LinearLayout) mRootView.findViewById(R.id.splash);
        mSwipeRefreshLayout.setEnabled(false);
        Bundle args = getArguments();
        if (args != null && args.containsKey("key_data_for_delete_or_edit")) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        initViews();
    }

    @Override
    protected void initListeners() {
        mUploadingStatusCallback = new SCallback() {
            @Override
            public void run(final Object obj) {
                updateUIPost(new Runnable() {
                    @Override
                    public void run() {
                        // NO_INTERNET and ERROR hide progress and show an error; any other status
                        // shows progress and its text, START expands the status line, and FINISH
                        // collapses it and hides progress. A null status does nothing.
                        if (obj != null) {
                            UploadingFilterStatus status = (UploadingFilterStatus) obj;
                            if (!status.equals(UploadingFilterStatus.NO_INTERNET) && !status.equals(UploadingFilterStatus.ERROR)) {
                                updateUI(ProgressStatus.SHOW);
                                mUploadingInfoView.setText(status.getStatus());
                                if (status.equals(UploadingFilterStatus.START) || status.equals(UploadingFilterStatus.FINISH)) {
                                    AnimationUtil.expandOrCollapseView(mUploadingInfoView, status.equals(UploadingFilterStatus.START));
                                    if (status.equals(UploadingFilterStatus.FINISH)) {
                                        updateUI(ProgressStatus.HIDE);
                                    }
                                }
                            } else {
                                updateUI(ProgressStatus.HIDE);
                                showDefaultErrorDialog();
                            }
                        }
                    }
                });
            }
        };
        // The first callback shows dialogs requested by the account block; the second opens the
        // region chooser preset with the current region and area, answered under KEY_REGION.
        accountData.initCallbacks(new SCallback() {
            @Override
            public void run(Object data) {
                if (data != null) {
                    showDialog((DataForShowDialog) data);
                }
            }
        }, new SCallback() {
            @Override
            public void run(Object data) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_REGION_IA_LIST);
                intent.putExtra("region", ((Long) MInsertOrEditAdFragment.this.data.get("region")));
                intent.putExtra("area", ((Long) MInsertOrEditAdFragment.this.data.get("area")));
                startActivityForResult(intent, KEY_REGION);
            }
        });

        mCategoryView.setChangeListener(new SCallback() {
            @Override
            public void run(Object data) {
                // The view is disabled only while the chooser intent is built and launched, then
                // enabled again.
                mCategoryView.setEnabled(false);
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("subject", ((String) mSubjectView.getSectionValue().getValue()));
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_CATEGORY_IA_LIST);
                intent.putExtra("category_group", ((Long) MInsertOrEditAdFragment.this.data.get("category_group")));
                intent.putExtra("category", ((Long) MInsertOrEditAdFragment.this.data.get("category")));
                startActivityForResult(intent, KEY_CATEGORY);
                mCategoryView.setEnabled(true);
            }
        });

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // An empty slot starts adding photos after a connection check and a permission
                // check; a filled slot opens the viewer and remembers its position for the
                // KEY_VIEW_IMAGE result.
                if (imageAdapter.isEmpty(position)) {
                    if (!checkInternetConnection()) {
                        return;
                    }
                    ATStatistic.sendActionClick("Ad_an_image::Ad_an_image::Ad_an_image::Ad_an_image", ATParams.clicType.action);
                    if (Controller.requestPermissionsForChooseImages(MInsertOrEditAdFragment.this)) {
                        chooseImages();
                    }
                } else {
                    selectedImagePosition = position;
                    AdImageE item = ((AdImageE) imageAdapter.getItem(position));
                    Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                    intent.putExtra("key_image_url", item != null ? item.getImageUrl() : null);
                    intent.putExtra("key_list_item_position", position);
                    startActivityForResult(intent, KEY_VIEW_IMAGE);
                }
            }
        });

        mContinueOrSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-insertion-submit");
                sendData();
            }
        });

        // Run when the account info job finishes: the presenter is asked to refresh and progress
        // is hidden, both on the main thread.
        initAccountDataCallback = new SCallback() {
            @Override
            public void run(Object data) {
                updateUIPost(new Runnable() {
                    @Override
                    public void run() {
                        mAccountPresenter.update();
                        updateUI(ProgressStatus.HIDE);
                    }
                });
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Controller.checkRequestPermissionsResult(requestCode, 47, grantResults)) {
            chooseImages();
        }
    }

    /**
     * Opens the photo chooser limited to the free slots: with max_images 10 and 4 filled slots it
     * allows 6. The picked photos come back under REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER.
     */
    private void chooseImages() {
        ATStatistic.sendActionClick("add_photo::" + (!actionType.equals(AdActionType.EDIT_AD) ? "in_ad_insert" : "in_ad_edit") + "::from_album::add_image", ATParams.clicType.action);
        int userImagesSize = 0;
        for (AdImageE item : images) {
            if (!item.isEmpty()) {
                userImagesSize++;
            }
        }
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-deactivation");
        Intent intent = new Intent(getActivity(), AdditionalActivity.class);
        intent.putExtra("key_module_type", (Parcelable) ModuleType.PHOTO_CHOOSER);
        intent.putExtra("max_images", PreferencesUtils.getLongFromSharedPreferences("max_images").intValue() - userImagesSize);
        startActivityForResult(intent, REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER);
    }

    /**
     * Opens a draggable map on the current address; the chosen address returns under
     * KEY_CHANGE_COORDINATES.
     */
    private void openMap() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("is_draggable", true);
        startActivityForResult(intent, KEY_CHANGE_COORDINATES);
    }

    /**
     * For users who are not signed in, offers a password change that passes the password from the
     * arguments; the new password is kept in data as new_passwd.
     */
    private void initPasswordButton() {
        accountData.showChangePasswordButton();
        accountData.setChangePusswordButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.CHANGE_PASSWORD_AD);
                intent.putExtra("passwd", getArguments().getString("passwd"));
                startActivityForResult(intent, KEY_CHANGE_PASSWORD);
            }
        });
    }

    /**
     * Registers the top views by parameter name and turns links in the rules text into openings of
     * the module each maps to; a link with no module does nothing.
     */
    private void initViews() {
        views = new HashMap<String, SectionParameterEx>(2);
        views.put("subject", mSubjectView);
        views.put("category", mCategoryView);
        String principalRules = getString(R.string.reg_agreement_title_3);
        String dopRules = getString(R.string.reg_agreement_title_2);
        Controller.initTextWithRefs(mRulesTextView, principalRules + "\n" + dopRules, new SCallback() {
            @Override
            public void run(Object data) {
                if (data != null) {
                    String link = (String) data;
                    ModuleType moduleType = Controller.getModuleTypeByAppLink(link);
                    if (moduleType != null) {
                        startAdditionalActivity(moduleType);
                    }
                }
            }
        });
    }

    @Override
    public boolean checkInternetConnection() {
        if (!InternetUtils.isOnline()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showNoInternetErrorDialog();
                }
            }, 1000);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {

            case KEY_CHECK_RIGHTS:
                // Cancelling the rights check leaves the screen; success stores the returned
                // password in the arguments, where getAllParams and the loader read it, and loads
                // the ad without the extra check.
                if (resultCode == 0) {
                    onHomeButtonClickAction();
                } else if (resultCode == -1) {
                    if (intent != null) {
                        getArguments().putString("passwd", intent.getStringExtra("passwd"));
                    }
                    initAdLoaderJob(getArguments(), false);
                }
                break;
            case KEY_REGION:
                if (resultCode == -1 && intent != null) {
                    data.put("region", intent.getLongExtra("region", 0));
                    data.put("area", intent.getLongExtra("area", 0));
                    accountData.setRegion(intent);
                }
                break;
            case KEY_CATEGORY:
                if (resultCode == -1 && intent != null) {
                    // Offline, the chosen category is dropped and the previous one stays.
                    // Otherwise category and group go into data, the label updates, the account
                    // block adapts to the group, and the sections are rebuilt with data and ad
                    // type reset.
                    if (checkInternetConnection()) {
                        data.put("category", intent.getLongExtra("category", 0));
                        data.put("category_group", intent.getLongExtra("category_group", 0));
                        mCategoryView.setSectionValue(new SectionData(intent.getStringExtra("category_name")));
                        mCategoryView.clearErrorTitle();
                        accountData.showMintorgFields((Long) data.get("category_group"), (Long) data.get("category"));
                        initExtraAdParameters(true, true, (Long) data.get("category"));
                    }
                }
                break;
            case REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER:
                if (resultCode == -1) {
                    // The checked photo URIs are uploaded; a null list shows the default error.
                    sendImages(intent.getStringArrayListExtra("checked_photos"));
                }
                break;
            case KEY_VIEW_IMAGE:
                if (resultCode == -1) {
                    if (intent != null && selectedImagePosition != -1) {
                        // Code 1 deletes the slot, code 2 moves it to the front and scrolls the
                        // gallery there; any other code only resets the selection.
                        int code = intent.getIntExtra("key_image_viewer_result", 0);
                        switch (code) {
                            case 1:
                                ATStatistic.sendActionClick("remove_photo::" + (actionType.equals(AdActionType.EDIT_AD) ? "in_ad_edit" : "in_ad_insert") + "::remove_photo::remove_photo", ATParams.clicType.action);
                                imageAdapter.deleteItem(selectedImagePosition);
                                break;
                            case 2:
                                ATStatistic.sendActionClick("make_photo_the_first::" + (actionType.equals(AdActionType.EDIT_AD) ? "in_ad_edit" : "in_ad_insert") + "::make_photo_the_first::make_photo_the_first", ATParams.clicType.action);
                                if (imageAdapter != null && gallery != null) {
                                    imageAdapter.swapAndMakeGeneral(selectedImagePosition);
                                    imageAdapter.notifyDataSetChanged();
                                    gallery.setSelection(0);
                                }
                                break;
                        }
                        selectedImagePosition = -1;
                    }
                }
                break;
            case KEY_CHANGE_PASSWORD:
                if (resultCode == -1 && intent != null) {
                    String newPasswd = intent.getStringExtra("new_passwd");
                    data.put("new_passwd", newPasswd);
                }
                break;
            case KEY_CHANGE_COORDINATES:
                if (resultCode == -1 && intent != null) {
                    // The map result replaces the whole address, coordinates and tags included,
                    // which getAllParams later sends.
                    address = (FullAddress) intent.getSerializableExtra("address");
                    if (mSearchMap != null) {
                        mSearchMap.setText(address.getAddress());
                    }
                }
                break;
            // Result of the verification screen started in onCreate: the next onStart may load
            // data again, and any result other than OK closes the activity.
            case 9102:
                shouldUpdateAccountData = true;
                if (resultCode != -1) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Turns the chooser's URI strings into Uri objects before uploading them.
     */
    private void sendImages(ArrayList<String> checkedItems) {
        if (checkedItems != null) {
            List<Uri> uris = new ArrayList<Uri>();
            for (String item : checkedItems) {
                uris.add(Uri.parse(item));
            }
            this.sendImage(uris);
        } else {
            showDefaultErrorDialog();
        }
    }

    /**
     * Uploads the photos through a queued UploadImageJob followed by a start of SyncService. Each
     * uploaded image that has an id is added to the adapter as it arrives, and the gallery jumps
     * to its position on the main thread; progress hides when the job's final callback runs.
     * Offline, nothing is queued.
     */
    private void sendImage(List<Uri> photoUri) {
        if (checkInternetConnection()) {
            UploadImageJob itemJob = new UploadImageJob(photoUri, ModuleType.INSERT_NEW_AD, startCallback, new SCallback() {
                @Override
                public void run(Object data) {
                    updateUI(ProgressStatus.HIDE);
                }
            });
            itemJob.setOnProgressListener(new UploadImageJob.OnProgressListener() {
                @Override
                public void onProgressUpdated(final AdImageE item) {
                    if (item.getImageID() != null) {
                        final int position = imageAdapter.addItem(item);
                        updateUIPost(new Runnable() {
                            @Override
                            public void run() {
                                if (imageAdapter != null && gallery != null) {
                                    mImagesTitleTextView.setText(getString(R.string.image_gallery_title));
                                    imageAdapter.notifyDataSetChanged();
                                    gallery.setSelection(position);
                                }
                            }
                        });
                    }
                }
            });
            JobQueue.getInstance().addNewJob(itemJob);
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    /**
     * Rebuilds the category sections. In the background it optionally resets data (and the ad
     * type), loads the parameter types and builds the parameter list from data; on the main thread
     * it replaces all sections, swaps in the map label where needed and runs the ad limit check.
     * isNeedResetAdType also makes getTypes reload the types.
     */
    public void initExtraAdParameters(final boolean isNeedResetData, final boolean isNeedResetAdType, final long categoryId) {
        new AsyncTask<Void, Void, List<SectionParameter>>() {
            @Override
            protected List<SectionParameter> doInBackground(Void... voids) {
                updateUI(ProgressStatus.SHOW);
                if (isNeedResetData) {
                    data = Controller.initAdExtraParametersData(data, isNeedResetAdType);
                }
                return Controller.getAdExtraParameters(getTypes(isNeedResetAdType), data, accountData.isCompany());
            }

            @Override
            protected void onPostExecute(List<SectionParameter> parameters) {
                if (getActivity() != null) {
                    clearAllCategoryParameters();
                    SectionFiltersAdapter filtersAdapter = new SectionFiltersAdapter(mSectionContainer, getActivity());
                    // When a section reports a change, its values are saved into data and the
                    // sections are rebuilt with data reset but the ad type kept, so the list
                    // follows the changed values.
                    filtersAdapter.initDataAndParameters(parameters, data, new SCallback() {
                        @Override
                        public void run(Object data) {
                            MInsertOrEditAdFragment.this.data.putAll(mSectionContainer.getAllParametersData());
                            mSectionContainer.setVisibility(View.GONE);
                            initExtraAdParameters(true, false, categoryId);
                        }
                    }, actionType);
                    filtersAdapter.refreshViews();

                    boolean needShowMap = mSectionContainer.isContainSection("address");
                    if (needShowMap) {
                        if (data.containsKey("category")) {
                            Long category = ((Long) data.get("category"));
                            // in these categories the address is picked on a map
                            if (category.equals(1120L) || category.equals(1010L) || category.equals(1020L) || category.equals(1030L) || category.equals(1040L) || category.equals(1050L) || category.equals(1080L)) {
                                mSearchMap = new SectionLabelEx(getActivity());
                                mSearchMap.setOnClickListener(view -> openMap());

                                mSectionContainer.replaceSection("address", mSearchMap);
                                String addr = "";
                                List<Double> coor = new ArrayList<Double>();
                                if (data.containsKey("address")) {
                                    addr = (((SectionData) data.get("address")).getValue()).toString();
                                }
                                if (data.containsKey("coordinates")) {
                                    // Coordinates are stored as comma-separated text: "1.5,2.5"
                                    // gives [1.5, 2.5], parts after the second are ignored, and a
                                    // single part leaves the list empty.
                                    String coordinates = (((SectionData) data.get("coordinates")).getValue()).toString();
                                    String[] parts = coordinates.split(",");
                                    if (parts.length > 1) {
                                        coor.add(Double.valueOf(parts[0]));
                                        coor.add(Double.valueOf(parts[1]));
                                    }
                                }

                                List<String> tags = new ArrayList<String>();
                                if (data.containsKey("address_tags")) {
                                    // Tags are comma-separated in the same way; Arrays.asList
                                    // gives a fixed-size list.
                                    tags = Arrays.asList((((SectionData) data.get("address_tags")).getValue()).toString().split(","));
                                }
                                address = new FullAddress(addr, coor, tags);
                                mSearchMap.setText(addr);
                            }
                        }
                    }
                    AnimationUtil.expandOrCollapseView(mSectionContainer, mSectionContainer.getChildCount() > 0);
                }
                // The limit check and hiding progress run even when the fragment is no longer
                // attached.
                checkAdsLimit(categoryId);
                updateUI(ProgressStatus.HIDE);
            }
        }.execute();
    }

    private void checkAdsLimit(final Long categoryId) {

        // Computed once, so a preference change after the first check is not picked up by this
        // fragment.
        if (isPrivateAccount == null) {
            isPrivateAccount = !PreferencesUtils.getBooleanFromSharedPreferences("company_ad");
        }

        // Only a private account inserting a new ad is checked; progress shows on subscribe and
        // hides when the request ends either way.
        if (actionType == AdActionType.INSERT_AD && isPrivateAccount) {
            Disposable disposable = limitsDataSource.availableLimitSlot(categoryId, getAdType())
                    .doFinally(() -> updateUI(ProgressStatus.HIDE))
                    .doOnSubscribe(disposable1 -> updateUI(ProgressStatus.SHOW))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(availableLimitSlot -> {
                        // A null limit flag counts as not exceeded; both branches log the category
                        // choice with the outcome.
                        if (availableLimitSlot.getLimitExceed() != null && availableLimitSlot.getLimitExceed()) {
                            showAdsLimitAlert();
                            logChooseCategory(true, getSubcategoryId());
                        } else {
                            logChooseCategory(false, getSubcategoryId());
                        }
                    }, e -> {
                        // Errors are only logged, so the form stays usable without a limit answer.
                        Timber.e(e);
                    });
            this.disposable.add(disposable);
        }
    }

    private void logChooseCategory(boolean aboveLimit, Long id) {
        ATStatistic.sendActionClick(ATParams.clicType.action, "select_category", String.valueOf(id), "above_limit_" + aboveLimit, "ad_insertion");
    }

    /**
     * The page tag is sent only when a category is set; the other analytics event is sent in every
     * case.
     */
    private void logShowLimitsPopup() {
        ATStatistic.Builder builder = new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.AD_INSERTION)
                .setPageName("AboveLimit_PopUp")
                .setCategory(getSubcategoryId())
                .setAccountID(PreferencesUtils.getAccountID());

        if (getCategoryId() != null) {
            builder.setMainCategory(getCategoryId().toString()).build().sendTag();
        }
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("AboveLimit_PopUp");
    }

    /**
     * Type from data, or AdType.a when none has been chosen yet.
     */
    private AdType getAdType() {
        return data.containsKey("type") ? AdType.getAdTypeByType((String) ((SectionData) data.get("type")).getValue()) : AdType.a;
    }

    /**
     * Shows the limit dialog with an info link, a purchase button that also closes the dialog, and
     * a close button; nothing happens when the fragment has no context.
     */
    private void showAdsLimitAlert() {
        if (getContext() == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_bundle_ads_limit, null, false);
        rootView.findViewById(R.id.infoButton).setOnClickListener(view -> startBundleAdsLimitInfo());
        rootView.findViewById(R.id.buyBundle).setOnClickListener(view -> {
            if (getSubcategoryId() != null) {
                ATStatistic.sendActionClick(ATParams.clicType.action, "payments", "limit_packages", getSubcategoryId().toString(), "pop-up");
            }
            startBuyBundleActivity();
            dialog.dismiss();
        });
        rootView.findViewById(by.zalrezo.adview.R.id.close).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setView(rootView);
        dialog.show();
        logShowLimitsPopup();
    }

    /**
     * Opens the bundle purchase with category_group as the main category and category as the
     * subcategory, either of which may be null.
     */
    private void startBuyBundleActivity() {
        Long mainCategory = data.containsKey("category_group") ? (Long) data.get("category_group") : null;
        Long subCategory = getSubcategoryId();
        Intent intent = new Intent(getActivity(), AdditionalActivity.class);
        intent.putExtra("key_module_type", (Parcelable) ModuleType.BUNDLE_ADS);
        intent.putExtras(BundleAds.getBundlePaymentsArgs(mainCategory, subCategory));
        startActivity(intent);
    }

    /**
     * Returns the category id from data, or null before a category is chosen.
     */
    private Long getSubcategoryId() {
        return data.containsKey("category") ? ((Long) data.get("category")) : null;
    }

    /**
     * Returns the same value as getSubcategoryId: the category id from data, or null.
     */
    private Long getCategoryId() {
        return data.containsKey("category") ? ((Long) data.get("category")) : null;
    }

    /**
     * Opens the bundle module with the backend's information page for bundles.
     */
    private void startBundleAdsLimitInfo() {
        Intent intent = new Intent(getActivity(), AdditionalActivity.class);
        intent.putExtra("key_module_type", (Parcelable) ModuleType.BUNDLE_ADS);
        intent.putExtra("key_description_url", BackendParams.getBUNDLES_INFO_URL());
        startActivity(intent);
    }

    /**
     * Returns the cached types unless none are cached or a reset is asked for. Reloading runs
     * CategoryParamsJob directly with execute, from the background half of initExtraAdParameters,
     * and takes its types; without a category the result is null.
     */
    private Collection<SectionParameterType> getTypes(boolean isNeedResetTypes) {
        if (mCategoryTypes == null || mCategoryTypes.size() == 0 || isNeedResetTypes) {
            mCategoryTypes = null;
            if (data != null && data.containsKey("category")) {
                CategoryParamsJob categoryParamsJob = new CategoryParamsJob((Long) data.get("category"), CategoryParameterType.NEWAD, PreferencesUtils.getLang(), startCallback, null, mUploadingStatusCallback);
                categoryParamsJob.execute();
                mCategoryTypes = categoryParamsJob.getTypes();
            }
        }
        return mCategoryTypes;
    }

    /**
     * Removes every section and hides the container until the rebuild shows it again.
     */
    private void clearAllCategoryParameters() {
        mSectionContainer.removeAllSections();
        mSectionContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        for (String key : views.keySet()) {
            bundle.putString(key, (String) views.get(key).getSectionValue().getValue());
        }
        data.putAll(mSectionContainer.getAllParametersData());

        // The map address replaces the section entries in data, as SectionData in the same string
        // form that is sent, so the parameter rebuild can read them after a restore. Without a
        // picked point (fewer than two coordinates) the entries in data are left as they are.
        if (mSearchMap != null && address != null && address.getCoordinates().size() > 1) {
            data.put("address", new SectionData(address.getAddress() != null ? address.getAddress() : ""));
            data.put("coordinates", new SectionData(address.formCoordinatesString()));
            data.put("address_tags", new SectionData(address.formTagsString()));
        }
        bundle.putParcelable("action_type", actionType);
        bundle.putInt("position", selectedImagePosition);
        bundle.putParcelableArrayList("images", images);
        bundle.putSerializable("data", data);
        bundle.putBoolean("isAccountExist", isAccountExist);
        bundle.putString("refusalReason", mRefusalReasonTextView.getText().toString());
        accountData.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            actionType = (AdActionType) savedInstanceState.getParcelable("action_type");
            selectedImagePosition = savedInstanceState.getInt("position");
            // images is replaced before initImages runs, so the saved slots are kept instead of
            // fresh placeholders.
            images = new ArrayList<>();
            if (savedInstanceState.containsKey("images")) {
                images.addAll(savedInstanceState.getParcelableArrayList("images"));
            }

            data = new HashMap<String, Object>();
            if (savedInstanceState.containsKey("data")) {
                data = (HashMap<String, Object>) savedInstanceState.getSerializable("data");
            }
            isAccountExist = savedInstanceState.getBoolean("isAccountExist");
            accountData.onViewStateRestored(savedInstanceState);
            accountData.showMintorgFields((Long) data.get("category_group"), (Long) data.get("category"));
            initImages(images);
            Object value = data.get("category");

            // Sections are rebuilt from the restored data without resetting it; 0 is passed when
            // no category is stored.
            initExtraAdParameters(false, false, value != null ? (Long) value : 0);
            if (actionType != null) {
                switch (actionType) {
                    case EDIT_AD:
                        initExistAccountDataFields(true);
                        initDataFieldsByRefusalReason(savedInstanceState.getString("refusalReason"));
                        if (!PreferencesUtils.isSignIn()) {
                            initPasswordButton();
                        }
                        mContinueOrSubmitButton.setText(R.string.button_add_ad);
                        break;
                    case INSERT_AD:
                        if (isAccountExist) {
                            initExistAccountDataFields(false);
                        } else {
                            initNotExistAccountDataFields();
                        }
                        mContinueOrSubmitButton.setText(R.string.button_add_ad);
                        break;
                }
            }
            for (String key : views.keySet()) {
                String savedValue = savedInstanceState.getString(key);
                if (savedValue != null) {
                    views.get(key).setSectionValue(new SectionData(savedValue));
                }
            }
            if (address != null && mSearchMap != null && data != null) {
                address = new FullAddress(((SectionData) data.get("address")).getValue().toString(), address.getCoordinates(), address.getTags());
            }
        }

    }

    /**
     * Loads the ad for editing. The bundle, normally the fragment arguments, gets the session
     * token and the check flag written into it, and key_is_from_my_ads is forced false when absent
     * or when ad_list_id is 0. Success fills the form on the main thread; an error reply is shown
     * and then closes the activity, other failures show the default error, and a null failure
     * result does nothing.
     */
    private void initAdLoaderJob(Bundle bundle, boolean isNeedCheck) {
        if (checkInternetConnection()) {
            bundle.putString("account_token", PreferencesUtils.getSessionID());
            bundle.putBoolean("key_is_need_check", isNeedCheck);
            if (!bundle.containsKey("key_is_from_my_ads") || bundle.getLong("ad_list_id") == 0) {
                bundle.putBoolean("key_is_from_my_ads", false);
            }
            AdLoaderJob itemJob = new AdLoaderJob(bundle, startCallback, new SCallback() {
                @Override
                public void run(final Object obj) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            initAdData((AdE) obj);
                            updateUI(ProgressStatus.HIDE);
                        }
                    });
                }
            }, new SCallback() {
                @Override
                public void run(Object resultObj) {
                    if (resultObj != null) {
                        ResponseTO responseTO = ((ResponseTO) resultObj);
                        if (responseTO != null && responseTO.getError() != null) {
                            showDialog(getDialogMessage(responseTO), new SCallback() {
                                @Override
                                public void run(Object data) {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            });
                        } else {
                            showDefaultErrorDialog();
                        }
                    }
                }
            });
            JobQueue.getInstance().addNewJob(itemJob);
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    /**
     * Switches to EDIT_AD and fills the form from the loaded ad: account block, region and area,
     * texts, refusal state, data map, images and sections. A null ad changes nothing.
     */
    private void initAdData(AdE obj) {
        if (obj != null) {
            final AdE ad;
            ad = (AdE) obj;
            isAccountExist = true;

            actionType = AdActionType.EDIT_AD;
            mContinueOrSubmitButton.setText(R.string.button_add_ad);
            mRulesTextView.setVisibility(View.VISIBLE);

            initExistAccountDataFields(true);
            AdExtraAccountE adExtraAccount = ad.getExtraAccount();
            if (adExtraAccount != null) {
                accountData.initData(adExtraAccount, false);
                // A region or area of 0 is stored as null, so no zero id reaches the request.
                data.put("region", (accountData.getRegionID() != null && !accountData.getRegionID().equals(0L)) ? accountData.getRegionID() : null);
                data.put("area", (accountData.getAreaID() != null && !accountData.getAreaID().equals(0L)) ? accountData.getAreaID() : null);
                // Signed-in users have the ad's email saved to preferences; others get the
                // password change button.
                if (PreferencesUtils.isSignIn()) {
                    PreferencesUtils.saveObjectToSharedPreferences("email", adExtraAccount.getEmail());
                } else {
                    initPasswordButton();
                }
            }
            mSubjectView.setSectionValue(new SectionData(ad.getSubject()));
            mCategoryView.setSectionValue(new SectionData(ad.getCategoryName()));
            initDataFieldsByRefusalReason(ad.getRefusalReason());

            initDataForEdit(ad);
            // initImages builds slots from the ad only while images is null, as on the first load
            // or after refreshData.
            initImages((ArrayList<AdImageE>) ad.getImages());
            initExtraAdParameters(false, false, ad.getCategoryID());
            sendEditAdStatistics("ad_modification::form::form::form", ad);
        }
    }

    private void initDataForEdit(AdE adE) {
        // Resets data, ad type included, and fills it from the loaded ad in the shapes the
        // sections read.
        data = Controller.initAdExtraParametersData(data, true);
        data.put("type", new SectionData(adE.getType().getType()));
        data.put("body", new SectionData(adE.getBody()));
        HashMap<String, Object> priceFields = new HashMap<String, Object>(2);
        priceFields.put("remuneration_type", adE.getRemunerationType());
        if (adE.getPrice() != null) {
            priceFields.put("price", adE.getPrice());
        }
        // price is one SectionData holding remuneration_type and, when the ad has one, price.
        data.put("price", new SectionData("price", priceFields, true));
        // A listed ad that is not refused is addressed by its list id; otherwise the ad id and
        // action id are stored, and getAllParams joins them into one id.
        if (adE.getAdListID() != null && adE.getAdStatus() != se.alvotia.belarus.models.enums.Status.refused) {
            data.put("ad_id", adE.getAdListID());
        } else {
            data.put("ad_id", adE.getAdID());
            data.put("action_id", adE.getActionID());
        }
        if (adE.getCategoryID() != null) {
            data.put("category", adE.getCategoryID());
        }
        if (adE.getCategoryGroupID() != null) {
            data.put("category_group", adE.getCategoryGroupID());
        }
        if (adE.getHalva() != null) {
            data.put("halva", new SectionData(adE.getHalva()));
        }
        accountData.showMintorgFields((Long) data.get("category_group"), (Long) data.get("category"));
        // Currency always starts as the BYR index on edit.
        data.put("currency", CurrencyType.BYR.getIndex());

        if (adE.getExtraParameters() != null) {
            for (AdExtraParameterE parameterE : adE.getExtraParameters()) {
                String labelInUI = "";
                // Label choice: the generic label, else the BY or RU label for the current
                // language; a parameter left without a label is skipped below unless it is
                // multiple, address or coordinates.
                if (parameterE.getLabel() != null) {
                    labelInUI = parameterE.getLabel();
                } else if (PreferencesUtils.getLang().equals(Lang.by)) {
                    if (parameterE.getLabelBY() != null) {
                        labelInUI = parameterE.getLabelBY();
                    }
                } else {
                    if (parameterE.getLabelRU() != null) {
                        labelInUI = parameterE.getLabelRU();
                    }
                }
                // Ads opened from the user's own list use the BY or RU value by the current
                // language; others use the generic value.
                boolean isFromMyAds = getArguments() != null && getArguments().containsKey("key_is_from_my_ads")
                        && getArguments().getBoolean("key_is_from_my_ads");
                if (parameterE.getIsMultiple() != null && parameterE.getIsMultiple()) {
                    // Multiple values arrive comma-separated and become a map of flags: "a,b"
                    // gives {a=true, b=true}.
                    String[] values = parameterE.getParam().split(",");
                    HashMap<String, Object> valuesForData = new HashMap<>(values.length);
                    for (String item : values) {
                        valuesForData.put(item, true);
                    }
                    data.put(parameterE.getParameterID(), new SectionData(isFromMyAds ? (PreferencesUtils.getLang().equals(Lang.by)) ? parameterE.getValueBY() : parameterE.getValueRU() : parameterE.getValue(), valuesForData, true, true));

                } else if (parameterE.getParameterID().equals("coordinates")) {
                    data.put("coordinates", new SectionData(isFromMyAds ? parameterE.getParam() : parameterE.getValue()));
                } else if (parameterE.getParameterID().equals("address")) {
                    data.put("address", new SectionData(isFromMyAds ? parameterE.getParam() : parameterE.getValue()));
                } else if (labelInUI.length() > 0) {
                    data.put(parameterE.getParameterID(),
                            new SectionData(isFromMyAds ? (PreferencesUtils.getLang().equals(Lang.by)) ? parameterE.getValueBY() : parameterE.getValueRU() : parameterE.getValue(), parameterE.getParam()));
                }
            }
        }
    }

    private void uploadAccountData() {
        // The presenter refresh runs even offline; the account info job is queued only with a
        // connection and reports through initAccountDataCallback.
        mAccountPresenter.update();
        if (checkInternetConnection()) {
            HashMap<String, Object> result = new HashMap<>(1);
            result.put("account_token", PreferencesUtils.getSessionID());
            AccountInfoJob accountInfoJob = new AccountInfoJob(result, startCallback, initAccountDataCallback);
            JobQueue.getInstance().addNewJob(accountInfoJob);
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    private void initExistAccountDataFields(boolean isEdit) {
        // Shows the account block for a known account: no account creation, no company chooser and
        // hidden registration fields; marks the account as existing.
        accountData.setIsNeedCreateAccount(false);
        accountData.showCompanyAdChooser(false);
        accountData.setVisibility(View.VISIBLE);
        accountData.setRegistrationDataVisibility(false);
        accountData.setAIMode();
        isAccountExist = true;
    }

    private void initNotExistAccountDataFields() {
        // Shows the account block for a new sender with the company chooser; account creation is
        // requested only when the server reported the account as available.
        accountData.setIsNeedCreateAccount(isAccountAvalilable);
        accountData.showCompanyAdChooser(true);
        accountData.setVisibility(View.VISIBLE);
        isAccountExist = false;
    }

    private void initDataFieldsByRefusalReason(String reason) {
        // Without a refusal reason the category and some account fields are locked; with one, the
        // reason is shown and those fields stay editable.
        if (reason == null || reason.length() <= 0) {
            mCategoryView.disable(true);
            accountData.dissableFieldsForEditAd();
        } else {
            mRefusalReasonTextView.setText(reason);
            mRefusalReasonTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);
        if (checkInternetConnection()) {
            images = null;
            mAccountPresenter.update();
            initAdLoaderJob(getArguments(), true);
        } else {
            updateUI(ProgressStatus.HIDE);
        }
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        return Controller.canViewScroll(mScrollView, direction);
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter so it does not report to a destroyed fragment.
        super.onDestroy();
        if (mAccountPresenter != null) {
            mAccountPresenter.terminate();
        }
    }

    @Override
    public void onStop() {
        // Clearing ends running subscriptions, including the verification check from onCreate,
        // while the container stays usable for later additions.
        super.onStop();
        disposable.clear();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_insert_ad;
    }

    @Override
    public void showAccountData(UserAccountE item) {
        if (item != null) {
            actionType = AdActionType.INSERT_AD;
            accountData.initData(item, false);
            data.put("region", accountData.getRegionID());
            data.put("area", accountData.getAreaID());
            initExistAccountDataFields(false);
        }
    }

}
