/*
 * Wraps FooterErrorModel as an Epoxy model whose only extra state is the footer listener. The id,
 * layout and visibility setters call the parent and return this, so calls chain through
 * FooterErrorModelBuilder. listener and reset write the field directly. addTo registers the model,
 * and handlePreBind and handlePostBind then check that its state has not changed around each bind.
 * The listener counts toward equality only by whether it is set.
 */
package app.listing.epoxy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FooterErrorModel_ extends FooterErrorModel implements GeneratedModel<View>, FooterErrorModelBuilder {

  @Override
  public FooterErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterErrorModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model already belongs to the controller when Epoxy captures
    // the state that the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FooterErrorModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FooterErrorModel_ that = (FooterErrorModel_) o;
    // Only null versus non-null is compared, so two different listener objects still count as
    // equal and changing only the listener leaves the model equal for Epoxy's diff.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power; with a parent hash of 2 and a listener set the result is
    // 57258302 + 1 = 57258303, and int overflow simply wraps.
    result = 28629151 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FooterErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FooterErrorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterErrorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterErrorModel_ idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterErrorModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterErrorModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public String toString() {
    return "FooterErrorViewHolder_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public FooterErrorModel_ id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public FooterErrorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FooterErrorModel_ listener(@NonNull FooterErrorModel.FooterListener listener) {
    // onMutation runs before the write so Epoxy's validation can report a change to a model that
    // is already in a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FooterErrorModel_ reset() {
    // Clears the listener before super.reset; reset itself does not call onMutation.
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<View> id(@Nullable CharSequence key) {
    // Routes the EpoxyModel id(CharSequence) overload through idText so it returns this typed
    // model, like the builder method.
    return idText(key);
  }
}
