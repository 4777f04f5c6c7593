/*
 * Builds the payment screen for a highlight purchase, where the type is fixed and no choice is
 * offered. The header shows bullet texts from a string array. The server response is one
 * PaymentTypeTO whose methods go straight into the shared list.
 */
package se.alvotia.belarus.adapters.helper.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.PreferencesUtils;

public class HighlightPaymentAdapterHelper extends PaymentAdapterHelper {

	public HighlightPaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
		super(paymentAdapterListener);
	}

	@Override
	protected PaymentMethod[] getPaymentMetods() {
		return new PaymentMethod[] { 
				PaymentMethod.wallet, 
				PaymentMethod.erip,
				PaymentMethod.card,
				PaymentMethod.sms };
	}
	
	@Override
	public String getPaymentType() {
		// A constant type, so unlike the bump screen no selection has to be made or read.
		return PaymentType.HIGHLIGHT.toString();
	}
	
	@Override
	public View getListHeader(LayoutInflater inflater) {
		View view =  super.getListHeader(inflater);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
		
		// Uses a different text array from the bump header, but the same item layout.
		String[] texts = MApplication.getInstance().getResources().getStringArray(R.array.monetization_2);
		
		for (String text : texts) {
			View item = inflater.inflate(R.layout.section_monetization_item, null);
			((TextView) item.findViewById(R.id.text)).setText(text);
			container.addView(item);
		}
		
		return view;
	}
	
	@Override
	public HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit) {
		// At most three keys: category, list_id, and account_token when the user is signed in.
		HashMap<String, Object> allParameters = new HashMap<>(3);
		allParameters.put("category", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getCategoryID() : null);
		allParameters.put("list_id", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getAdListID() : null);
		
		if(PreferencesUtils.isSignIn()) {
			allParameters.put("account_token", PreferencesUtils.getSessionID());
		}
		
		return allParameters;
	}

	@Override
	public ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> allParameters) {
		return ACBlocketConnection.getHighlightPayMethods(allParameters);
	}

	@Override
	public void sendStatistics(String source, Bundle bundle) {
	}

	@Override
	public DataForShowDialog getOkDialogData() {
		return new DataForShowDialog(R.string.fa_visa_card, R.string.info_title_payment_card_ok, R.string.info_text_payment_highlight_card_ok);
	}

	@Override
	public DataForShowDialog getFailDialogData() {
		// The title and body are resolved strings here, not resource IDs.
		return new DataForShowDialog(
				R.string.fa_visa_card,
				MApplication.getInstance().getResources().getString(R.string.info_text_payment_highlight_card_fail),
				MApplication.getInstance().getResources().getString(R.string.info_text_payment_wallet_card_fail));
	}

	@Override
	public void updateListHeader(Context context, ResponseTO response) {
		if (response != null) {
			// The response must be a single PaymentTypeTO, or the cast throws.
			PaymentTypeTO paymentTypeTO = (PaymentTypeTO) response;
			// -1 keeps the wallet availability reported by the server.
			updatePaymentMethods(paymentTypeTO.getPaymentMethods(), -1);
		}
	}
	
	@Override
	protected int getListHeaderLayoutResID() {
		return R.layout.section_payment_highlight_list_header;
	}

}
