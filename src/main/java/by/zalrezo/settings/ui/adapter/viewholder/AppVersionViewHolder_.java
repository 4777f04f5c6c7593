/*
 * Epoxy model for the app version row, built on AppVersionViewHolder. It stores a version string
 * and four optional lifecycle listeners, and every setter calls onMutation first so Epoxy can
 * reject edits once the model is added. addTo registers the model with debug validation, and the
 * pre- and post-bind hooks check that its state still matches what was added. equals and hashCode
 * look at the version text and only at whether each listener is set, so diffing treats two models
 * as equal without comparing listener objects.
 */
package by.zalrezo.settings.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AppVersionViewHolder_ extends AppVersionViewHolder implements GeneratedModel<View>, AppVersionViewHolderBuilder {
  /**
   * All four listener fields are null until set, and each callback below checks for null before
   * invoking one.
   */
  private OnModelBoundListener<AppVersionViewHolder_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AppVersionViewHolder_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AppVersionViewHolder_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AppVersionViewHolder_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for debug validation, which the bind hooks rely on to detect changes
    // made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // Throws if the model was mutated between being added and being bound; position goes into the
    // error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // The listener runs before the second check, so a bound listener that mutates the model is
    // caught right after it returns.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AppVersionViewHolder_ onBind(
      OnModelBoundListener<AppVersionViewHolder_, View> listener) {
    // onMutation comes before the assignment, so a model already added to a controller fails
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base class unbinds first, and the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AppVersionViewHolder_ onUnbind(
      OnModelUnboundListener<AppVersionViewHolder_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    // The listener is notified before the base class handles the change; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AppVersionViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AppVersionViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AppVersionViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AppVersionViewHolder_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AppVersionViewHolder_ version(String version) {
    onMutation();
    this.version = version;
    return this;
  }

  /**
   * A plain getter; unlike version(String) it does not call onMutation, since it changes nothing.
   */
  public String version() {
    return version;
  }

  @Override
  public AppVersionViewHolder_ onClick(View.OnClickListener listener) {
    // This and the overrides below only narrow the return type, so chained calls keep the
    // generated type while the state stays in the base model.
    super.onClick(listener);
    return this;
  }

  @Override
  public AppVersionViewHolder_ span(int spanSize) {
    super.span(spanSize);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public AppVersionViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AppVersionViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AppVersionViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AppVersionViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AppVersionViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AppVersionViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AppVersionViewHolder_ reset() {
    // Clears the fields this class adds before super.reset() clears the base state, so a reused
    // model carries no old listener or version.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    version = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AppVersionViewHolder_)) return false;
    if (!super.equals(o)) return false;
    AppVersionViewHolder_ that = (AppVersionViewHolder_) o;
    // Listeners are compared only as set or unset, so two models with different listener objects
    // but the same version count as equal.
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
    // Null-safe comparison: two null versions match, while a null and a non-null version do not.
    if (version != null ? !version.equals(that.version) : that.version != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps hashCode consistent with equals ignoring
    // listener identity; for example, with only the bound listener set, this step gives
    // 31*result+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (version != null ? version.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only version here; the base model's fields follow from super.toString().
    return "AppVersionViewHolder_{"
        + "version=" + version
        + "}"
        + super.toString();
  }
}
