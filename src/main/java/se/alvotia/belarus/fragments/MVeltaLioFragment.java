/*
 * A payment screen fragment that shows an order code and amount with a list of banks, and loads
 * that data when it is not passed in. onActivityCreated fills the header texts and bank list
 * through initData, then either shows the "EXTRA_DATA" argument or calls the inherited sendData.
 * That request is built from getAllParams and getSendJob, and its result comes back to
 * responseTransOkAction. Both paths end in initCodes. The received data is kept in the data field,
 * saved under "data" and put back in onViewStateRestored. initData, initCodes and initListeners
 * use the header views that getListHeader assigns, so initComponents must run before them.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.helper.PaymentBanksAdapterHelper;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.to.PaymentDataTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.CustomLinkMovementMethod;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MVeltaLioFragment extends MSendDataFragment {

    /**
     * Created in initData; supplies the bank list adapter and maps a bank row index to its link.
     */
    private PaymentBanksAdapterHelper mBankAdapterHelper;

    /**
     * Assigned by MVeltaLioFragment_ViewBinding from the view with android.R.id.list.
     */
    @BindView(android.R.id.list)
    ListView mBanksListView;

    private Button mPaidButtonView;
    private Button mAboutEripButtonView;

    private TextView mHowToPayInfoView;

    private TextView mSupportEripView;

    private EditText mOrderNumberView;
    private EditText mEripCostsView;

    /**
     * Latest payment data from the response or the saved state; stays null until either arrives.
     */
    private PaymentDataTO data;

    /**
     * The arguments can carry "EXTRA_DATA", "page_name", "key_data_for_delete_or_edit", "pr" and
     * "amount".
     */
    public static MVeltaLioFragment getInstance(Bundle args) {
        MVeltaLioFragment fragment = new MVeltaLioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("payment-erip");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        initData();
        // On first creation, or after recreation when no "data" was saved. Otherwise
        // onViewStateRestored refills the fields from the saved "data" instead of requesting it
        // again. The page statistic is sent once.
        if (savedInstanceState == null || savedInstanceState.getParcelable("data") == null) {
            PaymentDataTO res = null;
            if (getArguments() != null) {
                res = getArguments().getParcelable("EXTRA_DATA");
            }
            if (res != null) {
                initCodes(res);
            } else {
                sendData();
            }

            // Limited to first creation so a recreated fragment does not count the page again.
            if (savedInstanceState == null && getArguments() != null) {
                sendStatistics(getArguments().getString("page_name") + "Via_ERIP");
            }
        }
    }

    private void sendStatistics(String currentTitle) {
        if (getArguments() != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit
                    = (DataForDeleteOrEdit) getArguments().get("key_data_for_delete_or_edit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if no response has arrived yet, so the next onActivityCreated requests the
        // data again.
        outState.putParcelable("data", data);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The value may be null. initCodes ignores null; onActivityCreated then loaded the
            // data instead.
            data = savedInstanceState.getParcelable("data");
            initCodes(data);
        }
    }

    private void initData() {
        mHowToPayInfoView.setText(
                Html.fromHtml(getString(R.string.monetization_title_how_to_pay_info)));
        mSupportEripView.setText(
                Html.fromHtml(getResources().getString(R.string.monetization_support_erip)));

        CustomLinkMovementMethod m = (CustomLinkMovementMethod) CustomLinkMovementMethod.getInstance();
        // Any link click in the support text that passes non-null data opens the same fixed help
        // article in a browser.
        m.setLinkClickCallback(new SCallback() {
            @Override
            public void run(Object data) {
                if (data != null) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://support.classifieds.example/hc/ru/articles/115001675549?utm_source=android&utm_medium=pp"));
                    startActivity(browserIntent);
                }
            }
        });
        mSupportEripView.setMovementMethod(m);
        mBankAdapterHelper = new PaymentBanksAdapterHelper(getActivity());
        // The adapter is set here, after initComponents has added the header, so the header stays
        // at position 0.
        mBanksListView.setAdapter(mBankAdapterHelper.getAdapter());
    }

    /**
     * Fills the order code and amount through updateUIPost. A null argument leaves both fields
     * unchanged. A null amount gives an empty field. Otherwise the "is_slice_price" preference
     * chooses between getNewPrice and getPrice.
     */
    private void initCodes(final PaymentDataTO data) {
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    mOrderNumberView.setText(data.getCode());
                    mEripCostsView.setText(data.getAmount() != null
                            ? PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price")
                            ? Controller.getNewPrice(data.getAmount()) : Controller.getPrice(data.getAmount(), null)
                            : "");
                }
            }
        });
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View rootView) {
        super.initComponents(inflater, rootView);
        splash = (LinearLayout) rootView.findViewById(R.id.splash);
        // This screen has nothing to refresh, so pull-to-refresh is switched off.
        mSwipeRefreshLayout.setEnabled(false);

        View listHeader = getListHeader(inflater);
        // Passing false makes the header unselectable. It still takes list position 0, which the
        // item click handler corrects for.
        mBanksListView.addHeaderView(listHeader, null, false);
    }

    @Override
    protected boolean validateFields() {
        // The screen has no user input, so a request is never blocked by validation.
        return true;
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> currentParams = new HashMap<>();
        if (getArguments() != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit
                    = getArguments().getParcelable("key_data_for_delete_or_edit");

            String pr = null;
            if (getArguments() != null) {
                pr = getArguments().getString("pr");
            }
            if (pr != null && !pr.equals(PaymentType.WALLET_REFILL.toString())) {
                currentParams.put("ad_id", dataForDeleteOrEdit.getAdListID());
            } else {
                currentParams.put("account_token", PreferencesUtils.getSessionID());
                currentParams.put("amount", getArguments().getString("amount"));
            }
            currentParams.put("pr", pr);
        }
        return currentParams;
    }

    @Override
    protected Job getSendJob(final HashMap<String, Object> params, SCallback okCallback, SCallback failCallback) {
        // Runs getBumpData with the "payment_by_erip" action and stores the result in the job's
        // response field.
        return new Job(params, okCallback, failCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.getBumpData(params, "payment_by_erip");
            }
        };
    }

    private View getListHeader(LayoutInflater inflater) {
        // Inflated with no parent because the list view attaches it as a header.
        View header = inflater.inflate(R.layout.section_payment_erip_list_header, null);

        mPaidButtonView = (Button) header.findViewById(R.id.paid);
        mHowToPayInfoView = (TextView) header.findViewById(R.id.info);
        mAboutEripButtonView = (Button) header.findViewById(R.id.about_erip);
        mSupportEripView = (TextView) header.findViewById(R.id.support_erip);
        mOrderNumberView = (EditText) header.findViewById(R.id.order_number);
        mEripCostsView = (EditText) header.findViewById(R.id.erip_costs);

        return header;
    }

    @Override
    protected void initListeners() {
        mPaidButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataForDeleteOrEdit dataForDeleteOrEdit
                        = (DataForDeleteOrEdit) getArguments().get("key_data_for_delete_or_edit");
                // Reports success to the calling activity and closes it, without making a request.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        mAboutEripButtonView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logged as a separate page view before opening the info link from
                // R.string.erip_url.
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("payment-erip-info");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.erip_url)));
                startActivity(browserIntent);
            }
        });
        mBanksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted by one because of the list header
                String bankUrl = mBankAdapterHelper.getIDByPosition(position - 1);

                if (bankUrl.startsWith("http://") || bankUrl.startsWith("https://")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(bankUrl));
                    startActivity(browserIntent);
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_payment_erip;
    }

    @Override
    protected boolean isHaveProgress() {
        // Tells the base class that this screen shows a progress view while it loads.
        return true;
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        if (response != null) {
            // Cast to PaymentDataTO because the payment_by_erip job returns that type. It is
            // stored so onSaveInstanceState keeps it.
            data = (PaymentDataTO) response;
            initCodes(data);
        }
    }

    @Override
    protected void clearAllErrorTitles() {

    }
}
