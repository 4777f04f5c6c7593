/*
 * Builds the payment screen for buying a ribbon on an ad. getListHeader inflates the header, adds
 * one item per entry of the monetization_ribbon string array and keeps the radio-button container.
 * updateListHeader then fills that container with one section per payment type from the server's
 * PaymentTypesTO and passes the selected type's methods to the base class. getListHeader must run
 * before updateListHeader or getPaymentType, because both use the container it stores. Requests
 * carry the ad's list id and, for a signed-in user, the session token, and are sent through
 * getRibbonsPayMethods.
 */
package se.alvotia.belarus.adapters.helper.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.SectionContainerEx;
import se.alvotia.belarus.component.SectionEx;
import se.alvotia.belarus.component.SectionRibbonPaymentRadioButtonEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.PaymentTypesTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.PreferencesUtils;

public class RibbonPaymentAdapterHelper extends PaymentAdapterHelper {

    /**
     * Set only in getListHeader and null until then, which is why clearSectionContainer checks it
     * for null.
     */
    private SectionContainerEx mContainerView;

    public RibbonPaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
        super(paymentAdapterListener);
    }

    @Override
    protected PaymentMethod[] getPaymentMetods() {
        // Four methods in this order, while the wallet helper offers only ERIP and card.
        return new PaymentMethod[]{PaymentMethod.wallet, PaymentMethod.erip, PaymentMethod.card, PaymentMethod.sms};
    }

    @Override
    public View getListHeader(LayoutInflater inflater) {
        View view = super.getListHeader(inflater);
        LinearLayout containerView = (LinearLayout) view.findViewById(R.id.container);
        mContainerView = (SectionContainerEx) view.findViewById(R.id.container_radio_buttons);
        for (String text : MApplication.getInstance().getResources().getStringArray(R.array.monetization_ribbon)) {
            // Inflated with a null parent, so the item's own root layout params are dropped and
            // addView gives it the LinearLayout defaults.
            View monetizationView = inflater.inflate(R.layout.section_monetization_item, null);
            ((TextView) monetizationView.findViewById(R.id.text)).setText(text);
            containerView.addView(monetizationView);
        }
        return view;
    }

    @Override
    public void sendStatistics(String listID, Bundle args) {
        //no op
    }

    @Override
    public HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit) {
        HashMap<String, Object> params = new HashMap<String, Object>(2);
        // The list_id key is always present, with a null value when no ad data is given.
        params.put("list_id", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getAdListID() : null);
        if (PreferencesUtils.isSignIn()) {
            params.put("account_token".replace("'", ""), PreferencesUtils.getSessionID());
        }
        return params;
    }

    //<editor-fold desc="update views">
    @Override
    public void updateListHeader(final Context context, ResponseTO responseTO) {
        // Read before removeAllSections clears the container, so the earlier choice can be checked
        // again in the rebuilt list.
        String paymentTypeActive = getPaymentType();
        int balance = 0;
        if (responseTO != null) {
            PaymentTypesTO paymentTypesTO = (PaymentTypesTO) responseTO;
            String balanceText = paymentTypesTO.getBalance();
            if (!TextUtils.isEmpty(balanceText)) {
                // A null or empty balance leaves 0, and a non-integer such as "12.50" makes
                // Integer.valueOf throw NumberFormatException out of this method.
                balance = Integer.valueOf(balanceText);
            }

            mContainerView.removeAllSections();
            // With a null or empty type list the container stays empty and no click listener is
            // set here.
            if (paymentTypesTO.getTypes() != null && paymentTypesTO.getTypes().size() > 0) {

                for (PaymentTypeTO paymentType : paymentTypesTO.getTypes()) {
                    SectionEx view = new SectionRibbonPaymentRadioButtonEx(context);
                    view.setSectionValue(new SectionData(paymentType));
                    // The section key is the type string, which is the key getPaymentType later
                    // returns.
                    mContainerView.addSection(paymentType.getType(), view);
                    // If type "A" was selected and the new response still lists "A", it is checked
                    // again and its methods are shown. If "A" is gone, nothing is checked and the
                    // method list is not refreshed here.
                    if (paymentTypeActive != null && paymentType.getType().equals(paymentTypeActive)) {
                        mContainerView.setCurrentSelectedRadioButtonKey(paymentTypeActive);
                        ((SectionRibbonPaymentRadioButtonEx) view).setCheckedRadioButton(true);
                        updatePaymentMethods(paymentType.getPaymentMethods(), balance);
                    }
                }
                // Later clicks use the balance parsed from this response.
                final int finalBalance = balance;
                mContainerView.setRadioButtonExclusiveClick(value -> {
                    if (value != null) {
                        // The clicked value is the SectionData built above, which wraps the
                        // PaymentTypeTO, so these casts hold only for sections this method added.
                        updatePaymentMethods(((PaymentTypeTO) ((SectionData) value).getValue()).getPaymentMethods(), finalBalance);
                    }
                });
            }
        }
    }
    //</editor-fold>

    @Override
    public String getPaymentType() {
        // Throws NullPointerException if getListHeader has not set mContainerView yet.
        return mContainerView.getCurrentSelectedRadioButtonKey();
    }

    @Override
    protected int getListHeaderLayoutResID() {
        return R.layout.section_payment_ribbon_list_header;
    }

    @Override
    public ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> params) {
        return ACBlocketConnection.getRibbonsPayMethods(params);
    }

    @Override
    public DataForShowDialog getOkDialogData() {
        return new DataForShowDialog(R.string.fa_visa_card, R.string.info_title_payment_card_ok,
                MApplication.getInstance().getString(R.string.info_text_payment_ribbon_card_ok));
    }

    @Override
    public DataForShowDialog getFailDialogData() {
        // The failure text is the same bump string the VIP helper uses.
        return new DataForShowDialog(R.string.fa_visa_card, MApplication.getInstance().getResources().getString(R.string.info_title_payment_card_fail),
                MApplication.getInstance().getResources().getString(R.string.info_text_payment_bump_card_fail));
    }

    @Override
    public void clearSectionContainer() {
        if (mContainerView != null) {
            mContainerView.removeAllSections();
        }
    }
}
