/*
 * Epoxy model for a category row. It extends CategoryViewHolder with a chainable builder API and
 * with optional bind, unbind and visibility callbacks. Each property and listener setter here
 * calls onMutation before changing state. addTo and the pre- and post-bind hooks check that the
 * model has not changed since it was added to a controller. equals and hashCode compare parent,
 * category and showRightArrow by value, but compare listeners only by whether they are set, and
 * this decides when diffing treats two models as different. reset returns every field to its
 * default so the instance can be reused.
 */
package by.zalrezo.solranor.ui.category.adapter.viewholder;

import android.view.ViewParent;
import by.zalrezo.solranor.ui.category.data.CategoryEntity;
import by.zalrezo.solranor.ui.category.data.ParentEntity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CategoryViewHolder_ extends CategoryViewHolder implements GeneratedModel<CategoryViewHolder.ViewHolder>, CategoryViewHolderBuilder {
  /**
   * Optional callbacks, each invoked only when it is non-null. reset clears all four.
   */
  private OnModelBoundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CategoryViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller first, then records the model's state so the later bind checks
    // can detect changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CategoryViewHolder.ViewHolder data,
      int position) {
    // Runs before binding and fails with this message if a setter changed the model after it was
    // added, because the bound model must match the one the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // Setter that delegates to the superclass setter so the generated method
  // can be used in the builder API
  @Override
  public CategoryViewHolder_ parent(ParentEntity root) {
    // onMutation comes before the change, so a model that may no longer be modified is rejected
    // before its state is touched.
    onMutation();
    super.setParent(root);
    return this;
  }

  /**
   * This no-argument overload acts as the getter. Java chooses between it and the setter by arity,
   * so the builder names also serve as accessors.
   */
  public ParentEntity parent(
      ) {
    return super.getParent();
  }

  // Setter that delegates to the superclass setter so the generated method
  // can be used in the builder API
  @Override
  public CategoryViewHolder_ category(CategoryEntity category) {
    onMutation();
    super.setCategory(category);
    return this;
  }

  public CategoryEntity category(
      ) {
    return super.getCategory();
  }

  @Override
  public CategoryViewHolder_ listener(CategoryViewHolder.Listener listener) {
    onMutation();
    // listener is a superclass field written directly here, while parent, category and
    // showRightArrow go through the superclass setters.
    this.listener = listener;
    return this;
  }

  public CategoryViewHolder.Listener listener(
      ) {
    return listener;
  }

  // Setter that delegates to the superclass setter so the generated method
  // can be used in the builder API
  @Override
  public CategoryViewHolder_ showRightArrow(boolean showRightArrow) {
    onMutation();
    super.setShowRightArrow(showRightArrow);
    return this;
  }

  public boolean showRightArrow(
      ) {
    return super.getShowRightArrow();
  }

  @Override
  public CategoryViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used, and the holder is created without any views.
    return new CategoryViewHolder.ViewHolder();
  }

  @SuppressWarnings({"unused", "UnusedParameters"})
  @Override
  public void handlePostBind(final CategoryViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the second check, so a callback that modifies this model is
    // reported as a change made during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategoryViewHolder_ show() {
    // This override and the hide, id, layout and spanSizeOverride overrides only narrow the return
    // type to CategoryViewHolder_, so chained calls keep access to the category-specific setters.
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
  public CategoryViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CategoryViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategoryViewHolder_ onBind(
      OnModelBoundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelBoundListener) {
    // Listener setters also call onMutation, because switching a listener between null and
    // non-null changes equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public CategoryViewHolder_ onUnbind(
      OnModelUnboundListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CategoryViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public CategoryViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryViewHolder_, CategoryViewHolder.ViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CategoryViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(CategoryViewHolder.ViewHolder object) {
    // The superclass unbind runs first, so the callback sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryViewHolder.ViewHolder object) {
    // Unlike unbind, this method calls the callback before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CategoryViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The property defaults match the builder: parent, category and listener are null and
    // showRightArrow is false. super.reset then resets the base model.
    super.setParent(null);
    super.setCategory(null);
    this.listener = null;
    super.setShowRightArrow(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryViewHolder_)) return false;
    if (!super.equals(o)) return false;
    CategoryViewHolder_ that = (CategoryViewHolder_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // equal. Replacing one lambda with another therefore does not make the diff treat the row as
    // changed.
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
    // Parent and category use their own equals, and two nulls count as equal.
    if (getParent() != null ? !getParent().equals(that.getParent()) : that.getParent() != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (getShowRightArrow() != that.getShowRightArrow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0, and each value contributes its hashCode.
    // Example: from a base hash of 7, with all callbacks, parent and category null, six steps
    // reach 31^6 × 7 = 6212525767, which wraps to 1917558471 in int. The wrap is harmless, because
    // only consistency with equals matters.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getParent() != null ? getParent().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (getShowRightArrow() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener through its own toString and appends the base model's description after
    // the closing brace.
    return "CategoryViewHolder_{"
        + "parent=" + getParent()
        + ", category=" + getCategory()
        + ", listener=" + listener
        + ", showRightArrow=" + getShowRightArrow()
        + "}"
        + super.toString();
  }
}
