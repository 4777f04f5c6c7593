/*
 * Epoxy list model for a date row, built on DateModel and holding a DateItem and a click listener.
 * item and listener call onMutation before assigning and return this for chaining. The id, layout,
 * visibility and span overrides only delegate and narrow the return type. Equality uses the item
 * plus listener presence. addTo records the model so that handlePreBind and handlePostBind can
 * detect changes made after it was added.
 */
package app.epoxy.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.DateModel.DateClickListener;
import app.epoxy.models2.DateModel.DateHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import form.DateItem;

public class DateViewModel extends DateModel implements GeneratedModel<DateHolder>, DateViewModelBuilder {

    @Override
    public DateViewModel setIdentifier(@Nullable CharSequence key) {
        // This goes to super.id, not this.id, because the id(CharSequence) override below forwards
        // to this method.
        super.id(key);
        return this;
    }

    @Override
    public DateViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DateViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
	public DateViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DateViewModel item(@NonNull DateItem dateItem) {
        // The mutation check comes first, so a model already handed to a controller is flagged
        // before dateItem replaces the old value.
        onMutation();
        this.item = dateItem;
        return this;
    }

    @Override
    public DateViewModel layout(int res) {
        super.layout(res);
        return this;
    }

    @Override
    public DateViewModel listener(@NonNull DateClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DateHolder dateViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dateViewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DateHolder dateViewHolder) {
        super.onVisibilityStateChanged(visibilityState, dateViewHolder);
    }

    @Override
    public DateViewModel reset() {
        // Item and listener are nulled ahead of the base reset, so a recycled model starts with
        // neither.
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }

    @Override
    public DateViewModel show() {
        super.show();
        return this;
    }

    @Override
    public DateViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DateViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(DateHolder dateViewHolder) {
        super.unbind(dateViewHolder);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // This adds the model through the base call, then registers it for Epoxy's change checks
        // against its state at this moment.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
	public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DateViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DateViewModel that = (DateViewModel) o;
        // The listener is compared by presence only.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        // This is a null-safe comparison: equal items, or both null, pass; anything else makes the
        // models unequal.
        if (this.item == null ? that.item != null : !this.item.equals(that.item)) {
            return false;
        }
        return true;
    }

    @Override
	public int hashCode() {
        // This is consistent with equals, since the listener contributes only 0 or 1. For example,
        // base hash 2, no listener and item hash 5 give (57258302 + 0) * 31 + 5 = 1775007367.
        int result = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        int i = 0;
        if (this.item != null) {
            i = this.item.hashCode();
        }
        return result + i;
    }

    @Override
	public String toString() {
        return "DateViewHolder_{listener=" + this.listener + ", item=" + this.item + "}" + super.toString();
    }

    @Override
    public DateHolder createNewHolder(ViewParent viewParent) {
        // viewParent is ignored; a fresh DateHolder is created on every call.
        return new DateHolder();
    }

    @Override
    public void handlePostBind(DateHolder dateViewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, DateHolder dateViewHolder, int position) {
        // The check runs before binding and fails if item, listener presence or base state changed
        // after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DateViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DateViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DateViewModel id(long id) {
        super.id(id);
        return this;
    }

    // Routes the base model's id(CharSequence) to the builder method.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // This keeps the base signature while reusing setIdentifier, which returns this same
        // DateViewModel.
        return setIdentifier(key);
    }
}
