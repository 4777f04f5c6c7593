/*
 * Declares the chained setters for one payment-option row in an Epoxy list: its identity, layout
 * and span, the payment method, whether installment info is shown, a click listener, and optional
 * bind, unbind and visibility hooks. Every method returns the builder, so a row is set up in one
 * chain of calls.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model;

import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link VasPaymentOptionModel_} models.
 */
public interface VasPaymentOptionModelBuilder {

	/**
	 * The id overloads give the row a stable identity across list rebuilds. A key plus a number,
	 * as in id("option", 3), keeps two kinds of rows apart even when their numbers match.
	 */
	VasPaymentOptionModelBuilder id(long id);

	VasPaymentOptionModelBuilder id(long id1, long id2);

	VasPaymentOptionModelBuilder id(CharSequence key);

	VasPaymentOptionModelBuilder id(CharSequence key, long id);

	VasPaymentOptionModelBuilder id(CharSequence key, CharSequence... otherKeys);

	VasPaymentOptionModelBuilder id(Number... ids);

	VasPaymentOptionModelBuilder layout(int layoutRes);

	/**
	 * Lets the row span a different number of grid columns.
	 */
	VasPaymentOptionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

	/**
	 * The payment method the row shows (icon, name and price).
	 */
	VasPaymentOptionModelBuilder paymentMethod(VasLimitPaymentMethod paymentMethod);

	VasPaymentOptionModelBuilder installmentInfoShown(boolean installmentInfoShown);

	/**
	 * The listener's type is declared on VasPaymentOptionModel itself.
	 */
	VasPaymentOptionModelBuilder paymentMethodListener(VasPaymentOptionModel.PaymentOptionClickListener paymentMethodListener);

	/**
	 * Each hook gets the generated model and its holder, and each is optional.
	 */
	VasPaymentOptionModelBuilder onBind(OnModelBoundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener);

	VasPaymentOptionModelBuilder onUnbind(OnModelUnboundListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener);

	VasPaymentOptionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener);

	VasPaymentOptionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VasPaymentOptionModel_, VasPaymentOptionHolder> listener);

}
