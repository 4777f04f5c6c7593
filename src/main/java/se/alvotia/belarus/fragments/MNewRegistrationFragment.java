/*
 * Builds the account-registration screen: a person-type chooser and an email/password block feed
 * one parameter map, which MSendDataFragment's hooks send when the create button is pressed.
 * Validation and error clearing go to the email/password view. The request is an account-creation
 * Job, and the reply reaches either the error handler or the success handler. Both handlers, like
 * the first display of the view, send an ATStatistic page tag built from the same base builder. On
 * success the activity finishes with RESULT_OK and the typed email, and an optional "email"
 * argument pre-fills that field.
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

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.EmailAndPasswordEx;
import se.alvotia.belarus.component.SectionChooserPersonTypeViewEx;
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

public class MNewRegistrationFragment extends MSendDataFragment {
    @BindView(R.id.section_chooser_person_type)
    SectionChooserPersonTypeViewEx mChooserPersonTypeView;
    @BindView(R.id.email_and_password_data)
    EmailAndPasswordEx mEmailAndPasswordView;
    @BindView(R.id.create_button)
    Button mCreateButtonView;
    @BindView(R.id.rules)
    TextView mRules;

    /**
     * Stores args as the fragment's arguments; an "email" key in them pre-fills the email field in
     * initEmail().
     */
    public static MNewRegistrationFragment getInstance(Bundle args) {
        MNewRegistrationFragment fragment = new MNewRegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this fragment instance across activity re-creation; the flag is set before
        // super.onCreate runs.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means a first display, so the page tag is sent once and not again when the
        // view is rebuilt from saved state.
        if (savedInstanceState == null){
            definePageName("register_page::register_page::register_page::register_page")
            .build()
            .sendTag();
        }
    }
    /**
     * Returns an unbuilt builder with the shared level-2 section, the page type and an implication
     * degree of 0; callers may add custom variables before calling build().sendTag().
     */
    private ATStatistic.Builder definePageName(String pageName) {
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
        // splash is an inherited field; here it is taken from this layout's R.id.splash view.
        splash = (LinearLayout) view.findViewById(R.id.splash);
        // The inherited swipe-refresh layout is disabled, so a pull gesture does nothing on this
        // form.
        mSwipeRefreshLayout.setEnabled(false);
        // The two agreement strings are joined with a newline into the rules text; the callback
        // receives the link that was clicked in it.
        Controller.initTextWithRefs(mRules, getString(R.string.reg_agreement_title_1) + "\n" + getString(R.string.reg_agreement_title_2),
                new SCallback() {
                    @Override
                    public void run(Object data) {
                        // A link is acted on only when it is non-null and Controller maps it to a
                        // ModuleType; any other link is ignored without feedback.
                        if (data != null) {
                            ModuleType localModuleTpe = Controller.getModuleTypeByAppLink((String) data);
                            if (localModuleTpe != null) {
                                startAdditionalActivity(localModuleTpe);
                            }
                        }
                    }
                });
        initEmail();
    }

    @Override
    protected void initListeners() {
        mCreateButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button takes focus first, so the email and password inputs lose it before
                // sendData() starts the send flow.
                mCreateButtonView.requestFocus();
                sendData();
            }
        });
    }

    private void initEmail() {
        // Both the arguments bundle and the key are checked, so a fragment created without
        // arguments leaves the field empty.
        if (getArguments() != null && getArguments().containsKey("email")) {
            mEmailAndPasswordView.setEmailText(getArguments().getString("email"));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_registration_new;
    }

    @Override
    protected boolean validateFields() {
        // Only the email/password block is validated; the person-type chooser adds no checks here.
        return mEmailAndPasswordView.validateFields();
    }

    @Override
    protected void clearAllErrorTitles() {
        mEmailAndPasswordView.clearAllErrorTitles();
    }

    @Override
    protected Job getSendJob(final HashMap<String, Object> params, SCallback postCallback, SCallback errorCallback) {
        // The Job captures params, which is why params is final, and stores the server reply in
        // its response field when execute() runs.
        return new Job(params, postCallback, errorCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.myPagesCreateAccount(params);
            }
        };
    }

    @Override
    protected void responseTransErrorAction(final ResponseTO response) {
        // Error tag: each error item with a non-null code adds a custom variable, keyed by the id
        // Controller derives from the code and valued with the item's label; for example, two
        // coded items and one uncoded item give two variables.
        ATStatistic.Builder  builder = definePageName("register_page::form_error::form_error::form_error");
        if (response.getErrors() != null) {
            for (ResponseErrorItemTO errorItem : response.getErrors()) {
                if (errorItem.getError() != null) {
                    builder.setPageCustomVariable(Controller.getXiTiPageCustomVariableID_RP(errorItem.getError())
                            , errorItem.getErrorLabel());
                }
            }
        }
        builder.build()
                .sendTag();

        // Field-level errors are shown on the inputs from a posted UI runnable. Without an error
        // list, a top-level error opens a dialog that also gets the typed email, and a reply with
        // neither opens the default error dialog.
        if (response.getErrors() != null) {
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    for (ResponseErrorItemTO errorItem : response.getErrors()) {
                        String errorCode = errorItem.getError();
                        // Items without a code are skipped here, just as in the tag loop above.
                        if (errorCode != null) {
                            mEmailAndPasswordView.setError(errorCode, errorItem.getErrorLabel());
                        }
                    }
                }
            });
        } else {
            if ((response != null) && (response.getError() != null)) {
                showErrorDialogWithLinks(response, mEmailAndPasswordView.getEmailText());
            } else {
                showDefaultErrorDialog();
            }
        }
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        definePageName("register_page_confirmation")
                .build()
                .sendTag();
        // The dialog callback returns the typed email through the activity result and finishes the
        // activity, so the screen closes only after this callback runs.
        showDialog(new DataForShowDialog(R.string.fa_active, R.string.info_title_accaunt_activation
                , R.string.info_text_accaunt_activation), new SCallback() {
            @Override
            public void run(Object data) {
                Intent intent = new Intent();
                intent.putExtra("email", mEmailAndPasswordView.getEmailText());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        // Person-type data goes in first, so on a duplicate key the email/password value
        // overwrites it.
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(mChooserPersonTypeView.getAllData());
        params.putAll(mEmailAndPasswordView.getAllData());
        return params;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both child views write into the same Bundle, so their keys must stay distinct.
        mChooserPersonTypeView.onSaveInstanceState(outState);
        mEmailAndPasswordView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Child views are restored only when a saved bundle exists; on a first display they keep
        // their initial and pre-filled state.
        if (savedInstanceState != null) {
            mChooserPersonTypeView.onViewStateRestored(savedInstanceState);
            mEmailAndPasswordView.onViewStateRestored(savedInstanceState);
        }
    }
}
