/*
 * Holds the list row for one parent category, with its name and group icon. Every setter calls
 * onMutation() before storing, so Epoxy can reject changes made after the model was added to a
 * controller. The optional hooks run around the base model's bind, unbind and visibility handling.
 * reset() clears the hooks and the listener and sets the icon back to 0, so the model can be
 * reused. equals() and hashCode() let Epoxy's diffing tell whether a row must be bound again; they
 * compare the icon and the category by value and the hooks and listener only by whether each is
 * set.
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
 * Generated file. Do not modify! Edit {@link ParentCategoryModel} instead.
 */
public class ParentCategoryModel_ extends ParentCategoryModel
    implements GeneratedModel<ParentCategoryHolder>, ParentCategoryModelBuilder {
  /**
   * Listeners are kept apart from the base model so reset() can clear them and equals() can
   * compare only whether each is set.
   */
  private OnModelBoundListener<ParentCategoryModel_, ParentCategoryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ParentCategoryModel_, ParentCategoryHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ParentCategoryModel_, ParentCategoryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ParentCategoryModel_, ParentCategoryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first. The debug validation then notes the state that the
    // two bind checks below compare against.
    super.addTo(controller);
    // Checks in debug builds that the model is not changed after being added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ParentCategoryHolder object,
      final int position) {
    // Any setter called between add and bind trips this check, since setters call onMutation().
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ParentCategoryHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The hook gets this model, the holder and the adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ParentCategoryModel_ onBind(
      OnModelBoundListener<ParentCategoryModel_, ParentCategoryHolder> onModelBoundListener) {
    // onMutation() comes before the assignment, so a change after adding is rejected before it
    // takes effect.
    onMutation();
    // Hooks live only in this class, so ParentCategoryModel code never sees them.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ParentCategoryHolder object) {
    // The base unbind runs first, and the hook sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ParentCategoryModel_ onUnbind(
      OnModelUnboundListener<ParentCategoryModel_, ParentCategoryHolder> onModelUnboundListener) {
    // Like every setter here, the mutation check comes before the store.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ParentCategoryHolder object) {
    // The user listener runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ParentCategoryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ParentCategoryModel_, ParentCategoryHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ParentCategoryHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The hook takes the holder before the four sizes, unlike this method, which takes it last.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base handler runs after the user hook, as in onVisibilityStateChanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ParentCategoryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ParentCategoryModel_, ParentCategoryHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ParentCategoryModel_ category(Category.ParentCategory category) {
    onMutation();
    // The base model's bind code reads the category back through getCategory().
    super.setCategory(category);
    return this;
  }

  public Category.ParentCategory category() {
    return super.getCategory();
  }

  @Override
  public ParentCategoryModel_ listener(CategoriesEpoxyController.OnCategoryClickListener listener) {
    onMutation();
    // The controller passes the same listener to every row it builds. equals() only checks whether
    // it is null.
    super.setListener(listener);
    return this;
  }

  public CategoriesEpoxyController.OnCategoryClickListener listener() {
    return super.getListener();
  }

  @Override
  public ParentCategoryModel_ name(String name) {
    onMutation();
    // The controller passes either the Russian or the Belarusian name here, depending on its
    // language flag.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public ParentCategoryModel_ iconResId(Integer iconResId) {
    onMutation();
    // The icon is an Integer, so null can be stored. The builder's comment says null leaves the
    // layout's icon.
    super.setIconResId(iconResId);
    return this;
  }

  /**
   * The getters skip onMutation(), so reading a value never counts as a change.
   */
  public Integer iconResId() {
    return super.getIconResId();
  }

  @Override
  public ParentCategoryModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this typed as ParentCategoryModel_. The
    // controller uses id("parent", category.id), so a parent and a child with the same number get
    // different ids.
    super.id(id);
    return this;
  }

  @Override
  public ParentCategoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ParentCategoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ParentCategoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ParentCategoryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ParentCategoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ParentCategoryModel_ layout(int layoutRes) {
    // Layout, span, show and hide forward to EpoxyModel and only narrow the return type.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ParentCategoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ParentCategoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ParentCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ParentCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ParentCategoryHolder createNewHolder(android.view.ViewParent parent) {
    // A new, empty holder is made for each view. The parent is not used here.
    return new ParentCategoryHolder();
  }

  /**
   * Returns the generated fields to their defaults before the base reset clears the ID and layout;
   * lateinit attributes are set again by the next build.
   */
  @Override
  public ParentCategoryModel_ reset() {
    // The hooks are cleared first, so a reused model keeps none from its last build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setListener(null);
    // The icon goes back to 0 rather than null, so iconResId() reads 0 after a reset.
    super.setIconResId(0);
    // The base reset runs last, after this class's fields are back to their defaults.
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are null; the category is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ParentCategoryModel_)) return false;
    // The base model's state is compared first, so a differing id ends the check early.
    if (!super.equals(o)) return false;
    ParentCategoryModel_ that = (ParentCategoryModel_) o;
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
    // Two different non-null listeners still count as equal, so changing only the listener does
    // not cause a rebind.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    // Icons are compared with Integer.equals, so two boxed 5s are equal even as separate objects.
    // A null icon equals only another null icon.
    if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals() compares, each step multiplied by 31.
    int result = super.hashCode();
    // A set hook adds 1 and an unset one adds 0. For example, a base hash of 7 with only the bound
    // hook set gives 31*7+1 = 218 here.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    // The icon adds its Integer hash, which is the number itself. An icon of 5 adds 5, and a null
    // icon adds 0.
    result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the icon is printed. For example, "ParentCategoryModel_{iconResId=5}" followed by the
    // base model's string.
    return "ParentCategoryModel_{"
        + "iconResId=" + getIconResId()
        + "}"
        + super.toString();
  }
}
