/*
 * Wraps a LanguageViewHolder as an Epoxy model. It adds chainable setters for its listener and
 * language, plus optional bound, unbound and visibility callbacks, and relays the matching
 * lifecycle events to those callbacks. Every setter calls onMutation before writing a field, so
 * the base model can detect changes made after the model was added to a controller. The add and
 * bind hooks use validateStateHasNotChangedSinceAdded to catch state that changed between adding
 * and binding. equals and hashCode drive Epoxy's diffing, so the fields they include decide when a
 * row is rebound.
 */
package by.zalrezo.settings.ui.adapter.viewholder;

import by.zalrezo.settings.ui.data.SettingsFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LanguageViewHolder_ extends LanguageViewHolder implements GeneratedModel<LanguageViewHolder.ViewHolder>, LanguageViewHolderBuilder {
  /**
   * Lifecycle callbacks set through onBind, onUnbind and the two onVisibility setters. They stay
   * null until set, and reset clears them.
   */
  private OnModelBoundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add must run first. addWithDebugValidation then records the model state that the
    // later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, LanguageViewHolder.ViewHolder object, final int position) {
    // Runs before the view is bound and checks that no setter changed the model after it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LanguageViewHolder.ViewHolder object, int position) {
    // The callback runs before the second check, so a callback that mutates the model is also
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LanguageViewHolder_ onBind(OnModelBoundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LanguageViewHolder.ViewHolder object) {
    // The base unbind runs before the callback, so the callback sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LanguageViewHolder_ onUnbind(
      OnModelUnboundListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LanguageViewHolder.ViewHolder object) {
    // The callback fires first and the base handling second. The visibilityChanged overload below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LanguageViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LanguageViewHolder.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LanguageViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LanguageViewHolder_, LanguageViewHolder.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LanguageViewHolder_ listener(LanguageViewHolder.Listener listener) {
    // onMutation runs before the assignment so a late change is reported before any state is
    // altered. The language setter follows the same rule.
    onMutation();
    this.listener = listener;
    return this;
  }

  public LanguageViewHolder.Listener listener() {
    return this.listener;
  }

  @Override
  public LanguageViewHolder_ language(SettingsFormItem.Language language) {
    onMutation();
    this.language = language;
    return this;
  }

  public SettingsFormItem.Language language() {
    return this.language;
  }

  /**
   * These overloads only delegate to the base model. They exist so chained calls keep returning
   * LanguageViewHolder_ rather than EpoxyModel.
   */
  @Override
  public LanguageViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LanguageViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LanguageViewHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LanguageViewHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LanguageViewHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LanguageViewHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LanguageViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LanguageViewHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public LanguageViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public LanguageViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LanguageViewHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LanguageViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new LanguageViewHolder.ViewHolder();
  }

  @Override
  public LanguageViewHolder_ reset() {
    // Clears every field this class adds before the base reset, so a reused model keeps none of
    // its earlier callbacks or data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    language = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LanguageViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LanguageViewHolder_ that = (LanguageViewHolder_) o;
    // Callbacks are compared only by whether they are set. Two models holding different callback
    // instances count as equal, so replacing one callback with another does not by itself cause a
    // rebind.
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
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (language != null ? !language.equals(that.language) : that.language != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals. For example, with a base hash of 10 and only the
    // bound callback set, this step gives 31*10+1 = 311. The next three steps give 311*31 = 9641,
    // then 298871, then 9265001.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (language != null ? language.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only listener and language are printed, followed by the base model's text. The callbacks are
    // left out.
    return "LanguageViewHolder_{"
        + "listener=" + listener
        + ", language=" + language
        + "}"
        + super.toString();
  }
}
