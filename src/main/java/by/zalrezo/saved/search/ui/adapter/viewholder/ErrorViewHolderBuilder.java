/*
 * Declares the chainable setters that configure an ErrorViewHolder_ model: its id, layout, error
 * listener, bind and unbind callbacks, visibility callbacks and grid span. Every method returns
 * the builder so calls can be strung together. ErrorViewHolder_ implements each one with a
 * narrower return type.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on ErrorViewHolder by calling methods corresponding to properties on the model.
 */
public interface ErrorViewHolderBuilder {
  /**
   * The id overloads accept numbers, strings or mixes of them, and each one ends in the single id
   * that Epoxy uses to tell models apart when diffing.
   */
  ErrorViewHolderBuilder id(long id);

  ErrorViewHolderBuilder id(long id1, long id2);

  ErrorViewHolderBuilder id(CharSequence key);

  ErrorViewHolderBuilder id(CharSequence key, long id);

  ErrorViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  ErrorViewHolderBuilder id(Number... key);

  ErrorViewHolderBuilder layout(int layout);

  /**
   * Sets the ErrorViewHolder.Listener that the holder uses for its error view.
   */
  ErrorViewHolderBuilder listener(ErrorViewHolder.Listener listener);

  ErrorViewHolderBuilder onBind(OnModelBoundListener<ErrorViewHolder_, View> listener);

  ErrorViewHolderBuilder onUnbind(OnModelUnboundListener<ErrorViewHolder_, View> listener);

  ErrorViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ErrorViewHolder_, View> listener);

  ErrorViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorViewHolder_, View> listener);

  /**
   * Lets a grid layout ask the model how many spans it should take.
   */
  ErrorViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
