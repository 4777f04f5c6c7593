/*
 * Lists the payment methods for a paid ad service (bump, highlight, VIP, ribbon) or for a wallet
 * top-up, and starts the chosen payment. onCreateView picks a PaymentAdapterHelper subclass from
 * the PaymentType in the "pr" argument, and every later step goes through that helper: the list
 * header, the adapter, the request parameters, the job that loads the available methods, and the
 * dialog data. onActivityCreated binds the adapter and calls sendData. A successful response
 * refreshes the header. Clicking a wallet method asks for confirmation and queues a wallet payment
 * job. Any other method opens AdditionalActivity for a result, and the outcome is stored in flags
 * that onResume turns into a dialog.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import by.zalrezo.account.storage.AccountPreferencesAndroid;
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid;
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.main.analytics.MyAdsTracker;
import by.zalrezo.re.core.locale.AndroidAppLocale;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.ui.widget.dialog.ZalrezoDialogFragment;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault;

import java.util.HashMap;
import java.util.Locale;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.adapters.helper.payment.BumpPaymentAdapterHelper;
import se.alvotia.belarus.adapters.helper.payment.HighlightPaymentAdapterHelper;
import se.alvotia.belarus.adapters.helper.payment.PaymentAdapterHelper;
import se.alvotia.belarus.adapters.helper.payment.RibbonPaymentAdapterHelper;
import se.alvotia.belarus.adapters.helper.payment.VipPaymentAdapterHelper;
import se.alvotia.belarus.adapters.helper.payment.WalletPaymentAdapterHelper;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.http.AccountInfoProviderImpl;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.PaymentDataTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.InternetUtils;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MPaymentFragment extends MSendDataFragment implements PaymentAdapterHelper.PaymentAdapterListener {
    /**
     * Request code for paid services: a RESULT_OK with this code finishes the hosting activity,
     * either at once or after the success dialog is closed.
     */
    private static final int R_CODE_CLOSE_SCREEN = 110;
    /**
     * Request code for wallet top-ups: a RESULT_OK with this code keeps the screen open, and when
     * no result extra comes back it reloads the method list.
     */
    private static final int R_CODE_STAY_ON_SCREEN = 111;
    
    /**
     * The header view added in initComponents occupies position 0 of this list, so each method's
     * adapter index is its list position minus one.
     */
    @BindView(android.R.id.list) ListView mPaymentMethodsList;
    private SimpleAdapter adapter;
    /**
     * Chosen in onCreateView from the "pr" argument. It stays null when there are no arguments or
     * the type matches no branch, and clearSections checks for that null.
     */
    private PaymentAdapterHelper mPaymentAdapterHelper;
    /**
     * Set in onActivityResult and consumed in onResume, which resets the flag before showing the
     * success dialog so that dialog appears only once.
     */
    private boolean isNeedShowPaymentDialogOk = false;
    /**
     * Counterpart of the success flag for a failed payment result; onResume resets it before
     * showing the helper's fail dialog.
     */
    private boolean isNeedShowPaymentDialogFail = false;
    /**
     * Records whether the last handled result came back with R_CODE_CLOSE_SCREEN. onResume passes
     * it to showOkDialog to decide whether closing the dialog also finishes the activity.
     */
    private boolean isNeedCloseScreen = false;
    /**
     * Lives in the list footer. The footer is inflated for every type but attached to the list
     * only for the four paid-service types, so for wallet top-ups this view is never shown.
     */
    private TextView mFooterInfoSMSText;
    private TextView mFooterInfoWalletText;

    /**
     * Clickable label that opens the instalment dialog; it only gets a listener when the container
     * is made visible.
     */
    private TextView installmentInfo;
    private View installmentInfoContainer;

    /**
     * Factory for the fragment. The arguments are read under "pr" (a PaymentType) and optionally
     * under "key_status", "key_data_for_delete_or_edit" and "r_code".
     */
    public static MPaymentFragment getInstance(Bundle arguments) {
        MPaymentFragment mPaymentFragment = new MPaymentFragment();
        mPaymentFragment.setArguments(arguments);
        return mPaymentFragment;
    }

    /**
     * Used only by showOkDialog, to log the successful purchase or apply event.
     */
    private MyAdsTracker myAdsTracker = new MyAdsTracker(AppsFlyerAnalyticsAndroid.INSTANCE, PulseAnalyticsAndroid.INSTANCE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // onCreateView assumes "pr" is present whenever arguments exist, because equals is
            // called on the value directly.
            PaymentType paymentType = getArguments().getParcelable("pr");
            if (paymentType.equals(PaymentType.BUMP)) {
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("premium-services-bumps");
                Status status = getArguments().getParcelable("key_status");
                mPaymentAdapterHelper = new BumpPaymentAdapterHelper(this);
                
                // A null status means the screen was opened from an ad view rather than from the
                // account's ad lists. For example, Status.active produces the event
                // "Payment::Bump::SellingPage::From_AccountProfileActiveAds".
                String preUrls = (status == null) ? "AdView" :
                    (status.equals(Status.active)) ? "AccountProfileActiveAds" :
                        "AccountProfileInactiveAds";
                sendStatistics("Payment::Bump::SellingPage::From_" +
                        preUrls, getArguments());
            } else if (paymentType.equals(PaymentType.WALLET_REFILL)) {
                mPaymentAdapterHelper = new WalletPaymentAdapterHelper(this);
                
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-wallet-refill");
                // Wallet top-ups log a fixed page name and pass no argument bundle to the
                // statistics call.
                sendStatistics("Payment::Wallet::WalletRefillInitialPage::From_Menu",
                        null);
            } else if (paymentType.equals(PaymentType.HIGHLIGHT)) {
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("premium-services-highlight");
                mPaymentAdapterHelper = new HighlightPaymentAdapterHelper(this);
            } else if (paymentType.equals(PaymentType.VIP)) {
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("premium-services-sticky-bump");
                mPaymentAdapterHelper = new VipPaymentAdapterHelper(this);
            } else if (paymentType.equals(PaymentType.RIBBON)) {
                SPTAnalyticsUtils.INSTANCE.logPageViewEvent("premium-services-ribbons");
                mPaymentAdapterHelper = new RibbonPaymentAdapterHelper(this);
            }
        }
        // The helper is assigned before the base view is created, because initComponents and the
        // later lifecycle methods call it directly.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        installmentInfo = view.findViewById(R.id.installmentInfo);
        installmentInfoContainer = view.findViewById(R.id.installmentInfoContainer);
        // The instalment block is shown only to non-company accounts, and only when the remote
        // config flag is true. In every other case the container keeps the visibility set in the
        // layout.
        if (!AccountPreferencesAndroid.INSTANCE.getAccount().isCompany()
                && ZalrezoRemoteConfigDefault.INSTANCE.getBoolean("payment_type_should_show_installment")) {
            installmentInfoContainer.setVisibility(View.VISIBLE);
            installmentInfo.setOnClickListener(v -> {
                ZalrezoDialogFragment.Companion
                        .newInstance(
                                getString(R.string.payment_installment_dialog_title),
                                installmentInfo(),
                                getString(R.string.understand), ""
                        )
                        .setPositiveClickListener((dialog, which) -> {
                            // The positive-click listener is a Kotlin function type returning
                            // Unit, so the Java lambda has to return null after dismissing the
                            // dialog.
                            dialog.dismiss();
                            return null;
                        })
                        .show(getChildFragmentManager(), null);
            });
        }
    }

    /**
     * Builds the instalment dialog body from four parts: a card list, a payment time, a payment
     * rule and a closing note. The card list and the three headings are bold, and the paragraphs
     * are separated by blank lines.
     */
    private CharSequence installmentInfo() {
        String cards;
        String time;
        Locale locale = AndroidAppLocale.Companion.get().currentLocale();
        // Belarusian texts are used when the current locale's language matches the BY locale;
        // every other language falls back to the Russian values from the same remote config keys.
        if (locale.getLanguage() == AppLocale.Locales.INSTANCE.getBY().getLanguage()) {
            cards = ZalrezoRemoteConfigDefault.INSTANCE
                    .getLocalizedValue("payment_type_installment_cards")
                    .getBy();
            time = ZalrezoRemoteConfigDefault.INSTANCE
                    .getLocalizedValue("payment_type_installment_cards_time")
                    .getBy();
        } else {
            cards = ZalrezoRemoteConfigDefault.INSTANCE
                    .getLocalizedValue("payment_type_installment_cards")
                    .getRu();
            time = ZalrezoRemoteConfigDefault.INSTANCE
                    .getLocalizedValue("payment_type_installment_cards_time")
                    .getRu();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.payment_installment_dialog_cards_title)).append(' ');
        // start is taken after the title and its trailing space, so only the card list is bold.
        // For example, with a 12-character title, start is 13 and the span covers 13 up to 13 +
        // cards.length().
        int start = sb.length();
        sb.append(cards);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to the text appended after
        // the span end.
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + cards.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("\n\n");

        String cardsTimeTitle = getString(R.string.payment_installment_dialog_cards_time_title);
        start = sb.length();
        sb.append(cardsTimeTitle);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + cardsTimeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the heading is bold; the time value and the line breaks are appended after the span
        // and stay plain.
        sb.append("\n" + time + "\n\n");

        String cardsPaymentTitle = getString(R.string.payment_installment_dialog_cards_payment_title);
        start = sb.length();
        sb.append(cardsPaymentTitle);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + cardsPaymentTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("\n" + getString(R.string.payment_installment_dialog_cards_payment_body) + "\n\n");

        String info = getString(R.string.payment_installment_dialog_info);
        start = sb.length();
        sb.append(info);
        // The closing note is bold in full and ends the text, with no line breaks after it.
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        // getAdapter fills the helper's method list before building the adapter, so the list is
        // bound before any server data arrives.
        adapter = getAdapter();
        mPaymentMethodsList.setAdapter(adapter);
        // Progress is shown before sendData, and responseTransErrorAction hides it again if the
        // request fails.
        updateProgressUIThread(ProgressStatus.SHOW);
        sendData();
    }
    
    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // The footer is inflated for every type so the footer text fields are never null, but it
        // is attached below only for paid services.
        View listFooter = getListFooter(inflater);
        mFooterInfoSMSText = (TextView) listFooter.findViewById(R.id.sms_text);
        mFooterInfoWalletText = (TextView) listFooter.findViewById(R.id.wallet_text);
        // The header is added as not selectable, so it cannot be clicked, and it shifts every
        // method down by one position.
        mPaymentMethodsList.addHeaderView(getListHeader(inflater), null, false);
        PaymentType paymentType = getArguments().getParcelable("pr");
        // PaymentType.WALLET_REFILL is the only type without a footer.
        if (paymentType.equals(PaymentType.BUMP) || paymentType.equals(PaymentType.HIGHLIGHT) || paymentType.equals(PaymentType.VIP) || paymentType.equals(PaymentType.RIBBON))
            mPaymentMethodsList.addFooterView(listFooter, null, false);
    }
    
    @Override
    protected void initListeners() {
        mPaymentMethodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list header occupies position 0
                int selectedItemID = position - 1;
                
                // A null method, for example for positions past the helper's methods, makes the
                // click do nothing.
                final PaymentMethod paymentMethod = mPaymentAdapterHelper.getPaymentMethodByPosition(selectedItemID);
                if (paymentMethod != null) {
                    // Inactive methods skip the payment flow; the else branch below only offers a
                    // wallet top-up.
                    if (mPaymentAdapterHelper.checkIsActiveMethodByPosition(selectedItemID)) {
                        // The helper can reject the click here, for example when no valid value is
                        // selected, and then nothing happens.
                        if (mPaymentAdapterHelper.validateSelectedValue()) {
                            if (paymentMethod.getModuleType().equals(ModuleType.WALLET)) {
                                String message1 = getResources().getString(R.string.info_text_payment_wallet_agreement_1);
                                // The confirmation text is built as the first agreement text, the
                                // formatted wallet price, then the second agreement text, joined
                                // by spaces.
                                String walletPrice = Controller.getPrice(mPaymentAdapterHelper.getWalletPrice(), null);
                                String message2 = getResources().getString(R.string.info_text_payment_wallet_agreement_2);
                                
                                DataForShowDialog data = new DataForShowDialog(R.string.fa_wallet, R.string.info_title_payment_wallet_agreement, message1 + " " + walletPrice + " " + message2);
                                
                                // The payment itself runs only from this dialog's callback, so
                                // nothing is charged without the confirmation.
                                showDialog(data, true, new SCallback() {
                                    @Override
                                    public void run(Object object) {
                                        // Connectivity is checked when the confirmation fires;
                                        // when offline, no job is queued and the default error
                                        // dialog is shown.
                                        if (InternetUtils.isOnline()) {

                                            final String paymentType = mPaymentAdapterHelper.getPaymentType();
                                            
                                            if (paymentType != null) {
                                                // If getPaymentType returns "X", the event name
                                                // becomes
                                                // "Payment::Bump::X_BumpPaymentPage::Wallet".
                                                sendStatistics("Payment::Bump::" + paymentType + "_BumpPaymentPage::Wallet", getArguments());
                                            }
                                            
                                            // The job gets no callbacks and handles the server
                                            // reply itself inside execute, choosing between the
                                            // success, error-label and generic fail dialogs.
                                            Job jobPaymentByWallet = new Job(getAllParamsForWalletPayment(), null, null) {
                                                @Override
                                                public void execute() {
                                                    PaymentDataTO paymentDataTO = ACBlocketConnection.getBumpData(params, "payment_by_wallet");
                                                    // Only a non-null reply whose status is TRANS_OK
                                                    // counts as success; a null reply or a missing
                                                    // status goes to the failure branch.
                                                    if (paymentDataTO != null && paymentDataTO.getStatus() != null && paymentDataTO.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                                                        int stringID = -1;

                                                        // The success text is chosen from the fragment's
                                                        // "pr" argument, not from the helper's payment type
                                                        // string.
                                                        PaymentType paymentType = getArguments().getParcelable("pr");
                                                        switch (paymentType) {
                                                            case BUMP:
                                                                stringID = R.string.info_text_payment_bump_card_ok;
                                                                break;
                                                            case HIGHLIGHT:
                                                                stringID = R.string.info_text_payment_highlight_card_ok;
                                                                break;
                                                            case VIP:
                                                                stringID = R.string.info_text_payment_vip_card_ok;
                                                                break;
                                                            case RIBBON:
                                                                stringID = R.string.info_text_payment_ribbon_card_ok;
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                        
                                                        DataForShowDialog data = new DataForShowDialog(R.string.fa_wallet, R.string.info_title_payment_card_ok, stringID);
                                                        // Passing true makes the success dialog's callback
                                                        // finish the activity with RESULT_OK.
                                                        showOkDialog(data, true);
                                                    } else {
                                                        // A non-empty error label from the server is shown
                                                        // under the default error title; otherwise a generic
                                                        // wallet-failure dialog with fixed texts is shown.
                                                        if (paymentDataTO != null && paymentDataTO.getErrorLabel() != null && paymentDataTO.getErrorLabel().length() > 0) {
                                                            DataForShowDialog data = new DataForShowDialog(R.string.fa_error, MApplication.getInstance().getResources().getString(R.string.error_title_default), paymentDataTO.getErrorLabel());
                                                            showDialog(data);
                                                        } else {
                                                            DataForShowDialog data = new DataForShowDialog(R.string.fa_wallet, MApplication.getInstance().getResources().getString(R.string.info_title_payment_card_fail), MApplication.getInstance().getResources().getString(R.string.info_text_payment_bump_by_wallet_fail));
                                                            showFailDialog(data);
                                                        }
                                                    }
                                                }
                                            };
                                            
                                            // The job is added to the shared queue first, and
                                            // SyncService is started right after adding it.
                                            JobQueue.getInstance().addNewJob(jobPaymentByWallet);
                                            
                                            Intent intent = new Intent(getActivity(), SyncService.class);
                                            getActivity().startService(intent);
                                        } else {
                                            showDefaultErrorDialog();
                                        }
                                    }
                                });
                            } else {
                                // Non-wallet methods open their own payment screen in
                                // AdditionalActivity and report back through onActivityResult.
                                showPaymentFragment(paymentMethod.getModuleType());
                            }
                        }
                    } else {
                        // An inactive item offers a top-up only when the user is signed in, the
                        // item is the wallet, and the helper says that position needs a refill;
                        // other inactive clicks are ignored.
                        if (PreferencesUtils.isSignIn() && paymentMethod.getModuleType().equals(ModuleType.WALLET) && mPaymentAdapterHelper.shouldRefill(selectedItemID)) {
                            DataForShowDialog data = new DataForShowDialog(R.string.fa_wallet, R.string.dialog_title_incufficient_kufs, R.string.dialog_text_incufficient_kufs, R.string.button_refill);
                            showDialog(data, true, result -> onRefillWalletButtonClick());
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Builds the parameters for the wallet payment. The map stays empty when there are no
     * arguments or no DataForDeleteOrEdit, so no ad id, token or type is sent in that case.
     */
    private HashMap<String, Object> getAllParamsForWalletPayment() {
        HashMap<String, Object> hashMap = new HashMap<>();

        if (getArguments() != null) {
            DataForDeleteOrEdit dataForDeleteOrEdit = getArguments().getParcelable("key_data_for_delete_or_edit");
            
            if (dataForDeleteOrEdit != null) {
                hashMap.put("ad_id", dataForDeleteOrEdit.getAdListID());
                hashMap.put("account_token", PreferencesUtils.getSessionID());
                hashMap.put("pr", mPaymentAdapterHelper.getPaymentType());
            }
        }
        return hashMap;
    }

    /**
     * Opens the payment screen for the chosen module. When the helper's payment type is null, the
     * intent is built but no activity is started.
     */
    private void showPaymentFragment(ModuleType moduleType) {
        final String paymentType = mPaymentAdapterHelper.getPaymentType();

        Intent intent = new Intent(getActivity(), AdditionalActivity.class);
        intent.putExtra("key_module_type", (Parcelable) moduleType);

        if (getArguments() != null) {
            intent.putExtra("key_data_for_delete_or_edit", (Parcelable) getArguments().getParcelable("key_data_for_delete_or_edit"));
        }
        
        intent.putExtra("pr", paymentType);

        if (paymentType != null) {
            // The helper's type is a string, so it is compared with the enum constant's toString
            // form.
            if (paymentType.equals(PaymentType.WALLET_REFILL.toString())) {
                // The request code defaults to R_CODE_STAY_ON_SCREEN and is replaced by the
                // caller's "r_code" argument when one exists. A caller passing 110 therefore makes
                // a successful result close this screen, while the intent itself always carries
                // 111.
                int requestCode = R_CODE_STAY_ON_SCREEN;
                
                if (getArguments() != null && getArguments().containsKey("r_code")) {
                    requestCode = getArguments().getInt("r_code");
                }
                
                intent.putExtra("r_code", R_CODE_STAY_ON_SCREEN);

                // The cast relies on onCreateView having created a WalletPaymentAdapterHelper for
                // PaymentType.WALLET_REFILL.
                intent.putExtra("amount", ((WalletPaymentAdapterHelper) mPaymentAdapterHelper).getAmount());
                
                intent.putExtra("page_name", "Payment::Wallet::WalletRefillPaymentPage");
                startActivityForResult(intent, requestCode);
            } else {
                // For example, type "X" opens the page named "Payment::Bump::X_BumpPaymentPage::",
                // and its successful result closes this screen.
                intent.putExtra("page_name", "Payment::Bump::" + paymentType + "_BumpPaymentPage::");
                intent.putExtra("r_code", R_CODE_CLOSE_SCREEN);
                startActivityForResult(intent, R_CODE_CLOSE_SCREEN);
            }
        }
    }
    
    private View getListHeader(LayoutInflater inflater) {
        // The header layout comes from the helper, so each payment type supplies its own header.
        return mPaymentAdapterHelper.getListHeader(inflater);
    }
    
    private View getListFooter(LayoutInflater inflater) {
        // Inflated without a parent, because the list attaches it later with addFooterView.
        return inflater.inflate(R.layout.section_monetization_list_footer, null);
    }

    private SimpleAdapter getAdapter() {
        // initPaymentMethods has to run before getAdapter so the adapter is built over the
        // helper's method list.
        mPaymentAdapterHelper.initPaymentMethods();
        return mPaymentAdapterHelper.getAdapter(getActivity());
    }
    
    private void sendStatistics(String name, Bundle bundle) {
        // Statistics go through the helper, so a call made before the helper is assigned would
        // fail.
        mPaymentAdapterHelper.sendStatistics(name, bundle);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only RESULT_OK for one of this screen's two request codes is handled; any other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == R_CODE_CLOSE_SCREEN || requestCode == R_CODE_STAY_ON_SCREEN)) {
            isNeedCloseScreen = (requestCode == R_CODE_CLOSE_SCREEN);
            
            // A "result" extra only sets a flag, because the matching dialog is shown later in
            // onResume.
            if (data != null && data.hasExtra("result")) {
                boolean result = data.getBooleanExtra("result", false);
                if (result) {
                    isNeedShowPaymentDialogOk = true;
                } else {
                    isNeedShowPaymentDialogFail = true;
                }
            } else {
                // Without a result extra, a close-screen code clears the helper's section
                // container and finishes with RESULT_OK, while a stay code reloads the methods
                // when a connection is available.
                if (isNeedCloseScreen) {
                    clearSections();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (checkInternetConnection()) {
                    sendData();
                }
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The success dialog takes priority over the fail dialog; each flag is cleared before its
        // dialog is shown.
        if (isNeedShowPaymentDialogOk) {
            isNeedShowPaymentDialogOk = false;
            showOkDialog(mPaymentAdapterHelper.getOkDialogData(), isNeedCloseScreen);
        } else if (isNeedShowPaymentDialogFail) {
            isNeedShowPaymentDialogFail = false;
            showFailDialog(mPaymentAdapterHelper.getFailDialogData());
        }
        if (getActivity() != null) {
            // The screen name is reported on every resume, as long as the fragment is still
            // attached to an activity.
            FirebaseAnalyticsAndroid.INSTANCE.setScreen(getActivity(), "ka_screen_wallet");
        }
    }
    
    @Override
    protected HashMap<String, Object> getAllParams() {
        // A missing argument bundle passes null to the helper, which builds the request parameters
        // by itself.
        DataForDeleteOrEdit dataForDeleteOrEdit = (getArguments() != null)
                ? getArguments().getParcelable("key_data_for_delete_or_edit")
                : null;
        return mPaymentAdapterHelper.getAllParameters(dataForDeleteOrEdit);
    }
    
    @Override
    protected Job getSendJob(HashMap<String, Object> params, final SCallback onResultSCallback, final SCallback onPreResultSCallback) {
        // execute only fills response with the helper's list of available methods; the callbacks
        // passed in decide what happens with it.
        return new Job(params, onResultSCallback, onPreResultSCallback) {
            @Override
            public void execute() {
                response = mPaymentAdapterHelper.getAvaliablePaymentMethods(params);
            }
        };
    }
    
    @Override
    protected void responseTransOkAction(final ResponseTO responseTO) {
        super.responseTransOkAction(responseTO);
        // The header update is posted to the UI thread because it changes views.
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                mPaymentAdapterHelper.updateListHeader(getActivity(), responseTO);
            }
        });
    }
    
    @Override
    protected void responseTransErrorAction(ResponseTO responseTO) {
        super.responseTransErrorAction(responseTO);
        // The progress shown in onActivityCreated or by a refresh is hidden here when the request
        // fails.
        updateProgressUIThread(ProgressStatus.HIDE);
    }
    
    @Override
    protected void clearAllErrorTitles() {}
    
    @Override
    protected boolean validateFields() {
        // Validation always passes because the screen has no fields; choices are checked through
        // validateSelectedValue when an item is clicked.
        return true;
    }
    
    @Override
    protected int getLayoutResID() {
        return R.layout.screen_payment;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }
    
    /**
     * Logs the purchase by type before showing the dialog: ribbon and wallet top-up send the
     * helper's type string, and the other services send the PaymentType. The logging is skipped
     * when "pr" is missing.
     */
    private void showOkDialog(DataForShowDialog data, final boolean isNeedCloseScreen) {
        if (getArguments() != null && getArguments().containsKey("pr")) {
            PaymentType paymentType = getArguments().getParcelable("pr");
            if (paymentType != null) {
                if (paymentType == PaymentType.RIBBON) {
                    myAdsTracker.logRibbonApply(mPaymentAdapterHelper.getPaymentType(), AccountInfoProviderImpl.INSTANCE.provideAccountType());
                } else if (paymentType == PaymentType.WALLET_REFILL) {
                    myAdsTracker.logPurchaseKufs(mPaymentAdapterHelper.getPaymentType(), AccountInfoProviderImpl.INSTANCE.provideAccountType());
                } else {
                    myAdsTracker.logPurchaseVas(paymentType, AccountInfoProviderImpl.INSTANCE.provideAccountType());
                }
            }
        }
        showDialog(data, new SCallback() {
            @Override
            public void run(Object object) {
                if (isNeedCloseScreen) {
                    // The parameter shadows the field, so MPaymentFragment.this is needed to reset
                    // the field before the activity finishes.
                    MPaymentFragment.this.isNeedCloseScreen = false;
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }
        
    @Override
    public void showFailDialog(DataForShowDialog data) {
        // The dialog's callback may return an app link string. It is mapped to a module type and
        // opened; a null link or an unknown link does nothing.
        FragmentUtils.showDialog(MDialogFragment.getNewInstance(data, null, new SCallback() {
            @Override
            public void run(Object object) {
                if (object != null) {
                    ModuleType moduleType = Controller.getModuleTypeByAppLink(((String) object));
                    if (moduleType != null) {
                        startAdditionalActivity(moduleType);
                    }
                }
            }
        }), getActivity().getSupportFragmentManager());
    }
    
    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);
        if (checkInternetConnection()) {
            // A new request is sent and the helper's method list is then cleared, ready for the
            // fresh response.
            sendData();
            mPaymentAdapterHelper.clearPaymentMethods();
        } else {
            // Offline, the refresh indicator is hidden and the current list is kept.
            updateUI(ProgressStatus.HIDE);
        }
    }
    
    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // Only pulling from the top depends on the list's scroll position; every other direction
        // always reports that the list can scroll.
        if (direction.equals(SwipyRefreshLayoutDirection.TOP)) {
            return Controller.canViewScroll(mPaymentMethodsList, direction);
        } else {
            return true;
        }
    }
    
    @Override
    public void onRefillWalletButtonClick() {
        Bundle bundle = new Bundle();
        // The wallet screen receives r_code 110, while this screen waits with 111, so a RESULT_OK
        // without a result extra reloads the methods here instead of closing.
        bundle.putInt("r_code", R_CODE_CLOSE_SCREEN);
        startAdditionalActivityForResult(ModuleType.WALLET, bundle, R_CODE_STAY_ON_SCREEN);
    }

    @Override
    public void updateFooterSMSText(String text) {
        if (mFooterInfoSMSText != null) {
            mFooterInfoSMSText.setText(text);
            // An empty text hides the footer line, and any other text shows it.
            mFooterInfoSMSText.setVisibility((text.isEmpty()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateFooterWalletText(String text) {
        if (mFooterInfoWalletText != null) {
            mFooterInfoWalletText.setText(text);
            mFooterInfoWalletText.setVisibility((text.isEmpty()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The helper's section container is cleared before the base class handles the back press.
        clearSections();
        return super.onBackPressed();
    }

    @Override
    protected void onHomeButtonClickAction() {
        // The same cleanup as for back is done before the base class handles the home button.
        clearSections();
        super.onHomeButtonClickAction();
    }

    private void clearSections() {
        // The helper can be null if onCreateView had no arguments or no matching type.
        if (mPaymentAdapterHelper != null) {
            mPaymentAdapterHelper.clearSectionContainer();
        }
    }
}
