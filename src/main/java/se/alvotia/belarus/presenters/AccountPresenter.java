package se.alvotia.belarus.presenters;

import java.sql.SQLException;

import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.utils.PreferencesUtils;
import timber.log.Timber;

/**
 * Gives a screen the signed-in user's account (MProfileFragment, MSupportFragment,
 * MSendMessageFragment, MInsertOrEditAdFragment): update() reads the stored account and hands it
 * to the screen, null when no one is signed in. terminate() detaches the screen.
 */
public class AccountPresenter extends Presenter {

    /** The screen the account is shown on. */
    public interface Ui {
        void showAccountData(UserAccountE account);
    }

    private Ui mUi;

    public AccountPresenter(Ui ui) {
        mUi = ui;
    }

    @Override
    public void update() {
        if (mUi == null) {
            return;
        }
        UserAccountE account = null;
        if (PreferencesUtils.isSignIn()) {
            try {
                account = UserAccountEDao.getItemByAccountID(PreferencesUtils.getAccountID());
            } catch (SQLException e) {
                Timber.e(e);
            }
        }
        mUi.showAccountData(account);
    }

    @Override
    public void terminate() {
        mUi = null;
    }

    @Override
    public void pause() {
    }
}
