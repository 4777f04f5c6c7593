/*
 * Builds the payment screen for a VIP purchase on an ad. The header built by getListHeader lists
 * the texts of the monetization_vip array above a radio-button container. After getVipPayMethods
 * answers, updateListHeader turns each payment type of the PaymentTypesTO into a radio section and
 * hands the chosen type's methods and the parsed balance to the base class. The selected type
 * lives only in the container, so getPaymentType and updateListHeader need getListHeader to have
 * run first. Unlike the ribbon helper, this one sets the click listener whenever a response
 * arrives, even when the type list is empty.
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
import se.alvotia.belarus.component.SectionVipPaymentRadioButtonEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.PaymentTypesTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.PreferencesUtils;

public class VipPaymentAdapterHelper extends PaymentAdapterHelper {

    /**
     * Null until getListHeader finds it in the inflated header, and getPaymentType does not check
     * for that.
     */
    private SectionContainerEx mContainerView;

    public VipPaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
        super(paymentAdapterListener);
    }

    @Override
    protected PaymentMethod[] getPaymentMetods() {
        return new PaymentMethod[]{PaymentMethod.wallet, PaymentMethod.erip, PaymentMethod.card, PaymentMethod.sms};
    }

    @Override
    public View getListHeader(LayoutInflater inflater) {
        View view = super.getListHeader(inflater);
        LinearLayout containerView = (LinearLayout) view.findViewById(R.id.container);
        mContainerView = (SectionContainerEx) view.findViewById(R.id.container_radio_buttons);
        // One inflated item per array entry, so the header content follows the resource.
        for (String text : MApplication.getInstance().getResources().getStringArray(R.array.monetization_vip)) {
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
    protected int getListHeaderLayoutResID() {
        return R.layout.section_payment_vip_list_header;
    }

    @Override
    public HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit) {
        HashMap<String, Object> params = new HashMap<String, Object>(2);
        // Null ad data still yields a list_id entry, with a null value.
        params.put("list_id", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getAdListID() : null);
        // Anonymous users get no account_token entry, so the map then has only list_id.
        if (PreferencesUtils.isSignIn()) {
            params.put("account_token".replace("'", ""), PreferencesUtils.getSessionID());
        }
        return params;
    }

    @Override
    public String getPaymentType() {
        // The key of the checked section, which is the PaymentTypeTO type string added in
        // updateListHeader.
        return mContainerView.getCurrentSelectedRadioButtonKey();
    }

    @Override
    public ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> params) {
        return ACBlocketConnection.getVipPayMethods(params);
    }

    //<editor-fold desc="update views">
    @Override
    public void updateListHeader(final Context context, ResponseTO responseTO) {
        // Captured before the container is cleared so that the same type can be checked again
        // after the rebuild.
        String paymentTypeActive = getPaymentType();
        int balance = 0;
        if (responseTO != null) {
            PaymentTypesTO paymentTypesTO = (PaymentTypesTO) responseTO;
            String balanceText = paymentTypesTO.getBalance();
            if (!TextUtils.isEmpty(balanceText)) {
                // Only an integer string parses. Text like "5.0" throws NumberFormatException, and
                // null or empty keeps 0.
                balance = Integer.valueOf(balanceText);
            }

            mContainerView.removeAllSections();
            // Only a null list is skipped. An empty list simply adds no sections.
            if (paymentTypesTO.getTypes() != null) {
                for (PaymentTypeTO paymentType : paymentTypesTO.getTypes()) {
                    SectionEx view = new SectionVipPaymentRadioButtonEx(context);
                    view.setSectionValue(new SectionData(paymentType));
                    mContainerView.addSection(paymentType.getType(), view);
                    // The methods are pushed here only when the earlier selection still exists in
                    // the new list. Otherwise nothing is checked until the user clicks.
                    if (paymentTypeActive != null && paymentType.getType().equals(paymentTypeActive)) {
                        mContainerView.setCurrentSelectedRadioButtonKey(paymentTypeActive);
                        ((SectionVipPaymentRadioButtonEx) view).setCheckedRadioButton(true);
                        updatePaymentMethods(paymentType.getPaymentMethods(), balance);
                    }
                }
            }

            // Set outside the type-list check, so a response with null types still gets a listener
            // that uses this balance.
            final int finalBalance = balance;
            mContainerView.setRadioButtonExclusiveClick(value -> {
                if (value != null) {
                    // The cast chain relies on every section value being a SectionData wrapping a
                    // PaymentTypeTO, as built above.
                    updatePaymentMethods(((PaymentTypeTO) ((SectionData) value).getValue()).getPaymentMethods(), finalBalance);
                }
            });
        }
    }
    //</editor-fold>

    @Override
    public DataForShowDialog getOkDialogData() {
        // The card icon and title are shared, and only the body text is VIP-specific.
        return new DataForShowDialog(R.string.fa_visa_card, R.string.info_title_payment_card_ok,
                MApplication.getInstance().getString(R.string.info_text_payment_vip_card_ok));
    }

    @Override
    public DataForShowDialog getFailDialogData() {
        return new DataForShowDialog(R.string.fa_visa_card, MApplication.getInstance().getResources().getString(R.string.info_title_payment_card_fail),
                MApplication.getInstance().getResources().getString(R.string.info_text_payment_bump_card_fail));
    }

    @Override
    public void clearSectionContainer() {
        // Safe to call before getListHeader, as the null check skips the clear.
        if (mContainerView != null) {
            mContainerView.removeAllSections();
        }
    }
}
