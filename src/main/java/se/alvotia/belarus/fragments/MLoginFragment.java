/*
 * Shows the email-and-password login screen and submits the credentials as an AccountLoginJob. A
 * LoginHelper picked from the arguments in onCreate supplies the top title and the statistics
 * calls, and decides what happens after a successful login. The login button validates the fields
 * and then calls the inherited sendData. The overrides getAllParams, getSendJob,
 * responseTransOkAction and responseTransErrorAction supply the parameters, the job and the result
 * handling. Register and forgot-password open other modules under REQUEST_CODE, and a RESULT_OK
 * reply puts the returned email back into the form.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.component.EmailAndPasswordEx;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.factory.LoginFactory;
import se.alvotia.belarus.models.other.helper.login.LoginHelper;
import se.alvotia.belarus.models.to.AccountInfoTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.AccountLoginJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MLoginFragment extends MSendDataFragment {

    @BindView(R.id.login)
    Button login;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.email_and_password_data)
    EmailAndPasswordEx emailAndPasswordData;
    @BindView(R.id.top_title)
    TextView mTopTitleView;

    /**
     * Used for both the registration and the lost-password screens, so onActivityResult cannot
     * tell which one replied; both are handled the same way.
     */
    public static final int REQUEST_CODE = 1010;

    /**
     * Set in onCreate. initTopTitle and the click and success callbacks dereference it, so they
     * rely on onCreate having run first.
     */
    private LoginHelper mHelper;

    public static MLoginFragment getInstance(Bundle bundle) {
        MLoginFragment fragment = new MLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = LoginFactory.getHelper(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-login");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null savedInstanceState means a fresh creation rather than a restore, so the login
        // page statistic is sent once per visit and not again after a rotation.
        if (savedInstanceState == null) sendStatistics();
        setTitle(ModuleType.LOGIN.getTitleID());
        initTopTitle();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are already set when the base
        // class's attach logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getClass is compared for equality, so only an exact AdditionalActivity host (not a
        // subclass) gets the options menu and home button. Other hosts show neither.
        if (getActivity() != null && getActivity().getClass() == AdditionalActivity.class) {
            setHasOptionsMenu(true);
            showHomeButton();
        }
    }

    private void sendStatistics() {
        new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName("login_page")
                .setImplicationDegree(0)
                .setPageType(AtStatisticsPT.MY_ACCOUNT)
                .build()
                .sendTag();
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        splash = (LinearLayout) view.findViewById(R.id.splash);
        // Pull-to-refresh is turned off, so the inherited swipe layout never starts a refresh on
        // this screen.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTopTitle() {
        mTopTitleView.setText(getResources().getString(mHelper.getTopTitleResID()));
    }

    @Override
    protected void initListeners() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid fields end the click here, so neither the login statistic nor a request
                // is sent.
                if (validateFields()) {
                    mHelper.sendLoginStatistics();
                    sendData();
                    ((BaseActivity) getActivity()).hideSoftKeyboard();
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.sendRegisterStatistics();
                Bundle bundle = new Bundle();
                // Only the typed email goes to the registration screen, under the key "email"; the
                // password is not passed on.
                bundle.putString("email", emailAndPasswordData.getEmailText());
                startAdditionalActivityForResult(ModuleType.REGISTRATION, bundle, REQUEST_CODE);
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("email", emailAndPasswordData.getEmailText());
                // MLostPasswordOrActivateFragment reads this same "email" key in initEmail to
                // prefill its field for LOST_PASSWORD_ACCOUNT.
                startAdditionalActivityForResult(ModuleType.LOST_PASSWORD_ACCOUNT, bundle, REQUEST_CODE);
            }
        });
    }

    @Override
    protected boolean validateFields() {
        return emailAndPasswordData.validateFields();
    }

    @Override
    protected void clearAllErrorTitles() {
        emailAndPasswordData.clearAllErrorTitles();
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback okAction, SCallback backgroundAction) {
        return new AccountLoginJob(params, okAction, backgroundAction);
    }

    @Override
    protected void responseTransOkAction(ResponseTO resultTO) {
        // A null result does nothing: no credentials are saved, no dialog is shown and the
        // activity stays open.
        if (resultTO != null) {
            // The cast requires the login job to deliver an AccountInfoTO; any other ResponseTO
            // subtype throws ClassCastException here.
            final AccountInfoTO accountInfo = (AccountInfoTO) resultTO;
            // Saving happens before the UI post, so the credentials are stored even when the
            // posted runnable later returns early because the activity is gone.
            emailAndPasswordData.saveData();
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    // The runnable can run after the user has left, so with no activity or a
                    // finishing one it stops before touching dialogs or the helper.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // The flag is a Boolean object, so it is null-checked before unboxing; only an
                    // explicit true shows the first-login dialog.
                    if (accountInfo != null && accountInfo.getIsShowFirstLoginDialog() != null && accountInfo.getIsShowFirstLoginDialog()) {
                        showDialog(new DataForShowDialog(R.string.fa_info, R.string.info_title_first_login, R.string.info_text_first_login));
                    }
                    // The helper chooses the follow-up from the arguments and the new account ID.
                    // The activity is finished straight after, whether or not the dialog was
                    // shown.
                    mHelper.responseTransOk(getActivity(), getArguments(), accountInfo.getAccountID());
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    protected void responseTransErrorAction(ResponseTO resultTO) {
        // A result with an error code goes to parseError. A missing result or missing code falls
        // back to the default error dialog.
        if (resultTO != null && resultTO.getError() != null) {
            parseError(resultTO.getError());
        } else {
            showDefaultErrorDialog();
        }
    }

    private void parseError(String error) {
        // error is never null here because the caller checks it first; a switch on a null String
        // would throw. Only these two codes get their own text, and the second also passes the
        // typed email to a dialog with links. Every other code shows the default dialog.
        switch (error) {
            case "AUT0001":
                showErrorDialogWithText(getString(R.string.auth_error_01));
                break;
            case "AUT0003":
                showErrorDialogWithTextAndLinks(getString(R.string.auth_error_03), emailAndPasswordData.getEmailText());
                break;
            default:
                showDefaultErrorDialog();
                break;
        }
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        // The email-and-password component builds the whole parameter map that getSendJob hands to
        // AccountLoginJob.
        return emailAndPasswordData.getEmailAndPass();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The component writes its own state into the same bundle; onViewStateRestored reads it
        // back only when a bundle exists.
        emailAndPasswordData.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            emailAndPasswordData.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Only a RESULT_OK reply with this fragment's request code and a non-null intent touches
        // the form; a cancelled screen leaves the fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && returnIntent != null) {
                // The returned email replaces the typed one and the password is cleared, so the
                // user must type it again before logging in.
                emailAndPasswordData.setEmailText(returnIntent.getStringExtra("email"));
                emailAndPasswordData.setPasswordText("");
            }
        }
    }

	@Override
    protected void onHomeButtonClickAction() {
		// Home closes the whole hosting activity rather than going back within it.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_login;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }
}
