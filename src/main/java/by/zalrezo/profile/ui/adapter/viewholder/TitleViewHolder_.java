/*
 * Epoxy model subclass of TitleViewHolder that carries a ProfileFormItem.Title and adds four
 * optional lifecycle callbacks. Each setter calls onMutation before writing a field and returns
 * this for chaining. addTo records the model's state, and the pre-bind and post-bind hooks then
 * check that nothing changed after that point. equals and hashCode compare the title by value and
 * the callbacks only by whether they are set, which decides when Epoxy rebinds. reset clears every
 * field for reuse.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Unlike the spinner model it has no listener field, so the title is the only content that affects
 * equality.
 */
public class TitleViewHolder_ extends TitleViewHolder implements GeneratedModel<TitleViewHolder.ViewHolder>,
        TitleViewHolderBuilder {
  /**
   * Each callback stays null until its setter runs; the call sites test for null before invoking
   * it.
   */
  private OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The state must be recorded after the superclass adds the model, because both bind hooks
   * compare against that record.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails with the given message if the title or a callback was changed after addTo and before
   * binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final TitleViewHolder.ViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the second check, so a callback that mutates the model is
   * reported as a change during bind.
   */
  @Override
  public void handlePostBind(final TitleViewHolder.ViewHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the assignment so Epoxy's validation can catch a change made after the
   * model was added.
   */
  @Override
  public TitleViewHolder_ onBind(
      OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds first, and then the optional callback is notified with the same holder.
   */
  @Override
  public void unbind(TitleViewHolder.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TitleViewHolder_ onUnbind(
      OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user callback is notified before the superclass handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int newState, TitleViewHolder.ViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
    }
    super.onVisibilityStateChanged(newState, holder);
  }

  @Override
  public TitleViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All four visibility measures are passed to the callback unchanged, then to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleViewHolder.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TitleViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A different title makes equals false, so Epoxy rebinds the row.
   */
  @Override
  public TitleViewHolder_ title(ProfileFormItem.Title title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ProfileFormItem.Title title() {
    return title;
  }

  /**
   * The overloads only forward to EpoxyModel and return this so chaining keeps the subclass type.
   */
  @Override
  public TitleViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleViewHolder_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TitleViewHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TitleViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TitleViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TitleViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is ignored and the holder starts empty until Epoxy binds it.
   */
  @Override
  protected TitleViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new TitleViewHolder.ViewHolder();
  }

  /**
   * Clears this class's fields first and then the superclass state.
   */
  @Override
  public TitleViewHolder_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  /**
   * The superclass check covers the id and layout; the fields of this class are compared only when
   * those already match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleViewHolder_ that = (TitleViewHolder_) o;
    // Callbacks count only by presence, so replacing one bound listener with another keeps the
    // models equal.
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
    // A null title equals only another null title; otherwise ProfileFormItem.Title.equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals. With a super hash of 1 and no callbacks set, the four steps give 31, 961,
   * 29791 and 923521, and the title's hash is then added after one more multiply by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  /**
   * The callbacks are left out; only the title is printed, followed by the superclass text.
   */
  @Override
  public String toString() {
    return "TitleViewHolder_{"
        + "title=" + title
        + "}" + super.toString();
  }
}
