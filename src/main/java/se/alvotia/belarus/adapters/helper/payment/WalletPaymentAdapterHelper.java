/*
 * Builds the wallet top-up screen: a header with the current balance and a spinner of refill
 * packages, paid by ERIP or card. getListHeader must run first, since it stores the balance and
 * amount views that the other methods use. updateListHeader casts the response to one
 * PaymentTypeTO. For an active wallet it stores and shows the balance, fills the package spinner
 * and passes the methods on; otherwise it asks the listener for a blocked-wallet dialog.
 * validateSelectedValue checks that a package value exists before paying, and getPaymentType
 * always returns the refill type instead of one picked in the UI.
 */
package se.alvotia.belarus.adapters.helper.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.helper.SpinnerAdapterHelper;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.SectionSpinnerViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.IDAndValueTO;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class WalletPaymentAdapterHelper extends PaymentAdapterHelper {

    /**
     * Both views are assigned only in getListHeader, and updateListHeader and
     * validateSelectedValue use them without null checks.
     */
    private TextView mBalanceView;
    private SectionSpinnerViewEx mAmountView;

    public WalletPaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
        super(paymentAdapterListener);
    }

    @Override
    public void sendStatistics(String listID, Bundle args) {
        //no op
    }

    @Override
    protected PaymentMethod[] getPaymentMetods() {
        // Only two methods, unlike the four offered for ribbon and VIP purchases.
        return new PaymentMethod[]{PaymentMethod.erip, PaymentMethod.card};
    }

    @Override
    public View getListHeader(LayoutInflater inflater) {
        View view = super.getListHeader(inflater);
        mBalanceView = (TextView) view.findViewById(R.id.balance);
        mAmountView = (SectionSpinnerViewEx) view.findViewById(R.id.amount);
        return view;
    }

    @Override
    protected int getListHeaderLayoutResID() {
        return R.layout.section_payment_wallet_list_header;
    }

    @Override
    public HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit) {
        HashMap<String, Object> params = new HashMap<String, Object>(1);
        // The token is added without a sign-in check, and the ad data argument is ignored, so the
        // map always has exactly this one entry.
        params.put("account_token".replace("'", ""), PreferencesUtils.getSessionID());
        return params;
    }

    //<editor-fold desc="update views">
    @Override
    public void updateListHeader(final Context context, ResponseTO responseTO) {
        if (responseTO != null) {
            PaymentTypeTO paymentType = (PaymentTypeTO) responseTO;
            // A null flag counts as inactive, so the blocked dialog is shown then too, as long as
            // a listener is set.
            if (paymentType.getWalletIsActive() != null && paymentType.getWalletIsActive()) {
                PreferencesUtils.saveWalletBalans(paymentType.getBalance());
                // The balance is saved first and then read back from preferences, so the text
                // shows the stored value formatted by Controller.getPrice: the title followed by a
                // big bold price.
                mBalanceView.setText(Html.fromHtml(MApplication.getInstance().getResources().getString(R.string.drawer_title_balance) + "<big><b> " + Controller.getPrice(String.valueOf(PreferencesUtils.getWalletBalans()), null) + "</b></big>"));
                // The spinner gets a title, the server's packages and a placeholder entry with an
                // empty id and the same title text.
                mAmountView.setValuesData(MApplication.getInstance().getString(R.string.title_wallet_package), false, new SpinnerAdapterHelper(context), paymentType.getWalletPackages(), new IDAndValueTO("", MApplication.getInstance().getString(R.string.title_wallet_package)));
                // Selects adapter position 4 right after the data is set.
                mAmountView.setSelection(4);
                // Passes -1 where the ad helpers pass the parsed balance.
                updatePaymentMethods(paymentType.getPaymentMethods(), -1);
            } else if (mPaymentAdapterListener != null) {
                // Without a listener, an inactive wallet leaves the header unchanged and shows
                // nothing.
                mPaymentAdapterListener.showFailDialog(new DataForShowDialog(R.string.fa_wallet, R.string.info_title_payment_wallet_blocked, R.string.drawer_title_wallet_blocked));
            }
        }
    }
    //</editor-fold>

    @Override
    public String getPaymentType() {
        return PaymentType.WALLET_REFILL.toString();
    }

    @Override
    public ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> params) {
        return ACBlocketConnection.getWalletPayMethods(params);
    }

    @Override
    public boolean validateSelectedValue() {
        // Any non-null value passes, and a null one puts an error on the spinner and blocks
        // payment.
        if (getAmount() != null) {
            return true;

        } else {
            mAmountView.setErrorText(MApplication.getInstance().getResources().getString(R.string.invalid_amount));
            return false;
        }
    }

    public String getAmount() {
        // Casts the selected section value to String, so it fails with ClassCastException if a
        // package value is of another type.
        return (String) mAmountView.getSectionValue().getValue();
    }

    @Override
    public DataForShowDialog getOkDialogData() {
        return new DataForShowDialog(R.string.fa_visa_card, R.string.info_title_payment_card_ok,
                R.string.info_text_payment_wallet_card_ok);
    }

    @Override
    public DataForShowDialog getFailDialogData() {
        // The failure title is the shared card one, and the text is wallet-specific.
        return new DataForShowDialog(R.string.fa_visa_card, MApplication.getInstance().getResources().getString(R.string.info_title_payment_card_fail),
                MApplication.getInstance().getResources().getString(R.string.info_text_payment_wallet_card_fail));
    }
}
