package by.zalrezo.re.filter.ui.category.adapter.viewholder;

import by.zalrezo.re.filter.ui.category.data.CategoryEntity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for the {@link CategoryViewHolder_} model.
 */
public interface CategoryViewHolderBuilder {

  /**
   * Set model field value.
   */
  CategoryViewHolderBuilder category(CategoryEntity category);

  /**
   * Set model field value.
   */
  CategoryViewHolderBuilder listener(CategoryViewHolder.Listener listener);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(long id);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(Number... ids);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(long id, long id2);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(CharSequence key);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(CharSequence key, long id);

  /**
   * Implement addTo(EpoxyController) in your model manually to enable
   * view recycling in your model. See {@link
   * EpoxyModel#addTo(com.airbnb.epoxy.EpoxyController)} for usage notes.
   */
  CategoryViewHolderBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Layout resource to use for the model when it is bound to a view.
   * Override getDefaultLayout() to change the default for this model
   * type.
   */
  CategoryViewHolderBuilder layout(int layoutRes);

  /**
   * Register a listener for when this model is bound to the view.
   * This can be useful when you are using data binding and want to be
   * notified when variables are bound to the view.
   */
  CategoryViewHolderBuilder onBind(
      OnModelBoundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Register a listener for when this model is unbound from the view.
   * This can be useful when you are using data binding and want to be
   * notified when variables are unbound from the view.
   */
  CategoryViewHolderBuilder onUnbind(
      OnModelUnboundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Register a listener for when this model is visible on screen.
   * Note that this depends when on bind is called, so ensure you also
   * bind this model to a view.
   */
  CategoryViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Register a listener for when this model's visibility has changed.
   * Note that this depends when on bind is called, so ensure you also
   * bind this model to a view.
   */
  CategoryViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> listener);

  /**
   * Override this to provide a custom span size to fit in a {@link
   * androidx.recyclerview.widget.GridLayoutManager}. See {@link
   * EpoxyModel#getSpanSize(int, int, int)} for usage notes.
   */
  CategoryViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
