/*
 * Builds and validates the Epoxy list model for a user-info row. Chained setters store listener
 * and data fields, and each setter first calls onMutation so that changes made after the model is
 * added to a controller are caught. addTo registers the model with debug validation, and the
 * pre-bind and post-bind hooks recheck that its state has not changed. Bind, unbind and visibility
 * callbacks go to the optional listeners, while equals and hashCode decide which changes count as
 * a new state for diffing and validation.
 */
package by.zalrezo.adview.ui.adapter.model;

import androidx.annotation.LayoutRes;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.adview.ui.data.UserInfoAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AVUserInfoModel_ extends AVUserInfoModel implements GeneratedModel<UserInfoHolder>, AVUserInfoModelBuilder {
  /**
   * Optional callback run after each bind with the model, holder and adapter position; null means
   * no callback.
   */
  private OnModelBoundListener<AVUserInfoModel_, UserInfoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AVUserInfoModel_, UserInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AVUserInfoModel_, UserInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AVUserInfoModel_, UserInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AVUserInfoModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model and then turns on debug validation, so that later mutation through the
    // setters or during binding can be reported.
    super.addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, UserInfoHolder object,
      final int position) {
    // Runs before the holder is bound; the message identifies a change made between addTo and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AVUserInfoModel_ onBind(
      OnModelBoundListener<AVUserInfoModel_, UserInfoHolder> listener) {
    // Every setter calls onMutation before assigning, so changing a model that is already added to
    // a controller is reported rather than silently altering a bound row.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final UserInfoHolder object, int position) {
    // The listener runs first and the state check runs after it, so a bound listener that changes
    // the model is caught by the second validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(UserInfoHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // class has handled it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVUserInfoModel_ onUnbind(
      OnModelUnboundListener<AVUserInfoModel_, UserInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      UserInfoHolder object) {
    // Unlike unbind, the listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVUserInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVUserInfoModel_, UserInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserInfoHolder object) {
    // The holder is passed ahead of the size values; the percentages and pixel sizes are forwarded
    // unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AVUserInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVUserInfoModel_, UserInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AVUserInfoModel_ userInfo(UserInfoAV userInfo) {
    onMutation();
    this.userInfo = userInfo;
    return this;
  }

  /**
   * Plain getters return the current values without calling onMutation, so reading is allowed at
   * any time.
   */
  public UserInfoAV userInfo() {
    return userInfo;
  }

  @Override
  public AVUserInfoModel_ advert(AdvertAV advert) {
    onMutation();
    this.advert = advert;
    return this;
  }

  public AdvertAV advert() {
    return advert;
  }

  @Override
  public AVUserInfoModel_ listener(AVUserInfoModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AVUserInfoModel.Listener listener() {
    return listener;
  }

  @Override
  public AVUserInfoModel_ id(long id) {
    // Each id overload delegates to the base model and returns this, so the chain keeps the
    // AVUserInfoModel_ type instead of the base type.
    super.id(id);
    return this;
  }

  @Override
  public AVUserInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVUserInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVUserInfoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AVUserInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AVUserInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVUserInfoModel_ layout(@LayoutRes int layoutRes) {
    // The layout, span-size, show and hide overrides follow the same delegate-and-return pattern.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVUserInfoModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AVUserInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVUserInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVUserInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserInfoHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; every call creates a fresh UserInfoHolder.
    return new UserInfoHolder();
  }

  @Override
  public AVUserInfoModel_ reset() {
    // Clears every listener and data field set through this class before letting the base class
    // reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.userInfo = null;
    this.advert = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof AVUserInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    AVUserInfoModel_ that = (AVUserInfoModel_) o;
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another, such as a new lambda on each rebuild, does not make two models unequal.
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
    // userInfo and advert are compared with their own equals, so a change in either one counts as
    // a different model state.
    if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
      return false;
    }
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term folds in as 31 * result + term, and the listener terms match equals by counting
    // only nullness. Example: with base hash h and only onBind set, this step gives 31h + 1, and
    // the six later zero terms turn that into (31h + 1) times 31 to the sixth power.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three data fields and then appends the base description; the lifecycle listeners
    // are left out.
    return "AVUserInfoModel_{"
        + "userInfo=" + userInfo
        + ", advert=" + advert
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
