/*
 * Wraps UserCardSimpleViewHolder as a chainable list model. Each setter stores a value and returns
 * this, so a caller can set userInfo, listener, id, layout and callbacks in one chain before addTo
 * hands the model to an EpoxyController. Setters that change this class's state call onMutation
 * first, so Epoxy can object to edits made once the model is added. Library bind, unbind and
 * visibility events pass through overrides that run any registered callback alongside the parent's
 * own handling. equals and hashCode compare userInfo by value and every listener only by whether
 * it is set, and the pre- and post-bind checks expect that state to stay fixed from addTo onward.
 */
package by.zalrezo.usercard.design.viewholder;

import by.zalrezo.usercard.design.data.UserInfo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserCardSimpleViewHolder_ extends UserCardSimpleViewHolder implements GeneratedModel<UserCardSimpleViewHolder.ViewHolder>, UserCardSimpleViewHolderBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means none. Like the three
   * callbacks below, it lives only on this model and reset clears it.
   */
  private OnModelBoundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public UserCardSimpleViewHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first, and the debug step then ties it to the controller so
    // handlePreBind and handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UserCardSimpleViewHolder.ViewHolder object,
      final int position) {
    // Runs before the library binds the holder, and fails with this message if the model's state
    // changed after addTo. Changes to userInfo, or setting or clearing a listener, count as
    // changes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UserCardSimpleViewHolder.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the second check, so a callback that edits the model is
      // reported as a change made during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserCardSimpleViewHolder_ onBind(
      OnModelBoundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener) {
    // onMutation runs before the field changes, so a model that is already added is checked while
    // its state is still as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserCardSimpleViewHolder.ViewHolder object) {
    // The unbound callback runs only after the parent's unbind has finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserCardSimpleViewHolder_ onUnbind(
      OnModelUnboundListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final UserCardSimpleViewHolder.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own callback sees the new visibility state before the parent handles it. The
      // same order holds for onVisibilityChanged below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserCardSimpleViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserCardSimpleViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserCardSimpleViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCardSimpleViewHolder_, UserCardSimpleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ userInfo(UserInfo userInfo) {
    onMutation();
    this.userInfo = userInfo;
    return this;
  }

  /**
   * Plain read with no onMutation call, so it may be used at any time, even after the model is
   * added.
   */
  public UserInfo userInfo() {
    return userInfo;
  }

  @Override
  public UserCardSimpleViewHolder_ listener(UserCardSimpleViewHolder.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public UserCardSimpleViewHolder.Listener listener() {
    return listener;
  }

  /**
   * Each id overload passes its arguments to the parent unchanged and only narrows the return
   * type, so the chain can continue into userInfo or listener.
   */
  @Override
  public UserCardSimpleViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ id(CharSequence key1, CharSequence... key2r) {
    super.id(key1, key2r);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show(boolean), show and hide follow the same pattern: the parent
   * does the work and this returns itself for chaining.
   */
  @Override
  public UserCardSimpleViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserCardSimpleViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserCardSimpleViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored, and each call returns a new ViewHolder built with no arguments.
    return new UserCardSimpleViewHolder.ViewHolder();
  }

  @Override
  public UserCardSimpleViewHolder_ reset() {
    // Every field this class sets is nulled before super.reset, so a reused model carries no
    // callback or user data from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    userInfo = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserCardSimpleViewHolder_)) return false;
    if (!super.equals(o)) return false;
    UserCardSimpleViewHolder_ that = (UserCardSimpleViewHolder_) o;
    // Listeners match on presence alone. Two models holding different non-null callbacks are still
    // equal, so giving a fresh lambda on each rebuild does not make the model look changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // userInfo uses its own equals. A null userInfo equals only another null.
    if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, two models that
    // differ only in whether listener is set get hashes exactly 1 apart, because that term is
    // added last and is not multiplied again.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only userInfo and listener are printed. The parent's string follows the closing brace.
    return "UserCardSimpleViewHolder_{"
        + "userInfo=" + userInfo
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
