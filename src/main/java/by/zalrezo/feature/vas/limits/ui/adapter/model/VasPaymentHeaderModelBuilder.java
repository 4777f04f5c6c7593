package by.zalrezo.feature.vas.limits.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link VasPaymentHeaderModel_} models.
 */
public interface VasPaymentHeaderModelBuilder {

	/**
	 * @param id The ID of the model.
	 */
	VasPaymentHeaderModelBuilder id(long id);

	/**
	 * Two longs combine into one model ID; use when a single long cannot identify the row.
	 */
	VasPaymentHeaderModelBuilder id(long id1, long id2);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentHeaderModelBuilder id(CharSequence key);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentHeaderModelBuilder id(CharSequence key, long id);

	/**
	 * @param key The key of the model.
	 */
	VasPaymentHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

	/**
	 * Any mix of numbers is folded into one ID, so the same values in the same order give the same
	 * model.
	 */
	VasPaymentHeaderModelBuilder id(Number... ids);

	/**
	 * Overrides the layout resource the model inflates.
	 */
	VasPaymentHeaderModelBuilder layout(int layoutRes);

	/**
	 * Lets a grid give this header a custom span count instead of the default.
	 */
	VasPaymentHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

	/**
	 * Number of adverts the header displays; a change counts as a model change and rebinds the
	 * row.
	 */
	VasPaymentHeaderModelBuilder advertsAmount(int advertsAmount);

	/**
	 * Only one bound listener is kept; a second call replaces the first.
	 */
	VasPaymentHeaderModelBuilder onBind(OnModelBoundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> listener);

	VasPaymentHeaderModelBuilder onUnbind(OnModelUnboundListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> listener);

	/**
	 * Visibility callbacks fire only when visibility tracking is attached to the list.
	 */
	VasPaymentHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> listener);

	VasPaymentHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VasPaymentHeaderModel_, VasPaymentHeaderHolder> listener);

}
