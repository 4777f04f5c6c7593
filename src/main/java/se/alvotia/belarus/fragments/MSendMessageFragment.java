/*
 * Contact form for replying to an ad, with name, email, phone and body fields plus a copy
 * checkbox, sent through the MSendDataFragment flow by a Job that calls
 * ACBlocketConnection.sendMessage. The four fields are kept in views under the same strings the
 * server uses as error codes, so request parameters, error display and saved state all loop over
 * that one map. On a fresh start AccountPresenter prefills name, email and phone; a recreated view
 * restores the typed values from the saved bundle instead. Analytics tags built from the ad's
 * arguments are sent when the form first shows, on an error response and on success.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.at.ATParams;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.presenters.AccountPresenter;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MSendMessageFragment extends MSendDataFragment implements AccountPresenter.Ui {
    @BindView(R.id.name)
    SectionEditTextViewEx name;
    @BindView(R.id.email)
    SectionEditTextViewEx email;
    @BindView(R.id.phone)
    SectionEditTextViewEx phone;
    @BindView(R.id.body)
    SectionEditTextViewEx body;
    @BindView(R.id.cc)
    CheckBox cc;

    /**
     * Filled by initViews in onViewCreated under the keys "name", "phone", "email" and "body". The
     * keys serve as request parameter names and as the error codes matched in
     * responseTransErrorAction. The map is null until the view exists, which is why state save and
     * restore check it.
     */
    private HashMap<String, SectionEditTextViewEx> views;

    private AccountPresenter mAccountPresenter;

    public static MSendMessageFragment getInstance(final Bundle args) {
        MSendMessageFragment fragment = new MSendMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mAccountPresenter = new AccountPresenter(this);
        // The "subject" argument becomes the subtitle.
        if (getArguments() != null)
            setSubTitle(getArguments().getString("subject"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // The form-view tag is sent only on a first creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            getAtStatisticsBuilder("ad_reply::form::form::form",
                    AtStatisticsPT.CONTACT_SELLER_PROCESS, 0).build().sendTag();
        }
    }


    /**
     * Collects the analytics fields shared by every tag: region, category, company flag and ad
     * type from the arguments, plus account id and account type from preferences. Callers pass
     * page name, page type and degree (0 for form and error, 3 for confirmation). Category becomes
     * null when its argument is absent, but main category is derived from getLong, which gives 0
     * for a missing key.
     */
    private ATStatistic.Builder getAtStatisticsBuilder(String pageName, final AtStatisticsPT pt, int value) {
        return new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.AD_REPLY)
                .setPageName(pageName)
                .setImplicationDegree(value)
                .setRegion(getArguments().getLong("region"))
                .setMainCategory(Controller.getXiTiMainCategory(getArguments().getLong("category")))
                .setAdSource(getArguments().getBoolean("company_ad"))
                .setAdType((AdType)getArguments().getParcelable("type"))
                .setCategory(getArguments().containsKey("category") ? getArguments().getLong("category") : null)
                .setPageType(pt)
                .setAccountID(PreferencesUtils.getAccountID())
                .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"));
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        // Each field's section value goes in under its key, followed by the cc flag. The ad id is
        // read from "ad_list_id" but sent as "ad_id".
        final HashMap<String, Object> map = new HashMap<>(5);
        for (String key : views.keySet())
            map.put(key, views.get(key).getSectionValue());
        map.put("cc", cc.isChecked());
        map.put("ad_id", getArguments().getLong("ad_list_id"));
        return map;
    }

    @Override
    protected boolean validateFields() {
        // Only the email field is checked before sending; the other fields go to the server as
        // entered.
        return Controller.validateEmail(email);
    }

    @Override
    protected void clearAllErrorTitles() {
        for (SectionEditTextViewEx item : views.values())
            item.clearErrorTitle();
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback okCallback, SCallback errorCallback) {
        return new Job(params, okCallback, errorCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.sendMessage(params);
            }
        };
    }

    @Override
    protected void responseTransErrorAction(ResponseTO response) {
        final ATStatistic.Builder builder = getAtStatisticsBuilder("ad_reply::form_error::form_error::form_error",
                AtStatisticsPT.CONTACT_SELLER_PROCESS, 0);
        // When no error in the response matches a form field, the superclass handles it. Either
        // way, the error page tag is sent once after the loop.
        boolean fieldErrorFound = false;
        if (response.getErrors() != null)
            for (final ResponseErrorItemTO item : response.getErrors()) {
                final String error = item.getError();
                if (error != null) {
                    // Every coded error adds a custom variable to the same builder, so the one tag
                    // sent after the loop carries all of them.
                    builder.setPageCustomVariable(
                            Controller.getXiTiPageCustomVariableID_SM(error),
                            item.getErrorLabel());
                    if (views.containsKey(error))
                        fieldErrorFound = true;

                    // The field text is set through updateUIPost; the key check is repeated inside
                    // the Runnable, so a code matching no field changes nothing. For example,
                    // errors "email" and an unknown code show the label on email, set
                    // fieldErrorFound, and skip the superclass.
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            if (views.containsKey(error))
                                views.get(error).setErrorText(item.getErrorLabel());
                        }
                    });
                }
            }
        if (!fieldErrorFound)
            super.responseTransErrorAction(response);

        builder.build().sendTag();
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        // The superclass handles success first. Then the confirmation tag is sent with degree 3,
        // and the dialog's callback finishes the activity with RESULT_OK so the caller learns the
        // message was sent.
        super.responseTransOkAction(response);

        getAtStatisticsBuilder("ad_reply::confirmation_email::confirmation_email::confirmation_email",
                AtStatisticsPT.CONTACT_SELLER_CONFIRMATION, 3).build().sendTag();

        showDialog(new DataForShowDialog(R.string.fa_mail,
                        R.string.info_title_send_message,
                        R.string.info_text_send_message),
                new SCallback() {
                    @Override
                    public void run(Object data) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    private void initViews() {
        views = new HashMap<>(4);
        views.put("name", name);
        views.put("phone", phone);
        views.put("email", email);
        views.put("body", body);
    }

    @OnClick(R.id.send_button)
    void sendMessage() {
        // The click tag joins the converted "category_group" and "category" arguments between
        // fixed prefix and suffix parts, and is sent before sendData is called.
        ATStatistic.sendActionClick("Sent_email_confirm::" +
                        Controller.convertXiTiCategory(getArguments().getLong("category_group")) + "::" +
                        Controller.convertXiTiCategory(getArguments().getLong("category")) +
                        "::sent_email_confirm",
                ATParams.clicType.action);

        sendData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.views != null) {
            for (String key : this.views.keySet())
                outState.putString(key, (String) this.views.get(key).getSectionValue().getValue());
        }
        outState.putBoolean("cc", this.cc.isChecked());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Saved values win over account data: the presenter is asked for the account only when
        // there is no saved state.
        if (savedInstanceState != null) {
            if (this.views != null) {
                for (String key : this.views.keySet()) {
                    String val = savedInstanceState.getString(key);
                    if (val != null)
                        this.views.get(key).setSectionValue(new SectionData(val));
                }
            }

            this.cc.setChecked(savedInstanceState.getBoolean("cc"));
        } else if (mAccountPresenter != null)
            mAccountPresenter.update();
    }

    @Override
    public void showAccountData(final UserAccountE account) {
        // A null account clears name, email and phone with one shared empty SectionData; body and
        // cc are left as they are.
        if (account != null) {
            name.setSectionValue(new SectionData(account.getName()));
            email.setSectionValue(new SectionData(account.getEmail()));
            phone.setSectionValue(new SectionData(account.getPhone()));
        } else {
            final SectionData data = new SectionData("");
            name.setSectionValue(data);
            email.setSectionValue(data);
            phone.setSectionValue(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter created in onCreate is terminated here, matching that lifecycle pair.
        if (mAccountPresenter != null)
            mAccountPresenter.terminate();
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_send_message;
    }
}
