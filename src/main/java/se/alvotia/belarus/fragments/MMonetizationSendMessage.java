/*
 * Shows the instructions for paying by SMS for an ad: the number, code and prefix to send, the
 * formatted price, and a list of operator-specific tips. getAllParams builds the request from the
 * fragment arguments, and the job from getSendJob fetches bump data for "payment_by_sms". A
 * successful response arrives in responseTransOkAction, is kept in data and is drawn by initCodes.
 * data is saved under "data" in the instance state and read back in onViewStateRestored, so a
 * recreated screen can redraw without asking again. The SMS button opens a messaging app with the
 * text filled in, and the paid button ends the host activity with RESULT_OK.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.to.PaymentDataTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MMonetizationSendMessage extends MSendDataFragment {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.make_sms_button)
    Button makeSMS;
    @BindView(R.id.paid)
    Button mPaidButtonView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.prefix)
    TextView prefix;
    @BindView(R.id.price)
    TextView price;

    /**
     * Ties the messaging app's result back to onActivityResult; results with any other request
     * code are ignored there.
     */
    private final int REQUEST_CODE = 90;

    /**
     * Payment details from the server. Null until a response arrives or state is restored; while
     * null, the SMS button shows the default error dialog.
     */
    private PaymentDataTO data;

    /**
     * Cached in onCreate and used by addUsefullInformationViews and initCodes, so both must run
     * after onCreate.
     */
    private Resources res;

    /**
     * The bundle becomes the arguments, which later supply "op", "pr", "key_operator_type" and
     * "key_data_for_delete_or_edit".
     */
    public static MMonetizationSendMessage getInstance(Bundle data) {
        MMonetizationSendMessage fragment = new MMonetizationSendMessage();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        res = getResources();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        // On a fresh start, or after recreation when no payment data was saved: otherwise the
        // payment data comes back from the saved state instead. The page statistic is sent once.
        if (savedInstanceState == null) {
            sendData();
            sendStatistics("Payment::Bump::SingleBumpPaymentPage::Via_" + (getArguments() != null ? getArguments().get(
                    "op") : ""));
        } else if (savedInstanceState.getParcelable("data") == null) {
            sendData();
        }
    }

    /**
     * Adds one inflated row per tip string to the container. Type "ipay" picks one string array
     * and any other non-null type picks the other. If the arguments, the type or "pr" are missing,
     * the array stays empty and no rows are added. For example, "ipay" with a three-item array
     * gives three rows.
     */
    private void addUsefullInformationViews(LayoutInflater inflater) {
        String[] useful = new String[0];
        Bundle argument = getArguments();
        if (argument != null && argument.containsKey("key_operator_type") && argument.containsKey("pr")
                && argument.getString("key_operator_type") != null) {
            if (argument.getString("key_operator_type").equals("ipay")) {
                useful = res.getStringArray(R.array.monetization_useful_information_ipay);
            } else {
                useful = res.getStringArray(R.array.monetization_useful_information_streamline);
            }
        }
        for (String usefulString : useful) {
            // Inflated with no parent, so nothing is attached here; addView below attaches the
            // row.
            View v = inflater.inflate(R.layout.section_monetization_item, null);
            TextView title = v.findViewById(R.id.text);
            title.setText(usefulString);
            container.addView(v);
        }
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        splash = view.findViewById(R.id.splash);
        // Pull-to-refresh is switched off for this screen.
        mSwipeRefreshLayout.setEnabled(false);
        addUsefullInformationViews(inflater);
    }

    @Override
    protected void initListeners() {
        makeSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are required because the body is built as prefix, a space, then
                // code, and is sent to number. For example, prefix "A" and code "1" give the body
                // "A 1".
                if (data != null && data.getNumber() != null && data.getPrefix() != null && data.getCode() != null) {
                    sendSMS(data.getNumber(), data.getPrefix() + " " + data.getCode());
                } else {
                    showDefaultErrorDialog();
                }
            }
        });


        mPaidButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataForDeleteOrEdit dataForDeleteOrEdit = (DataForDeleteOrEdit) getArguments().get("key_data_for_delete_or_edit");

                // Reports success to the caller of the host activity before closing it.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }


    /**
     * Targets any app that handles an "sms:" URI, passing the recipient in the URI and the
     * prefilled body in the "sms_body" extra. It is started for a result so the outcome reaches
     * onActivityResult.
     */
    private void sendSMS(String number, String text) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + number));
        smsIntent.putExtra("sms_body", text);
        startActivityForResult(smsIntent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is recorded as "Sent"; every other result code, cancel included, is
        // recorded as "Canceled".
        if (requestCode == REQUEST_CODE) {
            String result;
            if (resultCode == Activity.RESULT_OK) {
                result = "Sent";
            } else {
                result = "Canceled";
            }
            sendStatistics("Payment::Bump::BumpAfterSMSStepPage::SMS_" + result);
        }
    }

    /**
     * Posts the rendering through updateUIPost. With null data the views are left untouched.
     */
    private void initCodes(final PaymentDataTO data) {
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                if (data != null) {

                    // The button is only ever made visible here, never hidden, so when the flag is
                    // false or null its layout visibility stays.
                    if (data.getIsShowCreateSms() != null && data.getIsShowCreateSms()) {
                        makeSMS.setVisibility(View.VISIBLE);
                    }

                    number.setText(data.getNumber());
                    code.setText(data.getCode());
                    prefix.setText(data.getPrefix());
                    StringBuilder priceFormat = new StringBuilder(getString(R.string.monetization_title_cost));

                    // With an amount, the price is appended in bold: getNewPrice formats it when
                    // the "is_slice_price" preference is set, otherwise getPrice formats it in
                    // BYR. Without an amount, only a space is appended.
                    priceFormat.append(data.getAmount() != null ? "<b> " +
                            (PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price") ?
                                    Controller.getNewPrice(data.getAmount()) : Controller.getPrice(data.getAmount(), CurrencyType.BYR)) + "</b> " : " ");
                    Bundle args = getArguments();
                    // The tax note applies only to type "ipay" together with op "mts" or "life";
                    // any other combination gets the other note.
                    if (args.getString("key_operator_type").equals("ipay") &&
                            (args.getString("op").equals("mts") ||
                                    args.getString("op").equals("life"))) {
                        priceFormat.append(" " + getString(R.string.monetization_title_tax));
                    } else {
                        priceFormat.append(" " + res.getString(R.string.monetization_title_nds));
                    }
                    // Parsed as HTML so the b tags show as bold text.
                    price.setText(Html.fromHtml(priceFormat.toString()));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null. onActivityCreated and onViewStateRestored read the same key.
        outState.putParcelable("data", data);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restored data is drawn at once. If none was saved, initCodes does nothing and
        // onActivityCreated requests the data again.
        if (savedInstanceState != null) {
            data = savedInstanceState.getParcelable("data");
            initCodes(data);
        }
    }

    private void sendStatistics(String message) {
        if (getArguments() != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit = (DataForDeleteOrEdit) getArguments().get("key_data_for_delete_or_edit");
        }
    }

    @Override
    protected boolean validateFields() {
        return true;
    }

    @Override
    protected void clearAllErrorTitles() {

    }

    /**
     * Builds the request map: "ad_id" from the parcelable in the arguments, plus "op" and "pr".
     * With no arguments the map is empty.
     */
    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> allParams = new HashMap<>();
        if (getArguments() != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit = getArguments().getParcelable("key_data_for_delete_or_edit");
            allParams.put("ad_id", dataForDeleteOrEdit.getAdListID());
            allParams.put("op", getArguments().get("op"));
            allParams.put("pr", getArguments() != null ? getArguments().getString("pr") : null);
        }
        return allParams;
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        if (response != null) {
            // Cast without a check, so the job's response must be a PaymentDataTO.
            data = (PaymentDataTO) response;
            initCodes(data);
        }
    }

    @Override
    protected void responseTransErrorAction(ResponseTO response) {
        super.responseTransErrorAction(response);
        // Runs after the inherited error handling.
        sendStatistics("Payment::Bump::BumpErrorPage::DueTo");
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback successCallback, SCallback errorCallback) {
        // execute stores the server result in the job's response field, where the callbacks pick
        // it up.
        return new Job(params, successCallback, errorCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.getBumpData(params, "payment_by_sms");
            }
        };
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_monetization_send_message;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }
}
