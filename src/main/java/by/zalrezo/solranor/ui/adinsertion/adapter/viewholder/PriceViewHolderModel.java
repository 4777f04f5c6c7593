/*
 * Epoxy model for a price row that adds chainable setters and identity and bind-time checks on top
 * of PriceViewHolder. Each setter first calls onMutation, so a model already added to a controller
 * cannot be changed quietly. addTo records the model's state, and the pre-bind and post-bind hooks
 * compare against it. Those checks work because equals and hashCode cover every field the row
 * shows: price, square-metre price, regular price and listener.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PriceViewHolderModel extends PriceViewHolder implements GeneratedModel<PriceViewHolder.PriceHolder>, PriceViewHolderBuilder {
  @Override
  public PriceViewHolder.PriceHolder createNewHolder(ViewParent parent) {
    // Each call yields a fresh holder with no views bound to it yet.
    return new PriceViewHolder.PriceHolder();
  }

  @Override
  public void handlePostBind(PriceViewHolder.PriceHolder object, int position) {
    // Catches changes made to the model while it was being bound, such as a setter called from
    // inside bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PriceViewHolder.PriceHolder object, int position) {
    // Catches changes made after addTo but before binding, by comparing against the state recorded
    // when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PriceViewHolderModel hide() {
    super.hide();
    return this;
  }

  @Override
  public PriceViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PriceViewHolderModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Implements the builder's withId and sets the same id as id(CharSequence), which simply
   * delegates here.
   */
  @Override
  public PriceViewHolderModel withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PriceViewHolderModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PriceViewHolderModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PriceViewHolderModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PriceViewHolderModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PriceViewHolderModel listener(@NonNull PriceViewHolder.PriceListener listener) {
    // onMutation runs before the write, so a rejected change leaves the old listener in place.
    onMutation();
    super.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PriceViewHolder.PriceHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PriceViewHolder.PriceHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PriceViewHolderModel price(@NonNull PelleMexItem.Price price) {
    onMutation();
    super.price = price;
    return this;
  }

  @Override
  public PriceViewHolderModel priceSqrMeter(@Nullable PelleMexItem.PriceSqrMeter priceSqrMeter) {
    onMutation();
    super.setSqrPrice(priceSqrMeter);
    return this;
  }

  @Override
  public PriceViewHolderModel regularPrice(@Nullable PelleMexItem.PriceRegular regularPrice) {
    onMutation();
    super.setRegularPrice(regularPrice);
    return this;
  }

  @Override
  public PriceViewHolderModel reset() {
    super.price = null;
    super.setSqrPrice(null);
    super.setRegularPrice(null);
    super.listener = null;
    super.reset();
    return this;
  }

  @Override
  public PriceViewHolderModel show() {
    super.show();
    return this;
  }

  @Override
  public PriceViewHolderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PriceViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding must come first, because addWithDebugValidation records the state that the later bind
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only models of this generated type can match, so a plain PriceViewHolder never equals one.
    if (!(o instanceof PriceViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PriceViewHolderModel that = (PriceViewHolderModel) o;
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if ((getSqrPrice() != null ? !getSqrPrice().equals(that.getSqrPrice()) : that.getSqrPrice() != null)) {
      return false;
    }
    if ((getRegularPrice() != null ? !getRegularPrice().equals(that.getRegularPrice()) : that.getRegularPrice() != null)) {
      return false;
    }
    // A listener that compares unequal makes the whole model unequal, which Epoxy diffing treats
    // as a change and rebinds.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With every field null this gives super.hashCode() * 28629151 * 29791 (31 cubed), wrapped to
    // int. Price is added without a factor of 31, and each later field multiplies the running sum
    // by 31.
    int result = super.hashCode() * 28629151;
    result = result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (getSqrPrice() != null ? getSqrPrice().hashCode() : 0);
    result = 31 * result + (getRegularPrice() != null ? getRegularPrice().hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four row fields before the superclass description.
    return "PriceViewHolder_{"
        + "price=" + price
        + ", priceSqrMeter=" + getSqrPrice()
        + ", regularPrice=" + getRegularPrice()
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(PriceViewHolder.PriceHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence id) {
    // Returns the same model as withId, typed as EpoxyModel to match the superclass signature.
    return withId(id);
  }
}
