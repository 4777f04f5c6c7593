/*
 * Epoxy model for the advert header, which a controller configures through the chained setters of
 * the builder interface it implements. Each setter calls onMutation before writing, so Epoxy can
 * report changes made after the model was added to a controller. Four optional lifecycle listeners
 * are stored here and invoked around bind, unbind and visibility events. equals and hashCode
 * compare the advert and both flags by value but compare listeners only by whether they are set.
 */
package by.zalrezo.adview.ui.adapter.model.header;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for the advert header with builder setters and listener hooks.
 */
public class AVHeaderModel_ extends AVHeaderModel implements GeneratedModel<HeaderHolder>,
    AVHeaderModelBuilder {
  /**
   * Each lifecycle listener stays null until its setter is called and is set back to null by
   * reset; every callback site checks for null first.
   */
  private OnModelBoundListener<AVHeaderModel_, HeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AVHeaderModel_, HeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AVHeaderModel_, HeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AVHeaderModel_, HeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at add time so the later bind checks have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderHolder object,
      final int position) {
    // Fails if any setter ran between addTo and this bind, which would mean the controller's diff
    // was computed from stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderHolder object, int position) {
    // The user's bound listener runs before the post-bind check, so a listener that mutates the
    // model is also caught as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AVHeaderModel_ onBind(
      OnModelBoundListener<AVHeaderModel_, HeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderHolder object) {
    // The parent's unbind runs first, so the unbound listener sees the holder after the base class
    // has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AVHeaderModel_ onUnbind(
      OnModelUnboundListener<AVHeaderModel_, HeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderHolder object) {
    // The user listener is notified before the parent handles the new state; the same order is
    // used for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AVHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AVHeaderModel_, HeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, HeaderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public AVHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AVHeaderModel_, HeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AVHeaderModel_ advert(AdvertAV advert) {
    // advert is written straight to the inherited field, while the two flags below go through the
    // parent's setters.
    onMutation();
    this.advert = advert;
    return this;
  }

  /**
   * Plain getter with no mutation check, so it can be called at any time, including during bind.
   */
  public AdvertAV advert() {
    return advert;
  }

  @Override
  public AVHeaderModel_ isFavorite(boolean isFavorite) {
    onMutation();
    // The builder name isFavorite maps onto the parent's setFavorite, and equals reads it back
    // through isFavorite().
    super.setFavorite(isFavorite);
    return this;
  }

  @Override
  public AVHeaderModel_ showFavorite(boolean showFavorite) {
    onMutation();
    super.setShowFavorite(showFavorite);
    return this;
  }

  @Override
  public AVHeaderModel_ listener(AVHeaderModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AVHeaderModel.Listener listener() {
    return listener;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads only delegate to EpoxyModel and
   * narrow the return type so chained calls keep the AVHeaderModel_ type.
   */
  @Override
  public AVHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AVHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AVHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AVHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AVHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AVHeaderModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public AVHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AVHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AVHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AVHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AVHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored; every holder starts empty.
    return new HeaderHolder();
  }

  @Override
  public AVHeaderModel_ reset() {
    // reset returns every generated field to its default (listeners and advert null, both flags
    // false) before the base class resets its own state, so a reused instance carries nothing
    // over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.advert = null;
    super.setFavorite(false);
    super.setShowFavorite(false);
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another AVHeaderModel_ can be equal; super.equals then covers the base model's state,
    // such as id and layout.
    if (!(o instanceof AVHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AVHeaderModel_ that = (AVHeaderModel_) o;
    // Listeners are compared by presence only, so replacing one non-null listener with a different
    // non-null instance leaves the models equal and does not trigger a rebind.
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
    // Null-safe comparison of advert: two nulls are equal, while null against non-null is not.
    if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
      return false;
    }
    if (isFavorite() != that.isFavorite()) {
      return false;
    }
    if (getShowFavorite() != that.getShowFavorite()) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models always hash alike. For example, two models
    // with the same advert, the same flags and different non-null listeners each add 1 for the
    // listener and get the same result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advert != null ? advert.hashCode() : 0);
    result = 31 * result + (isFavorite() ? 1 : 0);
    result = 31 * result + (getShowFavorite() ? 1 : 0);
    result = 31 * result + (listener == null ? 0: 1);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this text, although they still count in equals
    // and hashCode.
    return "AVHeaderModel_{"
        + "advert=" + advert
        + ", isFavorite=" + isFavorite()
        + ", showFavorite=" + getShowFavorite()
        + ", listener=" + listener
        + "}" + super.toString();
  }

}
