/*
 * Shows a form with the current password, a new password and its confirmation, and submits it
 * through the send flow inherited from MSendDataFragment. The module type and an optional expected
 * current password come from the fragment arguments. A click on the change button validates the
 * fields in a fixed order. For the account module type it then sends the request, and the job from
 * getSendJob calls myPagesChangePassword with the map built by getAllParams. On success a
 * confirmation dialog is shown, and dismissing it returns the new password to the calling activity
 * with RESULT_OK and finishes that activity.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MChangePasswordFragment extends MSendDataFragment {


    @BindView(R.id.current_password)
    SectionEditTextViewEx currentPassword;
    @BindView(R.id.new_password)
    SectionEditTextViewEx newPassword;
    @BindView(R.id.new_password_confirm)
    SectionEditTextViewEx newPasswordConfirm;

    @BindView(R.id.change)
    Button changePassword;

    private ModuleType type;

    /**
     * Only attaches the bundle. The fragment reads "key_module_type" from it in onCreate and
     * "passwd" from it in checkCurrentPassword, so the caller puts both keys in before this call.
     */
    public static MChangePasswordFragment getInstance(Bundle arguments) {
        MChangePasswordFragment fragment = new MChangePasswordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // If the key is missing, type is null and the ad-modification branch below is taken.
            // Any value that is not a ModuleType throws ClassCastException here.
            type = (ModuleType) getArguments().get("key_module_type");
            // Runs only on a fresh creation, so restoring the fragment after a configuration
            // change does not send the statistics a second time.
            if (savedInstanceState == null) {
                if (type != null && type.equals(ModuleType.CHANGE_PASSWORD_ACCOUNT)) {
                    sendAtStatistics("change_password_account_form", AtStatisticsPT.MY_ACCOUNT);
                } else {
                    sendAtStatistics("Change password_ad::step_1::step_1::step_1", AtStatisticsPT.AD_MODIFICATION_PROCESS);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-change-password-form");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // splash and mSwipeRefreshLayout are inherited. The refresh gesture is turned off so that
        // a swipe on the form does not start a reload.
        splash = (LinearLayout) view.findViewById(R.id.splash);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_change_password;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pulls focus off the edit fields before validation reads their values.
                changePassword.requestFocus();
                if (validateFields()) {
                    // Only the account variant submits. With any other module type, or a missing
                    // one, a valid form goes no further in this handler.
                    if (type != null && type.equals(ModuleType.CHANGE_PASSWORD_ACCOUNT)) {
                        sendData();
                    }
                }
            }
        });
    }

    @Override
    protected boolean validateFields() {
        // The && chain stops at the first failing check, so only the first faulty field gets an
        // error text. For example, a wrong current password leaves both new-password fields
        // unchecked.
        return checkCurrentPassword() &&
                Controller.validatePassword(newPassword) &&
                Controller.validatePassword(newPasswordConfirm) &&
                checkConfirmPassword();
    }

    /**
     * Compares the typed text with the "passwd" argument when one was supplied. Without arguments,
     * or without that key, the check passes.
     */
    private boolean checkCurrentPassword() {
        if (getArguments() != null) {
            String password = getArguments().getString("passwd");
            if (password != null) {
                // Uses plain equals, so letter case and spaces count.
                boolean result = currentPassword.getSectionValue().getValue().equals(password);
                if (!result) {
                    currentPassword.setErrorText(getActivity().getString(R.string.invalid_passwd2));
                }
                return result;
            }
        }
        return true;
    }

    private boolean checkConfirmPassword() {
        // Requires an exact string match. For example, "abc1" against "abc1 " fails and puts the
        // error on the confirmation field.
        boolean result = newPassword.getSectionValue().getValue().equals(newPasswordConfirm.getSectionValue().getValue());
        if (!result) {
            newPasswordConfirm.setErrorText(getActivity().getString(R.string.invalid_password_confirm));
        }
        return result;
    }

    @Override
    protected void clearAllErrorTitles() {
        currentPassword.clearErrorTitle();
        newPassword.clearErrorTitle();
        newPasswordConfirm.clearErrorTitle();
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> mParams, SCallback okAction, SCallback errorAction) {
        // The anonymous Job's execute stores the connection's result in the inherited response
        // field. params is the map passed to the constructor.
        return new Job(mParams, okAction, errorAction) {
            @Override
            public void execute() {
                response = ACBlocketConnection.myPagesChangePassword(params);
            }
        };
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        // The base class handling runs first, and the confirmation steps below follow it.
        super.responseTransOkAction(response);
        sendAtStatistics("change_password_account_confirmation", AtStatisticsPT.MY_ACCOUNT);
        PreferencesUtils.saveObjectToSharedPreferences("passwd", (String) newPassword.getSectionValue().getValue());
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-change-password-confirmation");
        showDialog(new DataForShowDialog(R.string.fa_active, R.string.info_title_change_password, R.string.info_text_change_password), new SCallback() {
            @Override
            public void run(Object arguments) {
                // Reads the field when the dialog callback fires, not when the request was sent.
                setResults((String) newPassword.getSectionValue().getValue());
            }
        });
    }

    /**
     * Hands the new password back to the starting activity under "new_passwd" and closes that
     * activity. getActivity() must still return the attached activity at this point.
     */
    private void setResults(String passwd) {
        Intent intent = new Intent();
        intent.putExtra("new_passwd", passwd);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The password entries hold the section value objects themselves, whereas the preferences
        // and result code above pass the string from getValue().
        params.put("account_token", PreferencesUtils.getSessionID());
        params.put("passwd", currentPassword.getSectionValue());
        params.put("new_passwd", newPassword.getSectionValue());
        params.put("new_passwd_confirm", newPasswordConfirm.getSectionValue());
        return params;
    }

    private void sendAtStatistics(String command, AtStatisticsPT module) {
    }

}
