/*
 * Epoxy model for one ad management row: it holds the action item, the divider flag and the click
 * listener, and builds AdManagementHolder views from adview_edit_item_view. Every setter calls
 * onMutation before writing, and the pre-bind and post-bind steps call
 * validateStateHasNotChangedSinceAdded, so a change made after addTo or during binding is
 * reported. equals and hashCode compare the item and the divider flag by value but listeners only
 * by presence, which decides whether Epoxy rebinds a row after a rebuild.
 */
package by.zalrezo.adview.ui.action.adapter.model;

import by.zalrezo.adview.R;
import by.zalrezo.adview.ui.action.OnActionItemClickListener;
import by.zalrezo.adview.ui.action.entity.AdActionItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for one ad management action row: the action item, its divider flag and the click
 * listener.
 */
public class AdManagementModel_ extends AdManagementModel
    implements GeneratedModel<AdManagementHolder>, AdManagementModelBuilder {
  /**
   * Optional hooks set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged;
   * each stays null until set and goes back to null in reset.
   */
  private OnModelBoundListener<AdManagementModel_, AdManagementHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AdManagementModel_, AdManagementHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AdManagementModel_, AdManagementHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AdManagementModel_, AdManagementHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model joins the controller first, and the debug validation then lets the later checks
    // compare it against its state at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AdManagementHolder viewHolder,
      final int position) {
    // Runs just before the row is bound and reports any setter call made between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final AdManagementHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bind listener runs, so mutation from inside a listener is detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdManagementModel_ onBind(
      OnModelBoundListener<AdManagementModel_, AdManagementHolder> listener) {
    // onMutation comes before the write, so a model that is already in a controller is caught
    // while changing.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdManagementHolder object) {
    // Base cleanup happens first; the unbound hook is then given the holder that cleanup has
    // already handled.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdManagementModel_ onUnbind(
      OnModelUnboundListener<AdManagementModel_, AdManagementHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdManagementHolder object) {
    // The hook is told before the base model, the same order onVisibilityChanged keeps below.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdManagementModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdManagementModel_, AdManagementHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdManagementHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdManagementModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdManagementModel_, AdManagementHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdManagementModel_ item(AdActionItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  public AdActionItem item() {
    return item;
  }

  @Override
  public AdManagementModel_ showDivider(boolean showDivider) {
    onMutation();
    // The divider flag is kept by the base class through setShowDivider, while item and listener
    // are fields written directly.
    setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return getShowDivider();
  }

  @Override
  public AdManagementModel_ listener(OnActionItemClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public OnActionItemClickListener listener() {
    return listener;
  }

  @Override
  public AdManagementModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdManagementModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdManagementModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdManagementModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdManagementModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AdManagementModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdManagementModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdManagementModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AdManagementModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdManagementModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdManagementModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The row is inflated from this layout unless layout(int) set another one.
    return R.layout.adview_edit_item_view;
  }

  @Override
  protected AdManagementHolder createNewHolder(android.view.ViewParent parent) {
    return new AdManagementHolder();
  }

  @Override
  public AdManagementModel_ reset() {
    // Clears every hook and data field before the base reset, so a reused model carries nothing
    // from its last row; the divider goes back to false.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.item = null;
    setShowDivider(false);
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdManagementModel_)) return false;
    if (!super.equals(o)) return false;
    AdManagementModel_ that = (AdManagementModel_) o;
    // Hooks count only by whether they are set, so two builds that pass fresh listener objects
    // still compare equal and the row is not rebound for that alone.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null item equals only another null item; otherwise AdActionItem.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (getShowDivider() != that.getShowDivider()) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds one term after multiplying by 31, and listeners add 1 or 0 just as equals
    // checks them, so equal models share a hash. For example, with no hooks, the divider on and no
    // listener, the four hook steps only multiply by 31, then the item adds its hash, the divider
    // adds 1 and the listener adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the item, the divider flag and the listener, followed by the base model's own text.
    return "AdManagementModel_{"
        + "item=" + item
        + ", showDivider=" + getShowDivider()
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
