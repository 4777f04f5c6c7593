/*
 * Declares the chained setters used to configure a date entry of the profile form: the date data,
 * its Listener, the id overloads, layout, span size and four lifecycle callbacks, each returning
 * the builder.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DateViewHolderBuilder {
	/**
	 * The date value is what distinguishes one date entry from another, so set it before the model
	 * is added.
	 */
	DateViewHolderBuilder date(ProfileFormItem.Date date);

	DateViewHolderBuilder listener(DateViewHolder.Listener listener);

	DateViewHolderBuilder id(long id);

	DateViewHolderBuilder id(Number... ids);

	DateViewHolderBuilder id(long id1, long id2);

	DateViewHolderBuilder id(CharSequence key);

	DateViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

	DateViewHolderBuilder id(CharSequence key, long id);

	DateViewHolderBuilder layout(int layoutRes);

	DateViewHolderBuilder spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	/**
	 * The callbacks are typed to DateViewHolder_ and its ViewHolder, so each one receives the
	 * concrete model.
	 */
	DateViewHolderBuilder onBind(
			OnModelBoundListener<DateViewHolder_, DateViewHolder.ViewHolder> listener);

	DateViewHolderBuilder onUnbind(
			OnModelUnboundListener<DateViewHolder_, DateViewHolder.ViewHolder> listener);

	DateViewHolderBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<DateViewHolder_, DateViewHolder.ViewHolder> listener);

	DateViewHolderBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<DateViewHolder_, DateViewHolder.ViewHolder> listener);
}
