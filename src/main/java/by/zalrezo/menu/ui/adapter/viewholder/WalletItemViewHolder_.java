/*
 * Implements the wallet row model as a subclass of WalletItemViewHolder that holds four optional
 * lifecycle listeners plus the row's listener and optionItem, set through the chainable builder
 * methods. Each data or listener setter calls onMutation before writing, so Epoxy can catch
 * changes made after the model joins a controller. Bind, unbind and visibility callbacks forward
 * to the stored listeners when they are set, alongside the parent's handling. Equality and hashing
 * compare listeners only by presence and optionItem by value, which decides whether Epoxy treats
 * two models as the same content.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.MenuItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class WalletItemViewHolder_ extends WalletItemViewHolder implements GeneratedModel<WalletItemViewHolder.ViewHolder>, WalletItemViewHolderBuilder {
  /**
   * Optional callbacks held per model; null means no callback, and reset sets each back to null.
   */
  private OnModelBoundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's add runs first, then addWithDebugValidation registers the model so the later
    // validation calls can detect changes made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, WalletItemViewHolder.ViewHolder dataBinding, final int position) {
    // Only validates here: fails with this message if the model changed between being added and
    // being bound at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WalletItemViewHolder.ViewHolder holder, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WalletItemViewHolder_ onBind(OnModelBoundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) {
    // onMutation comes before the assignment so a change to a model already added to a controller
    // is flagged before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WalletItemViewHolder.ViewHolder holder) {
    // The parent unbinds first, so the unbound listener sees the holder after the parent's own
    // handling.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public WalletItemViewHolder_ onUnbind(OnModelUnboundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WalletItemViewHolder.ViewHolder dataBinding) {
    // Unlike unbind, the listener runs before the parent's handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public WalletItemViewHolder_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, WalletItemViewHolder.ViewHolder dataBinding) {
    // Same order as the visibility-state callback: listener first, then the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public WalletItemViewHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletItemViewHolder_ listener(WalletItemViewHolder.Listener listener) {
    onMutation();
    // Writes the field declared in WalletItemViewHolder; the same applies to optionItem below.
    this.listener = listener;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading leaves the model unchanged.
   */
  public WalletItemViewHolder.Listener listener() {
    return listener;
  }

  @Override
  public WalletItemViewHolder_ optionItem(MenuItem.Option optionItem) {
    onMutation();
    this.optionItem = optionItem;
    return this;
  }

  public MenuItem.Option optionItem() {
    return optionItem;
  }

  @Override
  public WalletItemViewHolder_ id(long id) {
    // Each id overload only delegates to the parent and returns this, so chained calls keep the
    // WalletItemViewHolder_ type and its extra setters.
    super.id(id);
    return this;
  }

  @Override
  public WalletItemViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WalletItemViewHolder_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  @Override
  public WalletItemViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletItemViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WalletItemViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WalletItemViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WalletItemViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WalletItemViewHolder_ show() {
    // show and hide are overridden only to narrow the return type for chaining, like the id
    // overloads.
    super.show();
    return this;
  }

  @Override
  public WalletItemViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WalletItemViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WalletItemViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not consulted; each call returns a fresh holder instance.
    return new WalletItemViewHolder.ViewHolder();
  }

  @Override
  public WalletItemViewHolder_ reset() {
    // Clears every field this class stores, including the inherited listener and optionItem, then
    // lets the parent reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener = null;
    this.optionItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Uses instanceof, so subclasses of WalletItemViewHolder_ can pass this check.
    if (!(o instanceof WalletItemViewHolder_)) return false;
    if (!super.equals(o)) return false;
    WalletItemViewHolder_ that = (WalletItemViewHolder_) o;
    // Listeners compare only by whether they are set: two models with different non-null listener
    // instances count as equal, so passing a new callback object alone does not make the models
    // differ.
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
    // optionItem is the only field compared by value, through MenuItem.Option.equals, with two
    // nulls counting as equal.
    if (optionItem != null ? !optionItem.equals(that.optionItem) : that.optionItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when set and 0 when null, so the hash ignores listener
    // identity just as equals does; with r as the running value before the listener step, a set
    // listener and null optionItem give 31*(31*r+1)+0 = 961r+31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (optionItem != null ? optionItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only listener and optionItem ahead of the parent's string; the four lifecycle
    // listeners are left out.
    return "WalletItemViewHolder_{"
        + "listener=" + listener
        + ", optionItem=" + optionItem
        + "}"
        + super.toString();
  }
}
