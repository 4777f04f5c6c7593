/*
 * An Epoxy model for a save-search button row. It adds chainable setters for a click listener, a
 * progress flag and four bind, unbind and visibility callbacks. Each setter calls onMutation
 * first, so Epoxy can catch changes made after the model was added to a controller. During
 * binding, handlePreBind checks state, handlePostBind fires the bound callback and checks again,
 * and unbind and visibility events are passed on to their callbacks. equals and hashCode look only
 * at whether each listener is set, plus the progress flag, so swapping one non-null listener for
 * another is not seen as a change.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SaveSearchButtonViewHolder_ extends SaveSearchButtonViewHolder
    implements GeneratedModel<by.zalrezo.re.filter.ui.adapter.viewholder.SaveSearchButtonViewHolder.ViewHolder>,
    SaveSearchButtonViewHolderBuilder {
  /**
   * Optional callbacks; null means none is registered, and reset nulls all four.
   */
  private OnModelBoundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SaveSearchButtonViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the later validateStateHasNotChangedSinceAdded
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SaveSearchButtonViewHolder.ViewHolder object, final int position) {
    // Fails if any setter ran between addTo and binding, since the state would no longer match the
    // one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SaveSearchButtonViewHolder.ViewHolder object, int position) {
    // The bound callback runs before the second check, so a callback that changes the model during
    // bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SaveSearchButtonViewHolder_ onBind(
      OnModelBoundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> listener) {
    // onMutation runs before the field write so that changing a model already added to a
    // controller is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SaveSearchButtonViewHolder.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SaveSearchButtonViewHolder_ onUnbind(
      OnModelUnboundListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SaveSearchButtonViewHolder.ViewHolder object) {
    // The callback is notified before the base handler here, while unbind runs the base method
    // first and then the callback.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SaveSearchButtonViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SaveSearchButtonViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SaveSearchButtonViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SaveSearchButtonViewHolder_, SaveSearchButtonViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ listener(SaveSearchButtonViewHolder.Listener listener) {
    onMutation();
    // listener is a field inherited from the parent class and is assigned directly, while the
    // progress flag goes through the parent's setter and getter.
    this.listener = listener;
    return this;
  }

  public SaveSearchButtonViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public SaveSearchButtonViewHolder_ showProgress(boolean showProgress) {
    onMutation();
    super.setShowProgress(showProgress);
    return this;
  }

  public boolean showProgress() {
    return super.getShowProgress();
  }

  /**
   * The id, layout, span, show and hide overrides only call the base method and narrow the return
   * type, so chained calls keep access to this model's own setters.
   */
  @Override
  public SaveSearchButtonViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SaveSearchButtonViewHolder.ViewHolder createNewHolder(ViewParent parent) {
    // A new empty ViewHolder is created for each call; parent is not used.
    return new SaveSearchButtonViewHolder.ViewHolder();
  }

  @Override
  public SaveSearchButtonViewHolder_ reset() {
    // Returns every field to its default, with callbacks and listener set to null and progress to
    // false, before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener = null;
    super.setShowProgress(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SaveSearchButtonViewHolder_)) return false;
    if (!super.equals(o)) return false;
    SaveSearchButtonViewHolder_ that = (SaveSearchButtonViewHolder_) o;
    // Listeners are compared by presence only, so two models with different non-null click
    // handlers are still equal when Epoxy diffs models.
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (getShowProgress() != that.getShowProgress()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals with 1/0 presence flags. For example, with base hash h, no callbacks, a
    // listener set and progress true: the four callback steps give h*31^4, the listener step gives
    // h*31^5+1, and the progress step gives h*31^6+32.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (getShowProgress() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener and progress flag, then appends the base model's own text.
    return "SaveSearchButtonViewHolder_{"
        + "listener=" + listener
        + ", showProgress=" + getShowProgress()
        + "}" + super.toString();
  }
}
