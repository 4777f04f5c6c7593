package se.alvotia.belarus.presenters;

import se.alvotia.belarus.models.enums.InfoBarType;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.PreferencesUtils;

/**
 * The app-rating prompt of the lists (MMyAdsTabsFragment, MBaseAdsListFragment) and its bar
 * (SectionInfoBarEx). The prompt is offered after an ad was deactivated (MDeactivateAdFragment
 * stores its list id under "app_rating_ad_list_id"), unless the user has rated (-1 under
 * "app_rating") or the time stored there by the bar's answers has not come yet.
 */
public class InfoBarPresenter extends Presenter {

    /** The screen that holds the bar. */
    public interface Ui {
        void initInfoBar(InfoBarType type);

        void showInfoBar();

        void hideInfoBar();

        void openGooglePlay();

        void openSupport(String adListId);
    }

    private Ui mUi;

    public InfoBarPresenter(Ui ui) {
        mUi = ui;
    }

    /** Starts the prompt with its first question when it is due. */
    public void checkDataForShowRatingFrame() {
        if (mUi == null) {
            return;
        }
        Long adListId = PreferencesUtils.getLongFromSharedPreferences(Constants.KEY_APP_RATING_AD_LIST_ID);
        Long nextTime = PreferencesUtils.getLongFromSharedPreferences(Constants.KEY_APP_RATING);
        boolean rated = nextTime != null && nextTime == -1L;
        boolean due = nextTime == null || System.currentTimeMillis() >= nextTime;
        if (adListId != null && adListId != 0L && !rated && due) {
            mUi.initInfoBar(InfoBarType.QUESTION_RATE);
        }
    }

    public void showInfoBar() {
        if (mUi != null) mUi.showInfoBar();
    }

    public void hideInfoBar() {
        if (mUi != null) mUi.hideInfoBar();
    }

    public void showGooglePlayPage() {
        if (mUi != null) mUi.openGooglePlay();
    }

    public void showSupportPage(String text) {
        if (mUi != null) mUi.openSupport(text);
    }

    @Override
    public void update() {
        checkDataForShowRatingFrame();
    }

    @Override
    public void terminate() {
        mUi = null;
    }

    @Override
    public void pause() {
    }
}
