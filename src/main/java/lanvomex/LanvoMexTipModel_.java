/*
 * Epoxy model for a tip row that extends LanvoMexTipModel and adds overrides that return this
 * subtype so calls chain. withTipData stores the DealTipData in the inherited item field, and
 * equals, hashCode and toString fold that field in, so Epoxy's diffing notices data changes. addTo
 * registers the model and then runs Epoxy's debug validation. The pre-bind and post-bind hooks
 * then check that the model was not altered after it was added or while it was being bound.
 */
package lanvomex;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ui.span.DealTipData;

public class LanvoMexTipModel_
  extends LanvoMexTipModel
  implements GeneratedModel<LanvoMexTipModel.ViewHolder>, LanvoMexTipModelBuilder
{
  public LanvoMexTipModel_ id(@Nullable CharSequence key, long id)
  {
    super.id(key, id);
    return this;
  }
  
  public LanvoMexTipModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys)
  {
    super.id(key, otherKeys);
    return this;
  }
  
  public LanvoMexTipModel_ id(@Nullable Number... ids)
  {
    super.id(ids);
    return this;
  }
  
  @Override
  public LanvoMexTipModel_ withTipData(@NonNull DealTipData dealTipData) {
    // onMutation runs before the field is written so Epoxy can check that the model may still be
    // changed.
    onMutation();
    item = dealTipData;
    return this;
  }
  
  public LanvoMexTipModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
  
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LanvoMexTipModel.ViewHolder viewHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }
  
  public void onVisibilityStateChanged(int visibilityState, LanvoMexTipModel.ViewHolder viewHolder) {
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }
  
  public LanvoMexTipModel_ reset() {
    // Clearing item alongside the inherited fields returns the model to its unset state.
    item = null;
    super.reset();
    return this;
  }
  
  public LanvoMexTipModel_ show() {
    super.show();
    return this;
  }
  
  public LanvoMexTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }
  
  public LanvoMexTipModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }
  
  public void unbind(LanvoMexTipModel.ViewHolder viewHolder) {
    super.unbind(viewHolder);
  }

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after registration so the bind-time checks have a recorded state to compare against.
    addWithDebugValidation(controller);
  }
  
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LanvoMexTipModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LanvoMexTipModel_ other = (LanvoMexTipModel_) o;
    // A null-safe comparison: two null items count as equal, and one null item against a non-null
    // one does not.
    if (item != null ? !item.equals(other.item) : other.item != null) {
      return false;
    }
    return true;
  }
  
  public int hashCode() {
    int superHashCode = super.hashCode();
    // The parent hash is multiplied by a constant, then the item hash is added, with null adding
    // 0. For example, a parent hash of 1 with no item gives 28629151. Overflow wraps, as with any
    // int arithmetic.
    int result = superHashCode * 28629151;
    return result + (item != null ? item.hashCode() : 0);
  }

  @Override
  public LanvoMexTipModel.ViewHolder createNewHolder(ViewParent viewParent) {
    // viewParent is not used, so each call returns a fresh, unbound holder.
    return new LanvoMexTipModel.ViewHolder();
  }
  
  public String toString() {
    return "LanvoMexTipViewHolder_{item=" + item + "}" + super.toString();
  }


  @Override
  public void handlePostBind(LanvoMexTipModel.ViewHolder viewHolder, int position) {
    // Throws, with the position, if binding changed the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LanvoMexTipModel.ViewHolder viewHolder, int position) {
    // Compares the state recorded when the model was added with its state just before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LanvoMexTipModel_ hide() {
    super.hide();
    return this;
  }
  
  public LanvoMexTipModel_ id(long id) {
    super.id(id);
    return this;
  }
  
  public LanvoMexTipModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LanvoMexTipModel_ withId(@Nullable CharSequence sequence) {
    // Calls the parent id directly, so it does not loop back through the id override below.
    super.id(sequence);
    return this;
  }
  @Override
  public EpoxyModel id(@Nullable CharSequence sequence) {
    return withId(sequence);
  }
}
