package by.zalrezo.settings.ui.adapter.viewholder;

import by.zalrezo.settings.ui.data.SettingsFormItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a LanguageViewHolder_
 */
public interface LanguageViewHolderBuilder {
  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(long id);

  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(long id1, long id2);

  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(CharSequence key);

  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(CharSequence key1, long key2);

  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Set an id to use for this model.
   */
  LanguageViewHolderBuilder id(Number... ids);

  /**
   * Set a layout resource to use for this model.
   */
  LanguageViewHolderBuilder layout(int layoutRes);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelBoundListener} that will be called when this model is bound to a view.
   */
  LanguageViewHolderBuilder onBind(
      OnModelBoundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelBoundListener);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelUnboundListener} that will be called when this model is unbound from a view.
   */
  LanguageViewHolderBuilder onUnbind(
      OnModelUnboundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelUnboundListener);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener} that will be called when this model's
   * visibility state changes.
   */
  LanguageViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onVisibilityStateChanged);

  /**
   * Set a {@link com.airbnb.epoxy.OnModelVisibilityChangedListener} that will be called when this model's visibility
   * changes.
   */
  LanguageViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onVisibilityChanged);

  /**
   * Set a callback that tells epoxy what span size value to use.
   */
  LanguageViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the language shown by the row; on the generated model this follows the same
   * mutation-checked setter pattern as the other attributes.
   */
  LanguageViewHolderBuilder language(SettingsFormItem.Language language);

  /**
   * Sets the row's listener; as with the other data fields, it becomes part of model equality.
   */
  LanguageViewHolderBuilder listener(LanguageViewHolder.Listener listener);
}
