/*
 * Epoxy model for a category row that is filled through the builder setters. Each setter calls
 * onMutation before writing, so changes made after the model was added to a controller can be
 * detected; the pre-bind and post-bind hooks then compare the current state with the state
 * recorded when it was added. The right-arrow setting is kept in the superclass enabled field.
 * equals and hashCode cover parent, category, whether a listener is set and that flag, and reset
 * clears all four.
 */
package solranor.category.ui;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.solranor.ui.category.data.CategoryEntity;
import by.zalrezo.solranor.ui.category.data.ParentEntity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a category item, configured through {@link CategoryViewHolderBuilder}.
 */
public class CategoryViewHolderModel extends CategoryEpoxyModel
    implements GeneratedModel<CategoryEpoxyModel.CategoryHolder>, CategoryViewHolderBuilder {
  public CategoryViewHolderModel() {
    super();
  }

  @Override
  public CategoryHolder createNewHolder(ViewParent parent) {
    return new CategoryHolder();
  }

  @Override
  public void handlePostBind(CategoryHolder holder, int position) {
    // Fails if a setter ran while the view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CategoryHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CategoryViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public CategoryViewHolderModel withId(long id) {
    // withId is the builder's id setter; id(long) below delegates here, so both paths return this
    // model type.
    super.id(id);
    return this;
  }

  @Override
  public CategoryViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryViewHolderModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategoryViewHolderModel listener(@NonNull Listener listener) {
    // onMutation comes before the write so a change after the model was added is caught before the
    // field changes.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, CategoryHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CategoryViewHolderModel setParent2(@Nullable ParentEntity parent) {
    onMutation();
    super.setParent(parent);
    return this;
  }

  @Override
  public CategoryViewHolderModel reset() {
    // Puts every property back to its empty value, with showRightArrow false, before the base
    // reset.
    super.setParent(null);
    super.setCategory(null);
    listener = null;
    super.setEnabled(false);
    super.reset();
    return this;
  }

  @Override
  public CategoryViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public CategoryViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryViewHolderModel showRightArrow(boolean showRightArrow) {
    onMutation();
    // Stored as the superclass enabled flag, which toString, equals and hashCode read back through
    // getEnabled.
    super.setEnabled(showRightArrow);
    return this;
  }

  @Override
  public CategoryViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Declared to return EpoxyModel but routes through withId, so the same model instance comes
    // back.
    return withId(id);
  }

  @Override
  public CategoryViewHolderModel setCategory2(@Nullable CategoryEntity category) {
    onMutation();
    super.setCategory(category);
    return this;
  }

  @Override
  public void unbind(CategoryHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "CategoryViewHolder_{parent=" + getParent()
        + ", category=" + getCategory()
        + ", listener=" + listener
        + ", showRightArrow=" + getEnabled()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CategoryViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CategoryViewHolderModel that = (CategoryViewHolderModel) o;
    if (getParent() != null ? !getParent().equals(that.getParent()) : that.getParent() != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    // Listeners count only by presence: two models with different non-null listeners are equal, so
    // swapping one listener for another does not make the model differ.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getParent() != null ? getParent().hashCode() : 0);
    // Later terms stay small: with everything else equal, models that differ only in
    // showRightArrow hash 1 apart, and ones that differ only in having a listener hash 31 apart.
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    // Hashed as 1 or 0 to match equals, which checks only whether a listener is set.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }
}
