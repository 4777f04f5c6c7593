/*
 * Shows one classified ad: a swipeable image pager above a grid list that has a header, the ad's
 * parameters and a footer, plus call, message, manage and promote buttons. The fragment is the Ui
 * of an AdViewPresenter created in onViewCreated. The presenter loads the ad and calls back into
 * updateData, showToolbar, showFavorite and the other Ui methods, while clicks from the adapters
 * and buttons go to the presenter's prepareFor methods. Other screens are opened for a result, and
 * onActivityResult sends each result back to the adapter, the pager or the presenter. Sending a
 * chat message first passes sign-in and an Rx phone-verification check, whose subscription is held
 * in a CompositeDisposable that onDestroy disposes.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.MapActivity;
import se.alvotia.belarus.adapters.AdViewAdapter;
import se.alvotia.belarus.adapters.ImagesPagerAdapter;
import se.alvotia.belarus.adapters.RecycleViewHeaderFooterAdapter;
import se.alvotia.belarus.component.AdViewToolBarEx;
import se.alvotia.belarus.component.PageIndicatorEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.AdPrefix;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.presenters.AdViewPresenter;
import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;
import se.alvotia.belarus.vas.limits.BundleAds;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

public class MAdViewFragment extends MBaseFragment implements AdViewPresenter.Ui, AdViewAdapter.AdViewAdapterListener,
        ImagesPagerAdapter.ImagesPagerAdapterListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Request codes for screens opened for a result. onActivityResult tells results apart only by
     * these values, so they must stay distinct from each other, from VERIFICATION_REQUEST_CODE and
     * from the literal 1232 used by the deactivation and payment screens.
     */
    private static int KEY_REQUEST_CODE_ALL_USER_ADS = 5672;
    private static int KEY_REQUEST_CODE_SEND_MESSAGE = 5673;
    private static int KEY_REQUEST_CODE_SHOW_GALLERY = 5674;

    @BindView(R.id.pager)
    ViewPager mPagerView;

    @BindView(R.id.page_indicator)
    PageIndicatorEx mPageIndicatorView;

    @BindView(android.R.id.list)
    RecyclerView mExtraParamsList;

    @BindView(R.id.ad_view_toolbar)
    AdViewToolBarEx mAdViewToolBar;

    @BindView(R.id.btn_manage)
    Button btnManage;

    @BindView(R.id.btn_message)
    Button btnMessage;

    @BindView(R.id.btn_call)
    Button btnCall;

    @BindView(R.id.btn_promote)
    Button btnPromote;

    @BindView(R.id.btnPromoteProgress)
    View btnPromoteProgress;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.smooth_app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.vg_upselling)
    ViewGroup vgPromote;

    /**
     * Created in onViewCreated and set to null in onDestroy. For this reason isMyAd, onClickPhoto
     * and the favorite click listener check it for null before use.
     */
    private AdViewPresenter mAdViewPresenter;
    private AdViewAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    /**
     * Holds the verification subscription from startSendMessage so that onDestroy can dispose it.
     * A local variable in that method has the same name, so the field is reached there through
     * this.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    protected LimitsDataSource limitsDatasource;

    @Inject
    protected VerificationHelperImpl verificationHelperImpl;

    /**
     * The bundle becomes the fragment arguments. The presenter, initAdapter
     * ("key_is_show_all_user_ads") and onHomeButtonClickAction (list id and position) read from it
     * later.
     */
    public static MAdViewFragment getInstance(Bundle args) {
        MAdViewFragment fragment = new MAdViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so limitsDatasource and verificationHelperImpl are
        // set before onViewCreated passes limitsDatasource to the presenter.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is never called, and the title and toolbar actions
        // are never prepared.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_ad_view;
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-view");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so the app bar holds this fragment as a listener only
        // while it is resumed.
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
        mAdViewPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter and then drops the adapter and presenter references. The Rx
        // subscriptions still pending in disposable are disposed last.
        mAdViewPresenter.stop();
        mAdapter = null;
        mAdViewPresenter = null;

        if(!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the activity's current action bar and installs this layout's toolbar in its place,
        // so the menu and the home button attach to the toolbar inside the app bar layout.
        getBaseActivity().getSupportActionBar().hide();
        getBaseActivity().setSupportActionBar(mToolbar);
        showHomeButton();
        // The presenter must exist before the toolbar receives it. update() runs last, so
        // callbacks such as updateData find mAdapter already created by initAdapter.
        mAdViewPresenter = new AdViewPresenter(getBaseActivity(), getArguments(), this, limitsDatasource);
        initAdapter(savedInstanceState);
        mAdViewToolBar.setAdViewPresenter(mAdViewPresenter);
        mAdViewPresenter.update();
    }

    @Override
    protected boolean isHaveProgress() {
        return false;
    }

    @Override
    public void hideActionSpinner() {
        // Posted to the toolbar's message queue so that hiding the actions runs on the UI thread.
        mAdViewToolBar.post(() -> mAdViewToolBar.hideActions());
    }

    @Override
    public void hideActionButtons() {
        updateUIPost(() -> {
            btnManage.setVisibility(View.GONE);
        });
    }

    private void initAdapter(Bundle savedInstanceState) {
        // The third argument is true when there are no arguments or when
        // "key_is_show_all_user_ads" is missing or true; only an explicit false turns it off.
        mAdapter = new AdViewAdapter(false, false, getArguments() == null ||
                getArguments().getBoolean("key_is_show_all_user_ads", true), this);
        // The column count comes from an integer resource, so it can differ between screen
        // configurations.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.extra_parameters_count_of_columns), LinearLayoutManager.VERTICAL, false);
        // Header and footer rows take the whole width, while each parameter cell takes one column.
        mLayoutManager.setSpanSizeLookup(new MAdViewFragment.HeaderFooterSpanSizeLookup(mAdapter, mLayoutManager));
        mExtraParamsList.setLayoutManager(mLayoutManager);
        mExtraParamsList.setHasFixedSize(true);
        mExtraParamsList.setAdapter(mAdapter);
    }

    /**
     * Span lookup for a header/footer adapter: a header or footer position spans every column, and
     * any other position spans one.
     */
    public class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final RecycleViewHeaderFooterAdapter mAdapter;
        private final GridLayoutManager mLayoutManager;

        public HeaderFooterSpanSizeLookup(final RecycleViewHeaderFooterAdapter adapter, final GridLayoutManager layoutManager) {
            mAdapter = adapter;
            mLayoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(final int position) {
            // Example: with 2 columns, the header at position 0 returns 2 and the parameters at
            // positions 1 and 2 return 1 each, so those two share a row.
            final boolean isHeaderOrFooter = mAdapter.isHeaderPosition(position) || mAdapter.isFooterPosition(position);
            return isHeaderOrFooter ? mLayoutManager.getSpanCount() : 1;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Skips the title and toolbar setup while the fragment is not attached to an activity.
        if (getActivity() != null) {
            setTitle(ModuleType.AD_VIEW.getTitleID());
            mAdViewPresenter.prepareForShowToolbar();
        }
    }

    @Override
    public void showError(Throwable error) {
        if (getActivity() != null) {
            // Posted to the UI, then shown with the activity's fragment manager; nothing is shown
            // once the fragment is detached.
            updateUIPost(() -> MDialogFragment.showDefaultErrorDialog(getActivity().getSupportFragmentManager()));
        }
    }

    @Override
    public void showButtonPromoteProgress(boolean isShow) {
        // While a promote check runs, the button text is cleared and a progress view is shown over
        // it; false puts the label back.
        if (isShow) {
            btnPromote.setText(null);
            btnPromoteProgress.setVisibility(View.VISIBLE);
        } else {
            btnPromote.setText(R.string.button_upselling);
            btnPromoteProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPromoteButtons() {
        // Shows the bottom manage/promote panel and hides the toolbar actions. The manage popup
        // reuses the toolbar's manage adapter, so its entries match the toolbar's.
        vgPromote.setVisibility(View.VISIBLE);
        btnManage.setOnClickListener(v -> {
            ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
            listPopupWindow.setAdapter(mAdViewToolBar.getManageAdapter());
            listPopupWindow.setAnchorView(btnPromote);
            listPopupWindow.setModal(true);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, the same width used in showPromotePopup.
            listPopupWindow.setWidth(-1);
            listPopupWindow.show();
        });

        btnPromote.setOnClickListener(v -> {
            // When BundleAds says a check is needed, the presenter decides first and opens the
            // popup through showPromoteMenu after rebuilding the promotion adapter. Otherwise the
            // current promotion adapter is shown at once.
            if (isNeedCheckPromote()) {
                mAdViewPresenter.checkIsCanPromote();
            } else {
                showPromotePopup();
            }
        });
        mAdViewToolBar.hideActions();
    }

    private boolean isNeedCheckPromote() {
        return BundleAds.isNeedCheckPromote(mAdViewPresenter.getAd());
    }

    private void showPromotePopup() {
        ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
        listPopupWindow.setAdapter(mAdViewToolBar.getPromotionAdapter());
        listPopupWindow.setModal(true);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listPopupWindow.setAnchorView(btnPromote);
        listPopupWindow.show();
    }

    @Override
    public void showFavorite(boolean isFavorite) {
        // Runs 100 ms later on the UI. The star is checked only when favorites are shown and the
        // presenter reports the ad as a favorite. A click disables the star until
        // showStarButtonChecked enables it again.
        updateUIPostDelayed(() -> {
            mAdapter.showFavorite(isFavorite);
            mAdapter.checkFavoriteButton(isFavorite && mAdViewPresenter.isFavorite());
            mAdapter.setOnFavoriteClickListener(v -> {
                mAdapter.setFavoriteButtonEnable(false);
                if (mAdViewPresenter != null) {
                    // Passes the inverse of the current checked state; for example, a checked star
                    // sends false.
                    mAdViewPresenter.prepareForAddToFavourites(!mAdapter.isFavoriteButtonChecked());
                }
            });
        }, 100);
    }

    @Override
    public void showPromoteMenu(AdE adE, boolean isNeedCheck, int showOfferPaidSrv, int showPromoteSku) {
        // The promotion adapter is rebuilt from the presenter's values before the popup opens, so
        // the popup lists the current options.
        mAdViewToolBar.recreatePromoteAdapter(adE, isNeedCheck, showOfferPaidSrv, showPromoteSku);
        showPromotePopup();
    }

    @Override
    public void showToolbar(Status status, Date adate, Date cdate, Boolean shouldDeleteOrReturn, Boolean shouldDeactivateOrResumeAd, boolean shouldVip, boolean shouldRibbon,
                            boolean shouldBump, boolean shouldHighLight, boolean shouldRestore, boolean shouldEdit) {
        // The toolbar's initData builds its action entries from this status, these dates and the
        // flags passed here.
        mAdViewToolBar.initData(status, adate, cdate, shouldDeleteOrReturn, shouldRibbon, shouldBump, shouldHighLight, shouldRestore, shouldEdit);
    }

    @Override
    protected void initListeners() {
        btnCall.setOnClickListener(v -> mAdViewPresenter.prepareForShowPhonesDialog());
        btnMessage.setOnClickListener(v -> {
            // Chat is used only when the presenter reports an account and the "is_mc_active"
            // preference is true; otherwise the message goes through the email screen.
            if (mAdViewPresenter.isHaveAccount() && PreferencesUtils.getBooleanFromSharedPreferences("is_mc_active")) {
                startSendMessage();
            } else {
                mAdViewPresenter.prepareForSendMessageToEmail();
            }
        });
    }

    /**
     * Request code for the phone-verification screen; onActivityResult either continues to chat or
     * re-enables the message button.
     */
    private static final int VERIFICATION_REQUEST_CODE = 9102;

    private void startSendMessage() {
        // Messaging your own ad does nothing.
        if (isMyAd()) {
            return;
        }
        // Signed-out users go to login first. A RESULT_OK under KEY_REQUEST_CODE_SEND_MESSAGE
        // refreshes the ad and calls this method again.
        if (!PreferencesUtils.isSignIn()) {
            loginAndStartSendMessage();
            return;
        }
        // Disabled so repeated taps cannot start several checks. It is enabled again on error, on
        // a cancelled verification, or after goToMCScreen.
        btnMessage.setEnabled(false);
        // The check runs on the io scheduler and its result is handled on the main thread. A
        // required verification opens VerificationActivity; otherwise the presenter continues to
        // chat.
        Disposable disposable = verificationHelperImpl.checkVerificationRequiredObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getShouldVerifyPhone()) {
                        Intent intent = VerificationActivity.Companion.createVerificationIntent(MAdViewFragment.this);
                        startActivityForResult(intent, VERIFICATION_REQUEST_CODE);
                    } else {
                        mAdViewPresenter.prepareForSendMessageToMC();
                    }
                }, throwable -> {
                    // On failure, a short toast is shown and the message button becomes usable
                    // again.
                    Toast.makeText(getContext(), R.string.error_text_short, Toast.LENGTH_SHORT).show();
                    enableMCWidgets();
                });
        // Adds the subscription to the field so onDestroy can dispose it.
        this.disposable.add(disposable);
    }

    /**
     * Compares the signed-in account id with the ad owner's id; returns false while the presenter
     * or the ad is not yet available.
     */
    private boolean isMyAd() {
        if (mAdViewPresenter != null && mAdViewPresenter.getAd() != null) {
            return PreferencesUtils.getAccountID().equals(mAdViewPresenter.getAd().getExtraAccount().getAccountID());
        }
        return false;
    }

    private void enableMCWidgets() {
        btnMessage.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1232 is the request code of the deactivation and payment screens, and any RESULT_OK from
        // them closes this screen with RESULT_OK. This check runs apart from the else-if chain
        // below.
        if (resultCode == Activity.RESULT_OK && requestCode == 1232) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        if (requestCode == KEY_REQUEST_CODE_ALL_USER_ADS) {
            if (data != null && mAdViewToolBar != null) {
                // When the extra is missing, the current checked state is kept.
                mAdapter.checkFavoriteButton(data.getBooleanExtra("key_is_favorite", mAdapter.isFavoriteButtonChecked()));
            }
        } else if (requestCode == KEY_REQUEST_CODE_SHOW_GALLERY) {
            if (data != null) {
                // Returns the pager to the image last shown in the gallery, or keeps the current
                // page when the extra is missing.
                mPagerView.setCurrentItem(data.getIntExtra("key_image_index", mPagerView.getCurrentItem()));
            }
        } else if (requestCode == VERIFICATION_REQUEST_CODE) {
            // A successful verification goes straight on to chat; a cancelled or failed one only
            // re-enables the message button.
            if (resultCode == Activity.RESULT_OK) {
                mAdViewPresenter.prepareForSendMessageToMC();
            } else {
                enableMCWidgets();
            }
        } else if (requestCode == KEY_REQUEST_CODE_SEND_MESSAGE && resultCode == Activity.RESULT_OK) {
            // After a successful login, refreshes the ad and retries sending, and startSendMessage
            // again checks ownership and verification.
            mAdViewPresenter.update();
            startSendMessage();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves like the home button and always reports the event as handled.
        onHomeButtonClickAction();
        return true;
    }

    @Override
    protected void onHomeButtonClickAction() {
        // The result is RESULT_CANCELED, yet it carries the list id, position and favorite state
        // for the caller to read.
        Intent intent = new Intent();
        Bundle extras = getArguments();
        if (extras != null && mAdViewToolBar != null) {
            // Bundle getters return 0 for missing keys, so a missing id or position is sent as 0.
            intent.putExtra("ad_list_id", extras.getLong("ad_list_id"));
            intent.putExtra("key_list_item_position", extras.getInt("key_list_item_position"));
            intent.putExtra("key_is_favorite", mAdapter.isFavoriteButtonChecked());
        }
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);
        // Without a connection, only the refresh progress is hidden and nothing is reloaded.
        if(checkInternetConnection()) {
            mAdViewPresenter.update();
        } else {
            updateUI(ProgressStatus.HIDE);
        }
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // A top swipe refresh depends on Controller.canViewScroll for the parameter list; every
        // other direction returns true.
        if (direction.equals(SwipyRefreshLayoutDirection.TOP)) {
            return Controller.canViewScroll(mExtraParamsList, direction);
        }
        return true;
    }

    @Override
    public void showAllAccontAds(Bundle data) {
        // The result comes back under KEY_REQUEST_CODE_ALL_USER_ADS, and onActivityResult uses it
        // to sync the favorite star.
        startAdditionalActivityForResult(ModuleType.ALL_USER_ADS_LIST, data, KEY_REQUEST_CODE_ALL_USER_ADS);
    }

    @Override
    public void showPhonesDialog(Bundle data) {
        FragmentUtils.showDialog(MCallDialogFragment.getInstance(data), getActivity().getSupportFragmentManager());
    }

    @Override
    public void goToMCScreen(Intent mcReplyIntent) {
        startActivity(mcReplyIntent);
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-reply");
        enableMCWidgets();
    }

    @Override
    public void onClickHalva() {
        mAdViewPresenter.onHalvaClick();
    }

    @Override
    public void onClickHalvaDescription() {
        mAdViewPresenter.onHalvaDescriptionClick();
    }

    @Override
    public void sendMessageToEmail(Bundle data) {
        startAdditionalActivity(ModuleType.SEND_MESSAGE, data);
    }

    @Override
    public void sendTipMessage(Bundle data) {
        startAdditionalActivity(ModuleType.SEND_TIP, data);
    }

    @Override
    public void updateData(AdE adE, List extraParams) {
        // Sets the ad, turns the header and footer on and sets the parameters before a single
        // notifyDataSetChanged. It then rebuilds the images and invalidates the menu, so
        // onPrepareOptionsMenu runs again for the loaded ad.
        mAdapter.setObject(adE);
        mAdapter.setIsShowHeader(true);
        mAdapter.setIsShowFooter(true);
        mAdapter.setDataList(extraParams);
        mAdapter.notifyDataSetChanged();
        initImages(adE);

        getActivity().supportInvalidateOptionsMenu();
    }

    private void initImages(AdE adE) {
        // A new pager adapter is built on every update, so earlier images never carry over.
        ImagesPagerAdapter imagesPagerAdapter = new ImagesPagerAdapter(getActivity(), R.layout.section_view_pager_crop_item, this);
        FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen.ad_view_image_def_height));
        // With photos, the pager uses the taller image height, and the indicator is shown only for
        // more than one photo; a single photo hides it.
        if (adE.getImages() != null && adE.getImages().size() > 0) {
            imagesPagerAdapter.setImages((ArrayList<AdImageE>) adE.getImages());
            mPageIndicatorView.setVisibility(adE.getImages().size() > 1 ? View.VISIBLE : View.GONE);
            pagerParams.height = (int) getActivity().getResources().getDimension(R.dimen.ad_view_image_height);
        } else {
            // Placeholder image when the ad has no photos
            ArrayList<AdImageE> images = new ArrayList<>(1);
            images.add(new AdImageE("", "drawable", 0l));
            imagesPagerAdapter.setImages(images);
            // With no photos, the indicator is hidden and the pager keeps the default height set
            // above.
            mPageIndicatorView.setVisibility(View.GONE);
        }
        mPagerView.setAdapter(imagesPagerAdapter);
        // The indicator is bound after the adapter is set, so it sees the new page count.
        mPageIndicatorView.setViewPager(mPagerView);
        mPagerView.setLayoutParams(pagerParams);
    }

    @Override
    public void showMap(Bundle data) {
        Intent intentData = new Intent(getContext(), MapActivity.class);
        intentData.putExtras(data);
        startActivity(intentData);
    }

    @Override
    public void showImages(Bundle data) {
        startAdditionalActivityForResult(ModuleType.AD_GALLERY, data, KEY_REQUEST_CODE_SHOW_GALLERY);
    }

    @Override
    public void showDeliveryPage(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void setCallPhoneButtonVisibility(int visibility) {
        btnCall.setVisibility(visibility);
    }

    @Override
    public void setSendMessageButtonVisibility(int visibility) {
        btnMessage.setVisibility(visibility);
    }

    @Override
    public void showStarButtonChecked(final boolean isEnable, final boolean isChecked) {
        // Posted so the adapter changes run on the UI thread; the presenter sets both the enabled
        // and the checked state.
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                mAdapter.setFavoriteButtonEnable(isEnable);
                mAdapter.checkFavoriteButton(isChecked);
            }
        });
    }

    @Override
    public void onClickAllUserAds() {
        mAdViewPresenter.prepareForShowAllAccountAds();
    }

    @Override
    public void onClickMap() {
        mAdViewPresenter.prepareForShowMap();
    }

    @Override
    public void onEditAd(Bundle data) {
        // Opens the edit screen only when the fragment is attached and the bundle holds a
        // DataForDeleteOrEdit with an ad id; otherwise it does nothing.
        if (getActivity() != null && data.containsKey("key_data_for_delete_or_edit")) {
            DataForDeleteOrEdit dataForEdit = data.getParcelable("key_data_for_delete_or_edit");
            if (dataForEdit != null && dataForEdit.getAdID() != null) {
                startActivity(MediatorZalrezo.INSTANCE.advertInsertion().advertEdit(getActivity(), dataForEdit.getAdID(), false));
            }
        }
    }

    private void loginAndStartSendMessage() {
        Bundle args = new Bundle();
        // The login result returns under KEY_REQUEST_CODE_SEND_MESSAGE, and onActivityResult then
        // resumes sending.
        args.putInt("key_login_type", 2);
        startAdditionalActivityForResult(ModuleType.LOGIN, args, KEY_REQUEST_CODE_SEND_MESSAGE);
    }

    /**
     * Builds a callback that, when run, shows the given info dialog. Closing that dialog sets
     * RESULT_OK and finishes the activity, so deletion and activation both end by leaving this
     * screen.
     */
    private SCallback getCloseDialogCallback(final DataForShowDialog data) {
        return new SCallback() {
            @Override
            public void run(Object result) {
                showDialog(data, new SCallback() {
                    @Override
                    public void run(Object result) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
            }
        };
    }

    @Override
    public void onDeleteAd(DataForDeleteOrEdit dataForDeleteOrEdit) {
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-deletion");
        // The status change runs through Controller.modifyStatus with prefix MND. Its final
        // callback shows the deletion info dialog and then closes the screen.
        Controller.modifyStatus(this,
                dataForDeleteOrEdit,
                AdPrefix.MND, startCallback,
                getCloseDialogCallback(new DataForShowDialog(R.string.fa_active, R.string.info_title_deletion, R.string.info_text_deletion)));
    }

    @Override
    public void onActivateAd(DataForDeleteOrEdit dataForDeleteOrEdit) {
        // Same flow as deletion but with prefix MNA and the activation dialog texts.
        Controller.modifyStatus(this,
                dataForDeleteOrEdit,
                AdPrefix.MNA, startCallback, getCloseDialogCallback(new DataForShowDialog(R.string.fa_active, R.string.info_title_activation, R.string.info_text_activation)));
    }

    @Override
    public void onDeactivateAd(Bundle data) {
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-deactivation");
        // The deactivation and payment screens share request code 1232, so a RESULT_OK from any of
        // them closes this screen with RESULT_OK.
        startAdditionalActivityForResult(ModuleType.DEACTIVATE_AD, data, 1232);
    }

    @Override
    public void onBumpAd(Bundle data) {
        startAdditionalActivityForResult(ModuleType.PAYMENT, data, 1232);
    }

    @Override
    public void onVipAd(Bundle data) {
        startAdditionalActivityForResult(ModuleType.PAYMENT, data, 1232);
    }

    @Override
    public void onRibbonAd(Bundle data) {
        startAdditionalActivityForResult(ModuleType.PAYMENT, data, 1232);
    }

    @Override
    public void onHighlightAd(Bundle data) {
        startAdditionalActivityForResult(ModuleType.PAYMENT, data, 1232);
    }

    @Override
    public void reportAd(String link) {
        // Arguments that open the support screen in report mode: page title, header text, rating
        // off, report on, and the link to report.
        Bundle args = new Bundle();
        args.putInt("extra_page_title", R.string.ad_report_title);
        args.putSerializable("extra_header_title", getString(R.string.ad_report_header));
        args.putBoolean("extra_is_rating", false);
        args.putBoolean("extra_report_ad", true);
        args.putString("extra_link", link);

        startAdditionalActivity(ModuleType.SUPPORT, args);
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-report");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public void onClickLink(String toString) {
        mAdViewPresenter.copyToClipboard(toString);
    }

    @Override
    public void onClickDelivery() {
        mAdViewPresenter.prepareForDelivery();
    }

    @Override
    public void onClickCalculateCredit(String url) {
        Intent creditIntent = new Intent(getContext(), AdditionalActivity.class);
        // Cast to Parcelable so the enum is stored through the Parcelable putExtra overload under
        // "key_module_type".
        creditIntent.putExtra("key_module_type", (Parcelable) ModuleType.CALCULATE_CREDIT);
        creditIntent.putExtra("key_description_url", url);
        startActivity(creditIntent);
    }

    @Override
    public void showSnackCopiedToClipboard() {
        // The snackbar is anchored to btnCall and is skipped when the fragment is detached or has
        // no view.
        if (getActivity() != null && getView() != null) {
            Snackbar.make(btnCall, getString(R.string.snackbar_text_copied_to_clipboard), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickPhoto(int index) {
        // Taps are ignored once onDestroy has cleared the presenter.
        if (mAdViewPresenter != null) {
            mAdViewPresenter.prepareForShowGallery(index);
        }
    }
}
