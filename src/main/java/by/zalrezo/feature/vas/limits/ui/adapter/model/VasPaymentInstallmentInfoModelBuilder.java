/*
 * Declares the chainable setters that configure an installment-info row model: id overloads,
 * layout, span size, a click listener and four lifecycle listeners. Each setter returns the
 * builder, so calls can be chained. The listener types are bound to
 * VasPaymentInstallmentInfoModel_ and its VasInstallmentInfoHolder, so the callbacks receive the
 * concrete model and holder.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link VasPaymentInstallmentInfoModel_} models.
 */
public interface VasPaymentInstallmentInfoModelBuilder {

	/**
	 * @param id The ID of the model.
	 */
	VasPaymentInstallmentInfoModelBuilder id(long id);

	/**
	 * Builds one model id from a pair of longs, for rows keyed by two numbers.
	 */
	VasPaymentInstallmentInfoModelBuilder id(long id1, long id2);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentInstallmentInfoModelBuilder id(CharSequence key);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentInstallmentInfoModelBuilder id(CharSequence key, long id);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentInstallmentInfoModelBuilder id(CharSequence key, CharSequence... otherKeys);

	/**
	 * Varargs form for an id made of any number of numeric parts.
	 */
	VasPaymentInstallmentInfoModelBuilder id(Number... ids);

	VasPaymentInstallmentInfoModelBuilder layout(int layoutRes);

	/**
	 * Lets this row use a span count of its own when it is placed in a grid.
	 */
	VasPaymentInstallmentInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

	/**
	 * Sets the handler for clicks on the installment info; its type is declared inside
	 * VasPaymentInstallmentInfoModel.
	 */
	VasPaymentInstallmentInfoModelBuilder listener(VasPaymentInstallmentInfoModel.InstallmentInfoClickListener listener);

	/**
	 * Called after the row is bound, with the concrete model and its holder.
	 */
	VasPaymentInstallmentInfoModelBuilder onBind(OnModelBoundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> listener);

	VasPaymentInstallmentInfoModelBuilder onUnbind(OnModelUnboundListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> listener);

	VasPaymentInstallmentInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> listener);

	/**
	 * Receives visible size and percentages as the row scrolls, unlike the state callback above,
	 * which gets only a visibility state code.
	 */
	VasPaymentInstallmentInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VasPaymentInstallmentInfoModel_, VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder> listener);

}
