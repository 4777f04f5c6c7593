/*
 * Serves three flows on one screen, chosen by the ModuleType in the arguments: resetting an
 * account password, getting an ad's password, and activating an account. The type read in onCreate
 * decides the title, email prefill and statistics in initData, and which server call the job
 * makes. It also decides the parameters sent and the texts in the success dialog. Submit validates
 * the email and calls the inherited sendData. On success, the dialog callback returns the email
 * with RESULT_OK under the "email" extra that MLoginFragment.onActivityResult reads, then finishes
 * the activity.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.at.ATParams;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MLostPasswordOrActivateFragment extends MSendDataFragment {

    @BindView(R.id.send)
    Button send;
    @BindView(R.id.email)
    SectionEditTextViewEx email;
    @BindView(R.id.title)
    TextView title;

    /**
     * Read from "key_module_type" in onCreate and left null when there are no arguments. initData
     * and the send click check for null, but getSendJob, getAllParams and responseTransErrorAction
     * call equals on it directly, so sending requires a type.
     */
    private ModuleType type;

    public static MLostPasswordOrActivateFragment getInstance(Bundle bundle) {
        MLostPasswordOrActivateFragment fragment = new MLostPasswordOrActivateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (ModuleType) bundle.getSerializable("key_module_type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        if (type != null) {
            // Only account reset and activation prefill the email; the ad flow starts with an
            // empty field. Only account reset logs the page-view event, and activation sends no
            // page statistic at all.
            if (type.equals(ModuleType.LOST_PASSWORD_ACCOUNT)) {
                initEmail();
                title.setText(R.string.forgot_passwd_account_title);
                sendStatistics("Reset password_account::step_1::step_1::step_1", AtStatisticsPT.MY_ACCOUNT);
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-reset-password");
            } else if (type.equals(ModuleType.LOST_PASSWORD_AD)) {
                title.setText(R.string.forgot_passwd_ad_title);
                sendStatistics("Reset password_ad::step_1::step_1::step_1", AtStatisticsPT.AD_MODIFICATION_PROCESS);
            } else if (type.equals(ModuleType.ACCOUNT_ACTIVATE)) {
                initEmail();
                title.setText(R.string.activate_account_title);
            }
        }
    }

    private void initEmail() {
        // The "email" argument is optional; without it the field keeps its value. initData runs
        // from onViewCreated, which comes before onViewStateRestored, so after a restore the saved
        // email replaces this prefilled one.
        if (getArguments() != null && getArguments().containsKey("email")) {
            email.setSectionValue(new SectionData(getArguments().getString("email")));
        }
    }

    private void sendStatistics(String pageName, AtStatisticsPT pageType) {
        new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName(pageName)
                .setImplicationDegree(0)
                .setPageType(pageType)
                .build()
                .sendTag();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The home button is shown in every host, unlike MLoginFragment, which checks for
        // AdditionalActivity first.
        showHomeButton();
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        splash = (LinearLayout) view.findViewById(R.id.splash);
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    // Activation sends no click statistic. For the other types only the middle
                    // part of the tag changes; for LOST_PASSWORD_AD the tag is
                    // "password_forgotten::for_ad::for_ad::password_forgotten".
                    if (type != null && !type.equals(ModuleType.ACCOUNT_ACTIVATE)) {
                        ATStatistic.sendActionClick("password_forgotten::" +
                                        (type.equals(ModuleType.LOST_PASSWORD_ACCOUNT) ? "password_forgotten::password_forgotten" : "for_ad::for_ad") +
                                        "::password_forgotten",
                                ATParams.clicType.action);
                    }
                    sendData();
                }
            }
        });
    }

    @Override
    protected boolean validateFields() {
        return Controller.validateEmail(email);
    }

    @Override
    protected void clearAllErrorTitles() {
        email.clearErrorTitle();
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback okAction, SCallback backgroundAction) {
        // An anonymous Job lets execute read the enclosing fragment's type. For a type outside
        // these three, execute assigns nothing to response.
        return new Job(params, okAction, backgroundAction) {
            @Override
            public void execute() {
                if (MLostPasswordOrActivateFragment.this.type.equals(ModuleType.LOST_PASSWORD_ACCOUNT)) {
                    response = ACBlocketConnection.myPagesLostPassword(params);
                } else if (MLostPasswordOrActivateFragment.this.type.equals(ModuleType.LOST_PASSWORD_AD)) {
                    response = ACBlocketConnection.sendAdPassword(params);
                } else if (MLostPasswordOrActivateFragment.this.type.equals(ModuleType.ACCOUNT_ACTIVATE)) {
                    response = ACBlocketConnection.accountActivate(params);
                }
            }
        };
    }

    @Override
    protected void responseTransOkAction(ResponseTO resultTO) {
        // Success statistics are sent only for the two reset flows; activation sends none.
        if (type != null && type.equals(ModuleType.LOST_PASSWORD_ACCOUNT)) {
            sendStatistics("Reset password_account::step_2::step_2::step_2", AtStatisticsPT.MY_ACCOUNT);
        } else if (type.equals(ModuleType.LOST_PASSWORD_AD)) {
            sendStatistics("Reset password_ad::confirmation::confirmation::confirmation", AtStatisticsPT.AD_MODIFICATION_PROCESS);
        }
        // A null type or activation gets the activation texts, and both reset flows share the
        // lost-password texts.
        showDialog(
                type == null || type.equals(ModuleType.ACCOUNT_ACTIVATE) ?
                        new DataForShowDialog(R.string.fa_active, R.string.info_title_account_activate, R.string.info_text_account_activate) :
                        new DataForShowDialog(R.string.fa_active, R.string.info_title_lost_password, R.string.info_text_lost_password),
                new SCallback() {
                    @Override
                    public void run(Object obj) {
                        Intent returnIntent = new Intent();
                        // The current field value is returned, so an email edited before sending
                        // is what the caller receives.
                        returnIntent.putExtra("email", (String) email.getSectionValue().getValue());
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected void responseTransErrorAction(ResponseTO resultTO) {
        // Only the ad flow looks at per-field errors. The first item whose error is "email" shows
        // its label under the email field, and everything else goes to the inherited handling.
        if (type.equals(ModuleType.LOST_PASSWORD_AD) && resultTO.getErrors() != null) {
            for (final ResponseErrorItemTO item : resultTO.getErrors()) {
                if (item.getError() != null && item.getError().equals("email")) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            email.setErrorText(item.getErrorLabel());
                        }
                    });
                    // Returning skips super.responseTransErrorAction, so the inline field error is
                    // the only handling for this case.
                    return;
                }
            }
        }
        super.responseTransErrorAction(resultTO);
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The SectionData object itself is put in the map, not its string value;
        // onSaveInstanceState, by contrast, stores getValue().
        params.put("email", email.getSectionValue());
        if (type.equals(ModuleType.LOST_PASSWORD_AD) && getArguments() != null) {
            // The ID is read from "ad_list_id" and sent as "ad_id". Bundle.getLong yields 0 when
            // the key is absent.
            params.put("ad_id", getArguments().getLong("ad_list_id"));
        }
        return params;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value is cast to String here, and onViewStateRestored wraps it back into a new
        // SectionData.
        outState.putString("email", (String) email.getSectionValue().getValue());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            email.setSectionValue(new SectionData(savedInstanceState.getString("email")));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_lost_password;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }
}
