/*
 * Confirms the right to act on an ad. It sends checkRights a request with either the typed
 * password or, when the user is signed in, the session token, together with the ad id. When signed
 * in, onActivityCreated hides the password field and the forgot link and clicks continue itself,
 * so the check runs with no input. On success the password text is returned to the caller under
 * "passwd" with RESULT_OK, and the first server error is shown on the password field. The home
 * button finishes with RESULT_CANCELED, and the forgot link opens AdditionalActivity in
 * lost-password mode for the same ad.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.AccountInfoJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MCheckRightsFragment extends MSendDataFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.password)
    SectionEditTextViewEx password;
    @BindView(R.id.continue_button)
    Button continueButon;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Set in onActivityCreated from the arguments. While it is null, getAllParams returns an empty
     * map.
     */
    private DataForDeleteOrEdit data;

    public static MCheckRightsFragment getInstance(Bundle arguments) {
        MCheckRightsFragment fragment = new MCheckRightsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        if (getArguments() != null) {
            data = getArguments().getParcelable("key_data_for_delete_or_edit");
            ModuleType type = (ModuleType) getArguments().getSerializable("key_module_type");
            // The subtitle is set only when both the ad data and the module type are present.
            if (data != null && type != null) {
                initData(data, type);
            }
        }
        // Statistics are sent only on a fresh start, not on a restore.
        if (savedInstanceState == null) {
            sendStatistics();
        }
        if (PreferencesUtils.isSignIn()) {
            password.setVisibility(View.GONE);
            forgotPassword.setVisibility(View.GONE);
            continueButon.performClick();
        }
    }

    private void initData(DataForDeleteOrEdit data, ModuleType type) {
        setSubTitle(data.getTitle());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_check_rights;
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Without data or an ad id the map stays empty. Otherwise a signed-in user yields
        // {account_token, ad_id} and a signed-out user yields {passwd, ad_id}.
        if (data != null && data.getAdListID() != null) {
            if (PreferencesUtils.isSignIn()) {
                params.put("account_token", PreferencesUtils.getSessionID());
            } else {
                params.put("passwd", password.getSectionValue());
            }
            params.put("ad_id", data.getAdListID());
        }
        return params;
    }

    @Override
    protected boolean validateFields() {
        // Being signed in skips password validation, because the field is hidden in that state.
        return PreferencesUtils.isSignIn() || Controller.validatePassword(password);
    }

    @Override
    protected void clearAllErrorTitles() {
        password.clearErrorTitle();
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> mParams, SCallback okAction, SCallback errorAction) {
        // AccountInfoJob supplies the rest of the job, and only sendRequest is replaced, so that
        // it calls checkRights.
        return new AccountInfoJob(mParams, okAction, errorAction) {
            @Override
            protected ResponseTO sendRequest(HashMap<String, Object> params) {
                return ACBlocketConnection.checkRights(params);
            }
        };
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        super.responseTransOkAction(response);
        PreferencesUtils.saveObjectToSharedPreferences("passwd", (String) password.getSectionValue().getValue());
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // Uses the same key name that MChangePasswordFragment reads from its arguments.
                // When the user is signed in, this is whatever the hidden field holds.
                intent.putExtra("passwd", (String) password.getSectionValue().getValue());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void responseTransErrorAction(ResponseTO response) {
        // Only a non-null error list gets the custom display. A response with a null list falls
        // back to the base handling.
        if (response.getErrors() != null) {
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, because an empty list, or a null first
                    // entry, leaves the field without an error text.
                    if (response.getErrors().size() > 0 && response.getErrors().get(0) != null) {
                        password.setErrorText(response.getErrors().get(0).getErrorLabel());
                    }
                }
            });
        } else {
            super.responseTransErrorAction(response);
        }
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        splash = (LinearLayout) view.findViewById(R.id.splash);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                // ad_list_id is null when no ad data arrived.
                intent.putExtra("ad_list_id", data != null ? data.getAdListID() : null);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.LOST_PASSWORD_AD);
                startActivity(intent);
            }
        });
        continueButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous error before each new submission, so a stale message does
                // not stay next to a new result.
                password.clearErrorTitle();
                sendData();
            }
        });
    }

    @Override
    protected void onHomeButtonClickAction() {
        super.onHomeButtonClickAction();
        // Reports a cancel to the caller, as opposed to the RESULT_OK set in
        // responseTransOkAction.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        return Controller.canViewScroll(mScrollView, direction);
    }

    private void sendStatistics(){
    }

}
