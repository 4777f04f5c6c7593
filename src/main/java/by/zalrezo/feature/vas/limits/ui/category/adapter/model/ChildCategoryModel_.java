/*
 * Holds the list row for one child category. Every setter first calls onMutation() and then stores
 * its value, so Epoxy can reject changes made after the model was added to a controller. Bind,
 * unbind and visibility calls run the optional user hooks around the base model's own handling.
 * reset() clears the hooks and the click listener so the model can be reused. equals() and
 * hashCode() let Epoxy's diffing tell whether an existing row changed and must be bound again.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model;

import by.zalrezo.category.model.Category;
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit {@link ChildCategoryModel} instead.
 */
public class ChildCategoryModel_ extends ChildCategoryModel
    implements GeneratedModel<ChildCategoryHolder>, ChildCategoryModelBuilder {
  /**
   * Listeners are kept apart from the base model so reset() can clear them and equals() can
   * compare only whether each is set.
   */
  private OnModelBoundListener<ChildCategoryModel_, ChildCategoryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChildCategoryModel_, ChildCategoryHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChildCategoryModel_, ChildCategoryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChildCategoryModel_, ChildCategoryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first. The debug validation then notes its state at this
    // point, and handlePreBind and handlePostBind compare against that state.
    super.addTo(controller);
    // Checks in debug builds that the model is not changed after being added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChildCategoryHolder object,
      final int position) {
    // Any setter called between add and bind trips this check, since setters call onMutation().
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChildCategoryHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The hook gets this model, the holder and the adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChildCategoryModel_ onBind(
      OnModelBoundListener<ChildCategoryModel_, ChildCategoryHolder> onModelBoundListener) {
    // onMutation() comes before the assignment, so a change after adding is rejected before it
    // takes effect.
    onMutation();
    // The listener is stored only here, not in the base model, so ChildCategoryModel code never
    // sees it.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChildCategoryHolder object) {
    // The base unbind runs first, so the hook sees the holder after the base model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChildCategoryModel_ onUnbind(
      OnModelUnboundListener<ChildCategoryModel_, ChildCategoryHolder> onModelUnboundListener) {
    // Same order as the other setters: the mutation check comes first, then the store.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChildCategoryHolder object) {
    // The user listener runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChildCategoryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChildCategoryModel_, ChildCategoryHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChildCategoryHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The hook takes the holder before the four sizes, unlike this method, which takes it last.
      // The sizes keep their order: height percent, width percent, height, width.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the visibility state, the user hook runs before the base handler.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChildCategoryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChildCategoryModel_, ChildCategoryHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ChildCategoryModel_ category(Category.ChildCategory category) {
    // The category is stored through the base setter, so the base model's bind code reads it from
    // there.
    onMutation();
    super.setCategory(category);
    return this;
  }

  public Category.ChildCategory category() {
    // The getter does not call onMutation(), so reading a value never counts as a change.
    return super.getCategory();
  }

  @Override
  public ChildCategoryModel_ listener(CategoriesEpoxyController.OnCategoryClickListener listener) {
    onMutation();
    // Each row built in one pass can get the same listener instance. equals() only checks whether
    // it is null.
    super.setListener(listener);
    return this;
  }

  public CategoriesEpoxyController.OnCategoryClickListener listener() {
    return super.getListener();
  }

  @Override
  public ChildCategoryModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this typed as ChildCategoryModel_, so a
    // chain keeps the subtype's setters.
    super.id(id);
    return this;
  }

  @Override
  public ChildCategoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChildCategoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChildCategoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChildCategoryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChildCategoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChildCategoryModel_ layout(int layoutRes) {
    // Layout, span, show and hide pass straight to EpoxyModel and only narrow the return type.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChildCategoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ChildCategoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChildCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChildCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChildCategoryHolder createNewHolder(android.view.ViewParent parent) {
    // A new, empty holder is made for each view. The parent is not used here.
    return new ChildCategoryHolder();
  }

  /**
   * Returns the generated fields to their defaults before the base reset clears the ID and layout;
   * lateinit attributes are set again by the next build.
   */
  @Override
  public ChildCategoryModel_ reset() {
    // The hooks go back to null first, so a reused model keeps no hook from its last build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Only the listener is cleared through the base setter. The category is left as it is.
    super.setListener(null);
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are null; the category is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChildCategoryModel_)) return false;
    // The base model's own state is compared first, so a differing id or layout ends the check
    // early.
    if (!super.equals(o)) return false;
    ChildCategoryModel_ that = (ChildCategoryModel_) o;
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
    // Two rows whose listeners are different non-null instances still count as equal. Swapping
    // only the listener does not make Epoxy bind the row again.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    // A null category equals only another null category.
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals() compares, each step multiplied by 31.
    int result = super.hashCode();
    // A set hook adds 1 before the next multiply, an unset one adds 0. For example, a base hash of
    // 7 with only the bound hook set gives 31*7+1 = 218 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, only "ChildCategoryModel_{}" followed by the base model's
    // string.
    return "ChildCategoryModel_{"
        + "}"
        + super.toString();
  }
}
