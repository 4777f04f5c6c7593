/*
 * Runs the account registration screen. It wires the account-data and email/password components
 * and gathers their values into one parameter map. It hands that map to a background job that
 * calls the create-account endpoint. The create button triggers the inherited sendData, while the
 * overrides here supply validation, the parameter map and the job, and handle the success or error
 * reply. Analytics page tags are sent on first display, on a failed reply and on confirmation, and
 * both components save and restore their state through the fragment's bundle.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.EmailAndPasswordEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MRegistrationFragment extends MSendDataFragment {

    /**
     * Request code used when launching the region picker from the account-data component.
     */
    private static final int KEY_REGION = 1;
    @BindView(R.id.account_data)
    AllAccountDataEx accountData;
    @BindView(R.id.email_and_password_data)
    EmailAndPasswordEx emailAndPasswordData;
    @BindView(R.id.create_button)
    Button createButton;

    @BindView(R.id.rules)
    TextView rules;


    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Asks the framework to keep this fragment instance across configuration changes such as
        // rotation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-registration");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means first creation, so the page-view tag is sent once and not again
        // after a rotation or restore.
        if (savedInstanceState == null) {
            ATStatistic.Builder builder = getAtStatisticsBuilder("register_page::register_page::register_page::register_page");
            builder.build().sendTag();
        }
    }

    /**
     * Fills the fields shared by every tag on this screen: my-account level and page type, and
     * implication degree 0. Callers pass the page name and, on errors, add custom variables before
     * build().sendTag().
     */
    private ATStatistic.Builder getAtStatisticsBuilder(String pageName) {

        return new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName(pageName)
                .setImplicationDegree(0)
                .setPageType(AtStatisticsPT.MY_ACCOUNT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // The inherited swipe layout is turned off so a swipe over the form does not start a
        // refresh.
        mSwipeRefreshLayout.setEnabled(false);
        splash = (LinearLayout)view.findViewById(R.id.splash);
        // Builds the agreement line as HTML, with the first string as plain text followed by the
        // second underlined in green (#558040). The whole view is made tappable in initListeners.
        rules.setText(Html.fromHtml(getString(R.string.reg_agreement_title_1) + "\n" +
                "<font color=#558040><u>" + getString(R.string.reg_agreement_title_2) + "</u></font> "));
    }

    @Override
    protected void initListeners() {
        // The first callback shows a dialog from the DataForShowDialog the component passes and
        // ignores null. The second opens the region list, passing the currently chosen region and
        // area IDs, and gets its answer in onActivityResult.
        accountData.initCallbacks(new SCallback() {
            @Override
            public void run(Object obj) {
                if (obj != null) {
                    showDialog((DataForShowDialog)obj);
                }
            }
        }, new SCallback() {
            @Override
            public void run(Object obj) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_REGION_IA_LIST);
                intent.putExtra("region", accountData.getRegionID());
                intent.putExtra("area", accountData.getAreaID());
                startActivityForResult(intent, KEY_REGION);
            }
        });
        rules.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.USER_AGREEMENT);
                startActivity(intent);
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moves focus onto the button before sending, taking it away from any text field
                // still being edited.
                createButton.requestFocus();
                sendData();
            }
        });
    }

    @Override
    protected boolean validateFields() {
        // Only the email/password component is checked here. Because && short-circuits, the
        // confirm-password check runs only when the basic email and password checks pass.
        return emailAndPasswordData.validateFields() && emailAndPasswordData.validateConfirmPassword();
    }

    @Override
    protected void clearAllErrorTitles() {
        emailAndPasswordData.clearAllErrorTitles();
        accountData.clearAllErrorTitles();
    }

    @Override
    protected Job getSendJob(final HashMap<String, Object> params, SCallback startCallback, SCallback updateCallback) {
        return new Job(params, startCallback, updateCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.myPagesCreateAccount(params);
            }
        };
    }

    @Override
    protected void responseTransErrorAction(final ResponseTO response) {
        // One form_error tag is sent per failed reply. It carries a custom variable for each error
        // that has a code: Controller maps the code to a variable ID, and the error label is the
        // value.
        ATStatistic.Builder builder = getAtStatisticsBuilder("register_page::form_error::form_error::form_error");
        if (response.getErrors() != null) {
            for (ResponseErrorItemTO errorItem : response.getErrors()) {
                if (errorItem.getError() != null) {
                    builder.setPageCustomVariable(Controller.getXiTiPageCustomVariableID_RP(errorItem.getError()), errorItem.getErrorLabel());
                }
            }
        }
        builder.build().sendTag();

        // There are three outcomes. Per-field errors are shown on the form. A single general error
        // opens a dialog that also receives the entered email. Anything else falls back to the
        // default error dialog.
        if (response.getErrors() != null) {
            // Field errors change views, so they are applied through updateUIPost.
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    for (ResponseErrorItemTO errorItem : response.getErrors()) {
                        String error = errorItem.getError();
                        if (error != null) {
                            // Each error is offered to the email/password component first. Only
                            // when its setError returns false is the error passed on to the
                            // account-data component.
                            if (!emailAndPasswordData.setError(error, errorItem.getErrorLabel())) {
                                accountData.setError(error, errorItem.getErrorLabel());
                            }
                        }
                    }
                }
            });
        } else if (response != null && response.getError() != null) {
            showErrorDialogWithLinks(response, emailAndPasswordData.getEmailText());
        } else {
            showDefaultErrorDialog();
        }
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        ATStatistic.Builder builder = getAtStatisticsBuilder("register_page_confirmation");
        builder.build().sendTag();

        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-registration-confirmation");

        // When the activation info dialog's callback runs, it hands the entered email back to the
        // launching activity with RESULT_OK and finishes that activity.
        showDialog(new DataForShowDialog(R.string.fa_active,
                        R.string.info_title_accaunt_activation,
                        R.string.info_text_accaunt_activation),
                new SCallback() {

                    @Override
                    public void run(Object value) {
                        Intent intent = new Intent();
                        intent.putExtra("email", emailAndPasswordData.getEmailText());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
        );
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        // Account data is copied first, so if both components produce the same key, the
        // email/password value overwrites it.
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(accountData.getAllData());
        params.putAll(emailAndPasswordData.getAllData());
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any RESULT_OK reply is passed to the account-data component, which reads the chosen
        // region from the intent.
        if (resultCode == Activity.RESULT_OK) {
            accountData.setRegion(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both components write into the same bundle, so their keys must not collide;
        // onViewStateRestored reads them back.
        emailAndPasswordData.onSaveInstanceState(outState);
        accountData.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restoration runs only when a saved bundle exists, which is never the case on first
        // creation.
        if (savedInstanceState != null) {
            accountData.onViewStateRestored(savedInstanceState);
            emailAndPasswordData.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_registration;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }
}
