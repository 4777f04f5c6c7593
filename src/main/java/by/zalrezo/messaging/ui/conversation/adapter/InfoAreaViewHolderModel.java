/*
 * Concrete Epoxy model for the info-area row. It extends ConversationInfoAreaModel with fluent
 * setters that return this type so calls can chain. The item and listener setters call onMutation
 * first. addTo records the model's state through addWithDebugValidation, and the pre- and
 * post-bind hooks check that state again, so a model must not change once it has been added.
 * equals and hashCode feed Epoxy's diffing: the item is compared by value, the listener only by
 * whether it is set.
 */
package by.zalrezo.messaging.ui.conversation.adapter;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the conversation info area, built through {@link InfoAreaModelBuilder}.
 *
 * @see ConversationInfoAreaModel
 */
public class InfoAreaViewHolderModel extends ConversationInfoAreaModel implements GeneratedModel<ConversationInfoAreaModel.ConversationInfoAreaHolder>, InfoAreaModelBuilder {
  @Override
  public InfoAreaViewHolderModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Routes the EpoxyModel overload through setId. setId calls super.id, so the two methods do
    // not recurse into each other.
    return setId(id);
  }

  @Override
  public InfoAreaViewHolderModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel item(@NonNull ConversationItem.InfoAreaItem item) {
    // Called before the field changes so Epoxy can flag a model that is changed after it was added
    // to a controller.
    onMutation();
    this.item = item;

    return this;
  }

  @Override
  public InfoAreaViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel listener(
      @NonNull ConversationInfoAreaModel.ConversationInfoAreaListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded for later checks is the state the model had
    // when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public ConversationInfoAreaModel.ConversationInfoAreaHolder createNewHolder(ViewParent parent) {
    // The parent view is not used. Every bind gets an empty holder, which the superclass fills.
    return new ConversationInfoAreaModel.ConversationInfoAreaHolder();
  }

  @Override
  public InfoAreaViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public InfoAreaViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoAreaViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public InfoAreaViewHolderModel reset() {
    // Both fields are cleared before super.reset, so a reused model starts with no item and no
    // listener.
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final ConversationInfoAreaModel.ConversationInfoAreaHolder object, final int position) {
    // Compares the model with the state recorded in addTo and names the case where the change
    // happened between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void unbind(ConversationInfoAreaModel.ConversationInfoAreaHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(final ConversationInfoAreaModel.ConversationInfoAreaHolder object, int position) {
    // Same check after binding. It catches changes made inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ConversationInfoAreaModel.ConversationInfoAreaHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConversationInfoAreaModel.ConversationInfoAreaHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoAreaViewHolderModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoAreaViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfoAreaViewHolderModel that = (InfoAreaViewHolderModel) o;
    // The item is compared with its own equals, so a new but equal item does not count as a
    // change.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only whether a listener is present is compared. Replacing one listener with another keeps
    // the models equal, so Epoxy does not rebind for that alone.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    // Mirrors equals by hashing only the listener's presence. Example: super hash 1, no item,
    // listener set gives 28629151, then 31 × 28629151 + 1 = 887503682. Larger values wrap as usual
    // for Java int arithmetic.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the item and listener first, then the superclass description.
    return "InfoAreaViewHolder_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
