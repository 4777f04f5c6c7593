/*
 * Adapts InstallmentView to Epoxy as a model whose fluent setters store the listener, legal text,
 * tips and checked flag and then return this same object. Each of those setters calls onMutation
 * first. addTo, handlePreBind and handlePostBind have Epoxy confirm the state did not change
 * between adding and binding, or during the bind. equals, hashCode and toString read the same four
 * values, so Epoxy's diffing decides from them whether a row needs rebinding.
 */
package by.zalrezo.re.ui.widget.halva;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.sharedmodels.entity.SpanContent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import spantext.SpanContentPair;

public class InstallmentViewModel extends InstallmentView
    implements GeneratedModel<InstallmentView.ViewHolder>, InstallmentModelBuilder {

  @Override
  public InstallmentView.ViewHolder createNewHolder(ViewParent parent) {
    return new InstallmentView.ViewHolder();
  }

  /**
   * Sends the string id through setIdentifier, so both names end in the same super.id call and
   * return this model.
   */
  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    return setIdentifier(id);
  }

  @Override
  public InstallmentViewModel hide() {
    super.hide();

    return this;
  }

  @Override
  public InstallmentViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstallmentViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InstallmentViewModel setIdentifier(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public InstallmentViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InstallmentViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InstallmentViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InstallmentViewModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InstallmentViewModel legalInfo(@Nullable SpanContent legalInfo) {
    // onMutation runs before the write so that Epoxy's debug validation can flag a change made
    // after the model was added to a controller.
    onMutation();
    super.setLegalInfo(legalInfo);
    return this;
  }

  @Override
  public InstallmentViewModel listener(@NonNull InstallmentListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InstallmentView.ViewHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InstallmentView.ViewHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InstallmentViewModel reset() {
    // Clears all four fields to null or false before super.reset, so a reused model keeps no
    // listener, text, tips or checked state from an earlier row.
    listener = null;
    super.setLegalInfo(null);
    tips = null;
    super.setChecked(false);
    super.reset();
    return this;
  }

  @Override
  public InstallmentViewModel show() {
    super.show();
    return this;
  }

  @Override
  public InstallmentViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InstallmentViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public InstallmentViewModel tips(@NonNull List<SpanContentPair> tips) {
    onMutation();
    this.tips = tips;
    return this;
  }

  @Override
  public void unbind(InstallmentView.ViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public InstallmentViewModel setValue(boolean value) {
    onMutation();
    super.setChecked(value);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller, and addWithDebugValidation then ties it to
    // that controller for Epoxy's later change checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstallmentViewModel)) return false;
    if (!super.equals(o)) return false;
    InstallmentViewModel that = (InstallmentViewModel) o;
    // Listeners count only by presence, so two models with different non-null listeners compare
    // equal and swapping the listener alone does not make Epoxy see a changed row.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (getLegalInfo() != null ? !getLegalInfo().equals(that.getLegalInfo()) : that.getLegalInfo() != null) {
      return false;
    }
    if (tips != null ? !tips.equals(that.tips) : that.tips != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, with the listener again reduced to 1 or 0. For example, with
    // super hash h, a listener set, no legal text or tips and checked true, the result is
    // 31^3·(31^5·h + 1) + 1, wrapping on int overflow.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (listener != null ? 1 : 0);
    result = 31 * result + (getLegalInfo() != null ? getLegalInfo().hashCode() : 0);
    result = 31 * result + (tips != null ? tips.hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstallmentView_{"
        + "listener=" + listener
        + ", legalInfo=" + getLegalInfo()
        + ", tips=" + tips
        + ", value=" + getChecked()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(InstallmentView.ViewHolder holder, int position) {
    // Runs after binding and reports, with the adapter position, any state change that the bind
    // itself caused.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InstallmentView.ViewHolder object, int position) {
    // Runs before binding and reports a model that changed after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
