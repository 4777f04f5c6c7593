/*
 * Builds the payment screen for a bump purchase. The header comes from the base class and is
 * filled with bullet texts from a string array, plus a radio-button container that holds one
 * section per bump type. getAvaliablePaymentMethods fetches the response, and updateListHeader
 * rebuilds the radio buttons from it, restores the earlier choice and loads the chosen type's
 * methods into the shared list through updatePaymentMethods. getListHeader must run before
 * updateListHeader or getPaymentType, because it is the only place that sets the container.
 */
package se.alvotia.belarus.adapters.helper.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.SectionBumpRadioButtonEx;
import se.alvotia.belarus.component.SectionContainerEx;
import se.alvotia.belarus.component.SectionEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.PaymentTypeTO;
import se.alvotia.belarus.models.to.PaymentTypesTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.PreferencesUtils;

public class BumpPaymentAdapterHelper extends PaymentAdapterHelper {
	
	/**
	 * Set only in getListHeader and null before that. getPaymentType and updateListHeader
	 * dereference it without a check.
	 */
	private SectionContainerEx mContainerView;

	public BumpPaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
		super(paymentAdapterListener);
	}

	@Override
	protected PaymentMethod[] getPaymentMetods() {
		// This order fixes the row order of the method list and the indexes used by
		// getPaymentMethodByPosition.
		return new PaymentMethod[] { 
				PaymentMethod.wallet,
				PaymentMethod.erip,
				PaymentMethod.card, 
				PaymentMethod.sms };
	}

	@Override
	public View getListHeader(LayoutInflater inflater) {
		View view =  super.getListHeader(inflater);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
		
		mContainerView = (SectionContainerEx) view.findViewById(R.id.container_radio_buttons);
		
		String[] texts = MApplication.getInstance().getResources().getStringArray(R.array.monetization_1);
		
		for (String text : texts) {
			// Each text gets its own inflated item, created without a parent and then appended to
			// the header's container.
			View item = inflater.inflate(R.layout.section_monetization_item, null);
			((TextView) item.findViewById(R.id.text)).setText(text);
			container.addView(item);
		}
		
		return view;
	}
	@Override
	public HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit) {
		// category and list_id are always present, as null when no ad data is passed.
		// account_token is added only for a signed-in user.
		HashMap<String, Object> allParameters = new HashMap<>(1);
		allParameters.put("category", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getCategoryID() : null);
		allParameters.put("list_id", dataForDeleteOrEdit != null ? dataForDeleteOrEdit.getAdListID() : null);
		if (PreferencesUtils.isSignIn()) {
			allParameters.put("account_token", PreferencesUtils.getSessionID());
		}
		return allParameters;
	}

	@Override
	public void updateListHeader(Context context, ResponseTO response) {
		// Read before the sections are removed, so the same bump type can be checked again once
		// the container is rebuilt.
		String previouslySelectedSection = getPaymentType();
		if (response != null) {
			// The response must be a PaymentTypesTO, or the cast throws.
			PaymentTypesTO paymentTypesTO = (PaymentTypesTO) response;
			
			mContainerView.removeAllSections();
			
			if (paymentTypesTO != null && paymentTypesTO.getBumpTypes() != null) {
				List<PaymentTypeTO> bumpTypes = paymentTypesTO.getBumpTypes();
				for (PaymentTypeTO paymentTypeTO : bumpTypes) {
					SectionEx section = new SectionBumpRadioButtonEx(context);
			    
					section.setSectionValue(new SectionData(paymentTypeTO));
					mContainerView.addSection(paymentTypeTO.getType(), section);
					// If the earlier key is among the new types, that section is checked and its
					// methods are loaded. If it is not, no method update happens here.
					if (previouslySelectedSection != null && paymentTypeTO.getType().equals(previouslySelectedSection)) {
						mContainerView.setCurrentSelectedRadioButtonKey(previouslySelectedSection);
						((SectionBumpRadioButtonEx) section).setCheckedRadioButton(true);
						// -1 is WALLET_BALANCE_DEFAULT, so the wallet keeps the availability
						// reported by the server.
						updatePaymentMethods(paymentTypeTO.getPaymentMethods(), -1);
					}
				}
			}
			
			// Replaced on each update. Picking another bump type reloads the method list from that
			// type's PaymentTypeTO, and a null selection is ignored.
			mContainerView.setRadioButtonExclusiveClick(new SCallback() {
				
				@Override
				public void run(Object object) {
					if (object != null) {
						SectionData section = (SectionData) object;
						PaymentTypeTO paymentTypeTO = (PaymentTypeTO) section.getValue();
						updatePaymentMethods(paymentTypeTO.getPaymentMethods(), -1);
					}
					
				}
			});
		}
	}
	
	@Override
	public String getPaymentType() {
		// The chosen bump type is whatever key the container holds as its selected radio button.
		return mContainerView.getCurrentSelectedRadioButtonKey(); 
	}
	
	
	
	@Override
	public ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> allParameters) {
		return ACBlocketConnection.getBumpPayMethods(allParameters);
	}
	
	@Override
	protected int getListHeaderLayoutResID() {
		return R.layout.section_payment_bump_list_header;
	}

	@Override
	public void sendStatistics(String source, Bundle bundle) {
	}

	@Override
	public DataForShowDialog getOkDialogData() {
		// The OK dialog passes resource IDs, while the fail dialog below passes strings that are
		// already resolved.
		return new DataForShowDialog(R.string.fa_visa_card, R.string.info_title_payment_card_ok, R.string.info_text_payment_bump_card_ok);
	}

	@Override
	public DataForShowDialog getFailDialogData() {
		return new DataForShowDialog(R.string.fa_visa_card, MApplication.getInstance().getResources().getString(R.string.info_title_payment_card_fail), MApplication.getInstance().getResources().getString(R.string.info_text_payment_bump_card_fail));
	}
	
	@Override
	public void clearSectionContainer() {
		// The null check lets this run before any header has been built.
		if (mContainerView != null) {
			mContainerView.removeAllSections();
		}
	}

}
