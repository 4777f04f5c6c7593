/*
 * Wraps PromoBlocksViewHolder as an Epoxy model that carries a listener, a list of promo items and
 * a position. Each fluent setter calls onMutation before storing its value. addTo records the
 * model's state, so handlePreBind and handlePostBind can detect changes made after the model was
 * added or during binding. Bound, unbound and visibility callbacks are optional and fire around
 * the base class's own handling. equals and hashCode define when two models hold the same content:
 * items by list equality, position by value, and listeners by presence alone.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.PromoItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public class PromoBlocksViewHolder_ extends PromoBlocksViewHolder implements GeneratedModel<PromoBlocksViewHolder.ViewHolder>, PromoBlocksViewHolderBuilder {
  /**
   * The callback fields stay null until the matching setter is called. Each dispatch point checks
   * for null first, and reset sets all of them back to null.
   */
  private OnModelBoundListener<PromoBlocksViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PromoBlocksViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PromoBlocksViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PromoBlocksViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded after the base add, which gives both bind-time checks a reference to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder dataBindingHolder,
      final int position) {
    // Fails with this message if any setter ran between addTo and binding, because that changes
    // hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    // The bound callback runs before the second check, so a callback that calls a setter on this
    // model, such as items(...), is reported here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PromoBlocksViewHolder_ onBind(
      OnModelBoundListener<PromoBlocksViewHolder_, ViewHolder> listener) {
    // onMutation precedes every assignment in this class, so changing a model already added to a
    // controller is reported at the setter call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    // Base cleanup runs first, then the optional unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PromoBlocksViewHolder_ onUnbind(
      OnModelUnboundListener<PromoBlocksViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder dataBindingHolder) {
    // The listener sees the new state before the base class does. The listener takes the state as
    // its last argument, while this method takes it first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public PromoBlocksViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromoBlocksViewHolder_, ViewHolder> listener) {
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

  @Override
  public PromoBlocksViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromoBlocksViewHolder_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Listener listener() {
    return listener;
  }

  @Override
  public PromoBlocksViewHolder_ items(List<? extends PromoItem> items) {
    // Stores the list reference as given. Because equals uses List.equals, another list with the
    // same elements in the same order counts as unchanged, while a reordered list counts as a
    // change.
    onMutation();
    this.items = items;
    return this;
  }

  public List<? extends PromoItem> items() {
    return items;
  }

  @Override
  public PromoBlocksViewHolder_ position(int position) {
    // Position is held by the base class and reached through setPosition and getPosition. Its raw
    // value is added to hashCode, so position 3 adds 3 to the last term.
    onMutation();
    super.setPosition(position);
    return this;
  }

  public int position() {
    return super.getPosition();
  }

  /**
   * Each id overload forwards to the base and narrows the return type, so a chain of calls keeps
   * the PromoBlocksViewHolder_ type.
   */
  @Override
  public PromoBlocksViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromoBlocksViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is ignored; each call returns a new, empty ViewHolder.
   */
  @Override
  protected ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public PromoBlocksViewHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    items = null;
    super.setPosition(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PromoBlocksViewHolder_)) return false;
    if (!super.equals(o)) return false;
    PromoBlocksViewHolder_ that = (PromoBlocksViewHolder_) o;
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
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals term by term with int wraparound. For example, with base hash h, no
    // callbacks, a null listener, null items and position 3, the result is 31^7*h + 3.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "PromoBlocksViewHolder_{"
        + "listener=" + listener
        + ", items=" + items
        + ", position=" + getPosition()
        + "}"
        + super.toString();
  }
}
