/*
 * Turns user actions on single ads (AdE) into Ui callbacks and fetches the data that some of those
 * actions need. Most action methods first ask the Ui whether a connection is available. They then
 * convert the ad with DataForDeleteOrEdit.fromAdE and pass the result to the matching Ui callback.
 * Remote work (prolong texts, slot availability, putting an ad into a limit slot) runs on the
 * RxJava io scheduler and returns on the Android main thread while driving a progress indicator;
 * each Disposable goes into one shared CompositeDisposable that terminate clears. initRemoteConfig
 * must be called before logSeparateVasShown, which reads the stored ButtonRemoteConfig.
 */
package se.alvotia.belarus.presenters;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.main.analytics.MyAdsTracker;
import by.zalrezo.remoteconfig.ButtonRemoteConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

import se.alvotia.belarus.models.convertor.AnalyticsAdvertConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.mvp_model.GetMyAdsData;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.prolong.ProlongDataSource;
import se.alvotia.belarus.prolong.model.ProlongTextResponse;
import se.alvotia.belarus.utils.MenuUtil;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;
import se.alvotia.belarus.vas.limits.model.entity.SlotType;

import timber.log.Timber;

public class MyAdsPresenter extends BasePresenter<MyAdsPresenter.Ui> {
    private final Status mStatus;
    private final GetMyAdsData mMyAdsData;
    private final LimitsDataSource limitsDataSource;
    private ProlongDataSource prolongDataSource;
    /**
     * Null until the request started by initProlongTexts succeeds; an error leaves it at its
     * previous value, so getProlongTexts can return null.
     */
    private ProlongTextResponse prolongTexts;

    /**
     * Set only through initRemoteConfig and read by logSeparateVasShown, so that call must come
     * first.
     */
    private ButtonRemoteConfig buttonRemoteConfig;

    /**
     * Holds every subscription this presenter starts; clear in terminate disposes them all and
     * leaves the container usable for later subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keys of analytics events already sent by this instance, so each is sent at most once;
     * nothing removes entries, so the de-duplication lasts as long as the presenter.
     */
    private HashSet<String> consumedTrackerEvents = new HashSet<>();

    private MyAdsTracker myAdsTracker = new MyAdsTracker(AppsFlyerAnalyticsAndroid.INSTANCE,
            PulseAnalyticsAndroid.INSTANCE);

    public MyAdsPresenter(Status status, Ui ui, LimitsDataSource limitsDataSource, ProlongDataSource prolongDataSource) {
        this.mUI = ui;
        this.mStatus = status;
        this.mMyAdsData = new GetMyAdsData();
        this.limitsDataSource = limitsDataSource;
        this.prolongDataSource = prolongDataSource;
    }

