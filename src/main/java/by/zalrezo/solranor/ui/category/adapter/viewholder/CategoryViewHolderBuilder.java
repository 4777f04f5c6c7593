package by.zalrezo.solranor.ui.category.adapter.viewholder;

import by.zalrezo.solranor.ui.category.data.CategoryEntity;
import by.zalrezo.solranor.ui.category.data.ParentEntity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link CategoryViewHolder_}.
 */
public interface CategoryViewHolderBuilder {
  /**
   * @param id ID to be used for the model.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(long id);

  /**
   * @param id1 First part of the ID to be used for the model.
   * @param id2 Second part of the ID to be used for the model.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(long id1, long id2);

  /**
   * @param key String key to uniquely identify the model within its position in the adapter.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(CharSequence key);

  /**
   * @param key String key to uniquely identify the model.
   * @param otherKeys Optional additional strings to further identify the model.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key String key to uniquely identify the model.
   * @param id Number key to uniquely identify the model.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(CharSequence key, long id);

  /**
   * @param keys Long values to uniquely identify the model.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder id(Number... keys);

  /**
   * @param layoutRes Layout resource for this model when setting the view.
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder layout(int layoutRes);

  /**
   * @return This builder to support method chaining.
   * @see CategoryViewHolder.Listener
   */
  CategoryViewHolderBuilder listener(CategoryViewHolder.Listener listener);

  /**
   * Runs after the model is bound, just before the post-bind state check. Any change the listener
   * makes to this model is reported by that check.
   */
  CategoryViewHolderBuilder onBind(
      OnModelBoundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Runs after the superclass unbind, so the holder it receives has already been unbound.
   */
  CategoryViewHolderBuilder onUnbind(
      OnModelUnboundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Runs before the superclass visibility handling. Only whether a listener is set takes part in
   * model equality.
   */
  CategoryViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Runs before the superclass state handling. Setting or clearing this listener counts as a model
   * change.
   */
  CategoryViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Compared with equals in model equality, so passing an unequal parent marks the model as
   * changed.
   */
  CategoryViewHolderBuilder parent(ParentEntity root);

  /**
   * Compared with equals like parent; a null category is equal only to another null.
   */
  CategoryViewHolderBuilder category(CategoryEntity category);

  /**
   * Default: false. Sets whether to show right navigation arrow
   * @param showRightArrow Default: false. Sets whether to show right navigation arrow
   * @return This builder to support method chaining.
   */
  CategoryViewHolderBuilder showRightArrow(boolean showRightArrow);

  /**
   * @param spanSizeCallback Epoxy will call this method to determine how many columns this model should take up.
   *
   * @see EpoxyModel.SpanSizeOverrideCallback
   *
   */
  CategoryViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
