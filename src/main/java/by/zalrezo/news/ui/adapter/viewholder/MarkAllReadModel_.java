/*
 * Extends MarkAllReadModel into a concrete Epoxy model holding optional bind, unbind and
 * visibility callbacks plus the row's ViewHolder.Listener. Each setter calls onMutation before
 * writing and returns this for chaining. addTo records the model's state, which handlePreBind and
 * handlePostBind check to catch changes made after adding or during binding. equals and hashCode
 * drive Epoxy's diffing.
 */
package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class MarkAllReadModel_ extends MarkAllReadModel
    implements GeneratedModel<MarkAllReadModel.ViewHolder>, MarkAllReadModelBuilder {
  /**
   * Callback slots stay null until set; a null slot means that hook does nothing beyond the
   * parent's behavior.
   */
  private OnModelBoundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected MarkAllReadModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // A new ViewHolder is created for each holder Epoxy needs; the parent argument is not used.
    return new MarkAllReadModel.ViewHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state is captured as it stands once the model is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MarkAllReadModel.ViewHolder object,
      final int position) {
    // Throws if the model's state differs from what addTo recorded, meaning a setter ran after
    // adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final MarkAllReadModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a bound callback that mutates this model fails here too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public MarkAllReadModel_ onBind(
      OnModelBoundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener) {
    // onMutation comes before the write, so a model already added to a controller fails before any
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MarkAllReadModel.ViewHolder object) {
    // The parent's unbind runs first, then the callback, which sees the holder after the parent is
    // done with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MarkAllReadModel_ onUnbind(
      OnModelUnboundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MarkAllReadModel.ViewHolder object) {
    // The callback runs before the parent's handling, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MarkAllReadModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MarkAllReadModel.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MarkAllReadModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike the four callbacks, this listener counts in equals and hashCode by value, so swapping
   * in an unequal listener changes the diff result.
   */
  public MarkAllReadModel_ listener(MarkAllReadModel.ViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public MarkAllReadModel.ViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public MarkAllReadModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarkAllReadModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MarkAllReadModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarkAllReadModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MarkAllReadModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MarkAllReadModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MarkAllReadModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MarkAllReadModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MarkAllReadModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MarkAllReadModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarkAllReadModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MarkAllReadModel_ reset() {
    // Clears every field this class adds before the parent resets its own state, leaving no
    // callbacks and no listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MarkAllReadModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarkAllReadModel_ that = (MarkAllReadModel_) o;
    // Callbacks are compared only by presence: two models with different non-null bound callbacks
    // are equal, so replacing one lambda with another does not cause a rebind.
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
    // The listener is compared with its own equals; two nulls count as equal.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 if set, else 0, matching equals. Example: starting from super hash h,
    // with only the bound callback set and no listener, the result is (31*h+1)*31^4.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only this class's listener, then the parent's text; callback slots are left out.
    return "MarkAllReadModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }
}
