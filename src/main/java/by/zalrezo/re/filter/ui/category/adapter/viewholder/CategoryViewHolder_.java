package by.zalrezo.re.filter.ui.category.adapter.viewholder;

import android.view.ViewParent;
import by.zalrezo.re.filter.ui.category.data.CategoryEntity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file containing implementation of bindable model for {@link
 * CategoryViewHolder}
 */
@SuppressWarnings({ "unchecked", "IfCanBeSwitch" })
public class CategoryViewHolder_ extends CategoryViewHolder implements GeneratedModel<CategoryViewHolder.ViewHolder>, CategoryViewHolderBuilder {
  // Optional hooks set through the builder; each one is null until registered and is cleared again
  // by reset().
  private OnModelBoundListener<CategoryViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CategoryViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CategoryViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CategoryViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // The base add runs first, then the debug validation records the model's state, so later
  // mutations can be compared against the state at add time.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewHolder dataBindingHolder, final int position) {
    // This fails if a setter ran after addTo, because Epoxy diffs models by equals and hashCode,
    // and a changed model would make the diff wrong.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    // The bound listener runs before this check, so a listener that mutates the model is reported
    // as a change made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener for when this model is bound to the view. This can be useful when you are
   * using data binding and want to be notified when variables are bound to the view.
   */
  @Override
  public CategoryViewHolder_ onBind(
      OnModelBoundListener<CategoryViewHolder_, ViewHolder> listener) {
    // onMutation guards every setter so that changing a model after it has been added to a
    // controller is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder dataBindingHolder) {
    // The superclass unbinds first, so the unbound listener sees the holder after the class's own
    // cleanup.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Register a listener for when this model is unbound from the view. This can be useful when you
   * are using data binding and want to be notified when variables are unbound from the view.
   */
  @Override
  public CategoryViewHolder_ onUnbind(
      OnModelUnboundListener<CategoryViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ViewHolder dataBindingHolder) {
    // The listener is notified before the superclass handler; a null listener skips straight to
    // the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  /**
   * Register a listener for when this model is visible on screen. Note that this depends when on
   * bind is called, so ensure you also bind this model to a view.
   */
  @Override
  public CategoryViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  /**
   * Register a listener for when this model's visibility has changed. Note that this depends when
   * on bind is called, so ensure you also bind this model to a view.
   */
  @Override
  public CategoryViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Set model field value.
   */
  @Override
  public CategoryViewHolder_ category(CategoryEntity category) {
    // Setting category changes equals and hashCode, so the diff treats the row as changed and
    // rebinds it.
    onMutation();
    this.category = category;
    return this;
  }

  public CategoryEntity category() {
    return category;
  }

  /**
   * Set model field value.
   */
  @Override
  public CategoryViewHolder_ listener(CategoryViewHolder.Listener listener) {
    // Only whether a listener is present takes part in equals, so swapping one listener for
    // another does not trigger a rebind.
    onMutation();
    this.listener = listener;
    return this;
  }

  public CategoryViewHolder.Listener listener() {
    return listener;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(long id) {
    // The id overloads only forward to the superclass and return this, so calls chain with the
    // covariant builder type.
    super.id(id);
    return this;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Implement addTo(EpoxyController) in your model manually to enable view recycling in your model.
   * See {@link EpoxyModel#addTo(EpoxyController)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resource to use for the model when it is bound to a view. Override getDefaultLayout() to
   * change the default for this model type.
   */
  @Override
  public CategoryViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Override this to provide a custom span size to fit in a {@link
   * androidx.recyclerview.widget.GridLayoutManager}. See {@link
   * EpoxyModel#getSpanSize(int, int, int)} for usage notes.
   */
  @Override
  public CategoryViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public CategoryViewHolder_ reset() {
    // All fields go back to null before super.reset(), leaving the model as freshly constructed
    // for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.category = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality feeds Epoxy's diffing, so it must agree with hashCode field by field.
    if (o == this) {
      return true;
    }
    if (!(o instanceof CategoryViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CategoryViewHolder_ that = (CategoryViewHolder_) o;

    // Listeners are compared only by presence, never by identity, because new lambdas are made on
    // each build and would otherwise force every row to rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Category is the only field compared by value, so a CategoryEntity with content-based equals
    // decides whether a row counts as changed.
    if (category != null ? !category.equals(that.category) : that.category != null) {
      return false;
    }
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 when present and 0 when absent, matching the presence-only check in
    // equals. With only category set, the result is ((((s*31)*31)*31)*31+h)*31, where s is
    // super.hashCode() and h is category.hashCode().
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base model's string follows the closing
    // brace.
    return "CategoryViewHolder_{"
        + "category=" + category
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
