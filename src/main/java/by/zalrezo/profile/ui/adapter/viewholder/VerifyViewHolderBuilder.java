/*
 * Declares the chainable setters used to configure a VerifyViewHolder model: layout, four
 * lifecycle callbacks, the verify content, a listener, the id overloads and span size. Every
 * method returns the builder, so a controller can set all properties in one chained expression.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link VerifyViewHolder}.
 */
public interface VerifyViewHolderBuilder {
  /**
   * Set the layout for this model
   */
  VerifyViewHolderBuilder layout(int layoutRes);

  /**
   * The callbacks are typed to VerifyViewHolder_ and its holder, so listeners receive the concrete
   * model.
   */
  VerifyViewHolderBuilder onBind(
      OnModelBoundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener
  );

  VerifyViewHolderBuilder onUnbind(
      OnModelUnboundListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener
  );

  VerifyViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener
  );

  VerifyViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VerifyViewHolder_, VerifyViewHolder.ViewHolder> listener
  );

  /**
   * Sets the ProfileFormItem.Verify item whose data the row shows.
   */
  VerifyViewHolderBuilder verify(ProfileFormItem.Verify verify);

  /**
   * Takes the VerifyViewHolder.Listener that the row uses, in the same way the spinner model takes
   * its own listener type.
   */
  VerifyViewHolderBuilder listener(VerifyViewHolder.Listener listener);

  /**
   * These overloads let the stable id be given as numbers, strings or a string combined with a
   * number.
   */
  VerifyViewHolderBuilder id(long id);

  VerifyViewHolderBuilder id(long id1, long id2);

  VerifyViewHolderBuilder id(CharSequence key);

  VerifyViewHolderBuilder id(CharSequence key1, CharSequence... keys2);

  VerifyViewHolderBuilder id(CharSequence key, long id);

  VerifyViewHolderBuilder id(Number... ids);

  VerifyViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
