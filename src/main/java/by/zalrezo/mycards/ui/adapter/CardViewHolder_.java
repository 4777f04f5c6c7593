/*
 * Makes CardViewHolder a concrete Epoxy model that holds a MyCardItem, a CardViewHolder.Listener
 * and four optional lifecycle callbacks. Each setter calls onMutation before writing, so changing
 * a model after it has been added to a controller is caught. Bind hooks call the stored callbacks
 * and check that the model's hash has not changed since it was added. equals and hashCode compare
 * the card by value but the listener and callbacks only by presence, so row diffing rebinds when
 * the card changes and ignores a swap of handler objects.
 */
package by.zalrezo.mycards.ui.adapter;

import by.zalrezo.mycards.ui.data.MyCardItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public class CardViewHolder_ extends CardViewHolder implements GeneratedModel<CardViewHolder.ViewHolder>, CardViewHolderBuilder {
  /**
   * The four callbacks stay null until set; a null callback is skipped wherever it would be
   * called.
   */
  private OnModelBoundListener<CardViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The parent addTo runs first; debug validation then records the model's current state so later
   * checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound and fails if any field that feeds hashCode changed after the
   * model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the check, so a callback that edits the model is caught here as
   * a change made during binding.
   */
  @Override
  public void handlePostBind(final ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardViewHolder_ onBind(
      OnModelBoundListener<CardViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The parent's unbind runs before the callback, so the callback sees a holder that has already
   * been released by the parent.
   */
  @Override
  public void unbind(ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardViewHolder_ onUnbind(
      OnModelUnboundListener<CardViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The callback is told first, then the parent handles the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardViewHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardViewHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The card feeds both equals and hashCode, so setting it after the model is added would fail the
   * bind-time checks.
   */
  @Override
  public CardViewHolder_ card(MyCardItem card) {
    onMutation();
    this.card = card;
    return this;
  }

  public MyCardItem card() {
    return card;
  }

  /**
   * The listener counts only by presence, so two models with different non-null listeners still
   * compare equal.
   */
  @Override
  public CardViewHolder_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Listener listener() {
    return listener;
  }

  /**
   * Every id overload defers to the parent and returns this type, so chains keep access to card
   * and listener.
   */
  @Override
  public CardViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardViewHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardViewHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardViewHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CardViewHolder_ id(CharSequence id1, CharSequence... otherIds) {
    super.id(id1, otherIds);
    return this;
  }

  @Override
  public CardViewHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CardViewHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CardViewHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public CardViewHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardViewHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * A fresh holder is made with no parent-dependent setup; the parent binds it to the view later.
   */
  @Override
  protected ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new ViewHolder();
  }

  /**
   * Clears every field this class adds, then lets the parent clear its own, leaving the model
   * reusable as if new.
   */
  @Override
  public CardViewHolder_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    card = null;
    listener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the parent fields match, each callback and the listener are set on
   * both or on neither, and the cards are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CardViewHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardViewHolder_ that = (CardViewHolder_) o;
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
    // A null card equals only another null card; otherwise MyCardItem.equals decides.
    if (card != null ? !card.equals(that.card) : that.card != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept in step with equals: callbacks and the listener add 1 when set and 0 when null, and the
   * card adds its own hash. With parent hash h and only the listener set, the result is 31^6·h +
   * 1, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (card != null ? card.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  /**
   * The parent's description is appended after the card and listener, so both appear ahead of the
   * inherited fields.
   */
  @Override
  public String toString() {
    return "CardViewHolder_{"
        + "card=" + card
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
