/*
 * Epoxy list model that holds a Link.CreditLink and a CreditLinkListener and shows them through a
 * CreditLinkModel2 holder. The listener and creditLink setters call onMutation first, then store
 * the value and return this. addTo adds the model and records its state. The pre-bind and
 * post-bind hooks require that state to be unchanged. Both fields count in equals and hashCode
 * only by whether they are null, so the content of the credit link never affects either.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

import adview.model.Link;

public class CreditLinkModel
    extends CreditLinkModelBase
    implements GeneratedModel<CreditLinkModel2>, CreditLinkModelBuilder {

  @Override
  public CreditLinkModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CreditLinkModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreditLinkModel idSelf(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CreditLinkModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CreditLinkModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CreditLinkModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CreditLinkModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CreditLinkModel listener(@NonNull CreditLinkModelBase.CreditLinkListener listener) {
    // onMutation precedes the write so that Epoxy can catch a change to a model that is already in
    // a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, CreditLinkModel2 object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public CreditLinkModel reset() {
    // Clears the listener and the credit link before super.reset clears the base Epoxy fields.
    this.listener = null;
    this.creditLink = null;
    super.reset();
    return this;
  }

  @Override
  public CreditLinkModel show() {
    super.show();
    return this;
  }

  @Override
  public CreditLinkModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CreditLinkModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(CreditLinkModel2 object) {
    super.unbind(object);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the added state; the bind hooks compare the live hashCode with this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CreditLinkModel)) return false;
    // Base Epoxy state such as the id is compared first; the own fields follow only if it matches.
    if (!super.equals(o)) return false;
    CreditLinkModelBase that = (CreditLinkModel) o;
    if ((listener == null) != (that.listener == null)) return false;
    // The link is compared by presence, so two models holding different non-null links are equal
    // here.
    if ((creditLink == null) != (that.creditLink == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (listener != null ? 1 : 0);
    // Example: a base hash of 0 with both fields set gives 0 + 1 = 1, then 31 * 1 + 1 = 32,
    // whatever the link holds.
    result = 31 * result + (creditLink != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreditLinkModel_{"+ "listener=" + listener+ ", creditLink=" + creditLink+ "}"+ super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CreditLinkModel2 object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CreditLinkModel2 createNewHolder(ViewParent parent) {
    // parent is unused; each call returns a new CreditLinkModel2.
    return new CreditLinkModel2();
  }

  @Override
  public CreditLinkModel creditLink(@NonNull Link.CreditLink creditLink) {
    // onMutation runs before the link is stored, as in the listener setter.
    onMutation();
    this.creditLink = creditLink;
    return this;
  }


  @Override
  public void handlePostBind(CreditLinkModel2 holder, int position) {
    // Fails with the position if bind changed a field, because the hash would differ from the one
    // recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CreditLinkModel2 holder,
      int position) {
    // Checks for changes made after addTo but before bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }


  @Override
  public CreditLinkModel hide() {
    super.hide();
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) { return idSelf(key); }
}
