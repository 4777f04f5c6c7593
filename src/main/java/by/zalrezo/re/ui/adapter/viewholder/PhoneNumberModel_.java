/*
 * Concrete model for a phone number row: it stores the unformatted number, the row listener and
 * four optional lifecycle callbacks, and creates PhoneNumberHolder instances for the base class to
 * bind. Every setter calls onMutation before it writes and returns this, so calls chain while a
 * controller builds. The library takes the hash when the model is added and compares it again
 * before and after bind. So equals and hashCode decide both which edits are allowed and when the
 * row counts as changed.
 */
package by.zalrezo.re.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for a phone number row. Equality covers the number, plus whether each listener is
 * set, which decides when a row is treated as changed.
 */
public class PhoneNumberModel_ extends PhoneNumberModel implements GeneratedModel<PhoneNumberHolder>, PhoneNumberModelBuilder {
  /**
   * Called after each bind with the model, the holder and the position; it is compared only by
   * whether it is set.
   */
  private OnModelBoundListener<PhoneNumberModel_, PhoneNumberHolder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PhoneNumberModel_, PhoneNumberHolder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PhoneNumberModel_, PhoneNumberHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PhoneNumberModel_, PhoneNumberHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public PhoneNumberModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the add-time state is kept for the checks in handlePreBind
    // and handlePostBind.
    addWithDebugValidation(controller);
    }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PhoneNumberHolder object, final int position) {
    // Fails when the hash has changed since the model was added, for example when
    // unformattedPhoneNumber gets a new value after adding. Swapping one listener object for
    // another is not detected.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PhoneNumberHolder object, int position) {
    // The bound callback runs before the check, so any change it makes to its own model is caught
    // in the same bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhoneNumberModel_ onBind(
      OnModelBoundListener<PhoneNumberModel_, PhoneNumberHolder> listener) {
    // onMutation comes first, so a forbidden change is reported before any field is written.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhoneNumberHolder object) {
    super.unbind(object);
    // The callback runs after the base unbind, while the visibility hooks below notify their
    // callback before the base handling.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PhoneNumberModel_ onUnbind(
      OnModelUnboundListener<PhoneNumberModel_, PhoneNumberHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PhoneNumberHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhoneNumberModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhoneNumberModel_, PhoneNumberHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PhoneNumberHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhoneNumberModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PhoneNumberModel_, PhoneNumberHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhoneNumberModel_ unformattedPhoneNumber(String unformattedPhoneNumber) {
    onMutation();
    // Stored as given; the setter does no formatting or checking.
    this.unformattedPhoneNumber = unformattedPhoneNumber;
    return this;
  }

  public String unformattedPhoneNumber() {
    return unformattedPhoneNumber;
  }

  @Override
  public PhoneNumberModel_ listener(PhoneNumberModel.Listener listener) {
    onMutation();
    // A different listener object of the same presence leaves equals and hashCode unchanged, so it
    // does not mark the row as changed.
    this.listener = listener;
    return this;
  }

  public PhoneNumberModel.Listener listener() {
    return listener;
  }

  @Override
  public PhoneNumberModel_ id(long id) {
    // Id overloads delegate to the base and return this, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public PhoneNumberModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhoneNumberModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhoneNumberModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhoneNumberModel_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public PhoneNumberModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhoneNumberModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhoneNumberModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PhoneNumberModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhoneNumberModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhoneNumberModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PhoneNumberHolder createNewHolder(android.view.ViewParent parent) {
    // Every call returns a new, empty holder; the model keeps no reference to it.
    return new PhoneNumberHolder();
  }

  @Override
  public PhoneNumberModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.unformattedPhoneNumber = null;
    this.listener = null;
    // Every field goes back to null before the parent resets, so a reused model keeps no number or
    // listener from its earlier use.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Order of checks: identity, type, base fields, the four callbacks by presence, the number,
    // then the listener by presence. The first mismatch returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhoneNumberModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhoneNumberModel_ that = (PhoneNumberModel_) o;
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
    // The number is the only field compared by content. Two null numbers are equal.
    if (unformattedPhoneNumber != null ? !unformattedPhoneNumber.equals(that.unformattedPhoneNumber) : that.unformattedPhoneNumber != null) {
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
    // For example, with no callbacks, a null number and a listener set, the result is 31^6 times
    // the base hash plus 1, wrapping on int overflow. A number such as "123" adds its string hash
    // at the fifth step, multiplied by 31 once more at the last step.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unformattedPhoneNumber != null ? unformattedPhoneNumber.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the number in full and the listener's own toString, then the base description.
    return "PhoneNumberModel_{" +
        "unformattedPhoneNumber=" + unformattedPhoneNumber +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