    /**
     * The progress indicator is hidden on success, on error and on termination, and a successful
     * result is kept in prolongTexts for getProlongTexts.
     */
    public void initProlongTexts() {
        mUI.showProgress();
        Disposable d = prolongDataSource
                .getProlongTexts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mUI.hideProgress())
                .doOnSubscribe(disposable -> mUI.showProgress())
                .subscribe(
                        prolongTexts -> {
                            this.prolongTexts = prolongTexts;
                            mUI.hideProgress();
                        },
                        (e) -> mUI.hideProgress()
                );
        // Added so that terminate disposes the request if it is still running.
        disposables.add(d);
    }

    public ProlongTextResponse getProlongTexts() {
        return prolongTexts;
    }

    public void initRemoteConfig(ButtonRemoteConfig remoteConfig) {
        this.buttonRemoteConfig = remoteConfig;
    }

    @Override
    public void update() {
        super.update();
        readMyAdsData();
    }

    public interface Ui extends BasePresenter.Ui {
        boolean checkInternetConnection();

        void onShowItem(AdE item);

        void onEditItem(DataForDeleteOrEdit item);

        void onDeleteItem(DataForDeleteOrEdit item, AdE adE);

        void onActivateItem(DataForDeleteOrEdit item);

        void onProlongItem(DataForDeleteOrEdit item);

        void onDeactivateItem(DataForDeleteOrEdit item, AdE adE);

        void onBumpItem(DataForDeleteOrEdit item);

        void onHighlightItem(DataForDeleteOrEdit item);

        void onVipItem(DataForDeleteOrEdit item);

        void onRibbonItem(DataForDeleteOrEdit item);

        void onPutInSlot();

        void hideProgress();

        void showProgress();

        void showError(Throwable error);

        void showButtonManageProgress(AdE item, boolean show);

        void showButtonPromoteProgress(AdE item, boolean show);

        void showManageMenu(AdE adE, int menufreeBumpUpOrPremium);

        void showPromoteMenu(AdE adE, int menufreeBumpUpOrPremium);

        void onProlongInfo();

        void editAd(Long id);
    }

    /**
     * Does nothing when the Ui reports no connection; the same guard opens each prepare, prolong
     * and promote action handler below.
     */
    public void prepareForShowItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            mUI.onShowItem(item);
        }
    }

    public void prepareForEditItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            // A null result from fromAdE ends the action silently; the delete, activate, prolong,
            // deactivate and bump handlers apply the same check.
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onEditItem(editItem);
            }
        }
    }

    public void prepareForDeleteItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onDeleteItem(editItem, item);
            }
        }
    }

    public void prepareForActivateItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onActivateItem(editItem);
            }
        }
    }

    public void onProlongClick(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onProlongItem(editItem);
            }
        }
    }

    /**
     * The ad is converted only to require a non-null fromAdE result; onProlongInfo itself receives
     * no ad data.
     */
    public void onProlongInfoClick(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onProlongInfo();
            }
        }
    }

    public void prepareForDeactivateItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onDeactivateItem(editItem, item);
            }
        }
    }

    public void prepareForBumpItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            if (editItem != null) {
                mUI.onBumpItem(editItem);
            }
        }
    }

    public void prepareForHighlightItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            // Unlike the handlers above, the highlight, VIP and ribbon handlers pass the fromAdE
            // result to the Ui even when it is null.
            mUI.onHighlightItem(editItem);
        }
    }

    public void prepareForVipItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            mUI.onVipItem(editItem);
        }
    }

    public void prepareForRibbonItem(AdE item) {
        if (mUI.checkInternetConnection()) {
            DataForDeleteOrEdit editItem = DataForDeleteOrEdit.fromAdE(item);
            mUI.onRibbonItem(editItem);
        }
    }

    /**
     * Starts the request without a connection check, shows progress on subscribe and hides it on
     * completion or error; success is reported through onPutInSlot, and the response value is
     * ignored.
     */
    public void putInSlot(AdE item, SlotType type) {
        Disposable d = limitsDataSource.putAdInLimitSlot(item.getAdID(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mUI.hideProgress())
                .doOnSubscribe((disposable) -> mUI.showProgress())
                .subscribe(to -> mUI.onPutInSlot(), error -> mUI.showError(error));
        disposables.add(d);
    }

    public void installmentClick(AdE item) {
        // Prefers the ad ID and falls back to the ad list ID only when the ad ID is null; for
        // example, an ad with a null ad ID and list ID 7 opens editing for 7.
        mUI.editAd(item.getAdID() == null ? item.getAdListID() : item.getAdID());
    }

    private void readMyAdsData() {
        unsubscribe();
    }

    /**
     * Shows button progress at once rather than only on subscribe, and doOnTerminate hides it
     * after either success or error.
     */
    public void loadManageButtons(AdE item) {
        mUI.showButtonManageProgress(item, true);
        Disposable d = limitsDataSource.availableLimitSlot(item.getCategoryID(), item.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d1) -> mUI.showButtonManageProgress(item, true))
                .doOnTerminate(() -> mUI.showButtonManageProgress(item, false))
                .subscribe(
                        slot -> {
                            // The slot type chooses the manage menu: FREE gives 800, PAID gives
                            // 900, and any other value, null included, gives 901.
                            if (slot.getSlotType() == SlotType.FREE) {
                                mUI.showManageMenu(item, 800);
                            } else if (slot.getSlotType() == SlotType.PAID) {
                                mUI.showManageMenu(item, 900);
                            } else {
                                mUI.showManageMenu(item, 901);
                            }
                        },
                        error -> {
                            mUI.showError(error);
                            Timber.e(error);
                        }
                );
        disposables.add(d);
    }

    public void logSeparateVasShown(AdE ad) {
        // The key joins a fixed prefix with the ad ID, so ad 42 gives vas-separate-shown42; every
        // ad whose ID is null shares the single key ending in null.
        if (consumedTrackerEvents.contains("vas-separate-shown" + ad.getAdID())) return;
        consumedTrackerEvents.add("vas-separate-shown" + ad.getAdID());
        myAdsTracker.logSeparateVasShown(
                AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(ad),
                buttonRemoteConfig.getId()
        );
    }

    public void checkIsCanPromote(AdE item) {
        mUI.showButtonPromoteProgress(item, true);
        Disposable d = limitsDataSource.availableLimitSlot(item.getCategoryID(), item.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d1) -> mUI.showButtonPromoteProgress(item, true))
                .doOnTerminate(() -> mUI.showButtonPromoteProgress(item, false))
                .subscribe(
                        slot -> {
                            // getLimitExceed is a Boolean and is null-checked before unboxing;
                            // only an explicit true selects menu 902, while false or null falls
                            // through to the menu that MenuUtil picks from the status and
                            // highlight flag.
                            if (slot.getLimitExceed() != null && slot.getLimitExceed()) {
                                mUI.showPromoteMenu(item, 902);
                            } else {
                                int menuId = MenuUtil.getMenuIDByStatus(
                                        item.getAdStatus(),
                                        item.getIsHighlighted());
                                mUI.showPromoteMenu(item, menuId);
                            }
                        },
                        error -> {
                            mUI.showError(error);
                            Timber.e(error);
                        }
                );
        disposables.add(d);
    }

    @Override
    public void terminate() {
        super.terminate();
        // Runs after the base termination and disposes every pending request, so no later result
        // or error callback reaches the Ui.
        disposables.clear();
    }
}
