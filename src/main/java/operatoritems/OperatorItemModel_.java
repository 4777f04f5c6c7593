/*
 * Adds the builder's setters, four optional lifecycle callbacks and value equality to the operator
 * logo model. Each attribute and callback setter calls onMutation() before storing its value, so a
 * change made after the model was added to a controller is caught by the checks in handlePreBind
 * and handlePostBind. equals and hashCode compare the operator by value but listeners only by
 * whether they are set, so two models differing only in which listener instance they hold compare
 * equal. reset() empties every field so the instance can be configured again.
 */
package operatoritems;

import android.widget.ImageView;
import by.zalrezo.payments.limits.backend.MobileOperator;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit {@link OperatorItemModel} instead.
 */
public class OperatorItemModel_ extends OperatorItemModel
    implements GeneratedModel<ImageView>, OperatorItemModelBuilder {
  /**
   * Listeners are kept apart from the base model so reset() can clear them and equals() can
   * compare only whether each is set.
   */
  private OnModelBoundListener<OperatorItemModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * The unbound and both visibility listeners follow the bound listener's pattern: null until set,
   * called only when set, cleared by reset().
   */
  private OnModelUnboundListener<OperatorItemModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OperatorItemModel_, ImageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OperatorItemModel_, ImageView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Checks in debug builds that the model is not changed after being added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ImageView object,
      final int position) {
    // Any setter called between add and bind trips this check, since setters call onMutation().
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ImageView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OperatorItemModel_ onBind(
      OnModelBoundListener<OperatorItemModel_, ImageView> onModelBoundListener) {
    // onMutation() comes before the assignment, so a change after adding is rejected before it
    // takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The base unbind runs first and removes the view's click listener; only then does the unbound
   * listener receive the view.
   */
  @Override
  public void unbind(ImageView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OperatorItemModel_ onUnbind(
      OnModelUnboundListener<OperatorItemModel_, ImageView> onModelUnboundListener) {
    // The same guard-then-assign order as onBind.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageView object) {
    // The user listener runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OperatorItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperatorItemModel_, ImageView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Like the visibility-state variant, the listener gets the percentages and pixel sizes before
   * the base handler runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImageView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OperatorItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperatorItemModel_, ImageView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Stores the operator through the Kotlin property setter, so the next bind loads that operator's
   * logo and name.
   */
  @Override
  public OperatorItemModel_ operator(MobileOperator operator) {
    onMutation();
    super.setOperator(operator);
    return this;
  }

  /**
   * This no-argument overload reads the value back, pairing with the one-argument setter of the
   * same name.
   */
  public MobileOperator operator() {
    return super.getOperator();
  }

  /**
   * The new listener replaces the old one, but equals() only checks that one is set, so replacing
   * one listener with another does not make the model differ.
   */
  @Override
  public OperatorItemModel_ listener(OperatorItemModel.Listener listener) {
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  public OperatorItemModel.Listener listener() {
    return super.getClickListener();
  }

  /**
   * The id, layout, span and show/hide overrides only narrow the return type to
   * OperatorItemModel_, so chains keep the subclass; they do not call onMutation() here.
   */
  @Override
  public OperatorItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperatorItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperatorItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperatorItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperatorItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OperatorItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OperatorItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OperatorItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public OperatorItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperatorItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperatorItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the generated listeners and both attributes before the base reset clears the ID and
   * layout.
   */
  @Override
  public OperatorItemModel_ reset() {
    // The four callback references are dropped first, then both attributes, so a reset model
    // behaves like a new instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOperator(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are null; the operator by equality and the click
   * listener (a do-not-hash attribute) only by whether it is set.
   */
  @Override
  public boolean equals(Object o) {
    // The checks run cheapest first: identity, type, base-model fields (id, layout, shown state),
    // then listener presence, then the operator.
    if (o == this) return true;
    if (!(o instanceof OperatorItemModel_)) return false;
    if (!super.equals(o)) return false;
    OperatorItemModel_ that = (OperatorItemModel_) o;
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
    // Two null operators count as equal. Otherwise MobileOperator.equals decides, so a rebuilt but
    // equal operator leaves the model unchanged.
    if ((getOperator() != null ? !getOperator().equals(that.getOperator()) : that.getOperator() != null)) {
      return false;
    }
    if (((getClickListener() == null) != (that.getClickListener() == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals() compares: one bit per listener set, each step multiplied by
    // 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null operator hashes to 0, which agrees with equals treating two null operators as equal.
    result = 31 * result + (getOperator() != null ? getOperator().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Only the operator is printed, with the base model's string appended after the closing brace;
   * listeners are left out.
   */
  @Override
  public String toString() {
    return "OperatorItemModel_{"
        + "operator=" + getOperator()
        + "}"
        + super.toString();
  }
}
