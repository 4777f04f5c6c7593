/*
 * Declares the chainable setters that configure a ProgressViewHolder_ model: id, layout, bind and
 * unbind callbacks, visibility callbacks and grid span. It mirrors ErrorViewHolderBuilder but has
 * no listener setter. Each method returns the builder so calls can be chained.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on ProgressViewHolder by calling methods corresponding to properties on the model.
 */
public interface ProgressViewHolderBuilder {
  /**
   * The id overloads turn numbers, strings or mixes of them into the single id Epoxy uses to match
   * models between updates.
   */
  ProgressViewHolderBuilder id(long id);

  ProgressViewHolderBuilder id(long id1, long id2);

  ProgressViewHolderBuilder id(CharSequence key);

  ProgressViewHolderBuilder id(CharSequence key, long id);

  ProgressViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  ProgressViewHolderBuilder id(Number... key);

  /**
   * Sets the layout resource the holder inflates.
   */
  ProgressViewHolderBuilder layout(int layout);

  /**
   * The callbacks take ProgressViewHolder_ and the bound View, so handlers get the concrete model
   * type.
   */
  ProgressViewHolderBuilder onBind(OnModelBoundListener<ProgressViewHolder_, View> listener);

  ProgressViewHolderBuilder onUnbind(OnModelUnboundListener<ProgressViewHolder_, View> listener);

  ProgressViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProgressViewHolder_, View> listener);

  ProgressViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressViewHolder_, View> listener);

  /**
   * Lets a grid layout ask how many spans this model takes.
   */
  ProgressViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
