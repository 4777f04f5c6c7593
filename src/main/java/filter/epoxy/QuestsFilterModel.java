/*
 * Adapts the shared radio filter base into a concrete Epoxy model whose item is a
 * FilterItem.Guests, with setters that return this type for chaining. filterItem and listener are
 * written only after onMutation. addTo registers the model, and the pre- and post-bind hooks
 * compare the current hash against the one recorded at add time. equals and hashCode both take the
 * superclass state, the item by value and the listener by presence, which keeps the two consistent
 * with each other.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class QuestsFilterModel extends FilterRadioBaseModel
        implements GeneratedModel<FilterRadioBaseModel.Holder>, FilterRadioModelBuilder {
    @Override
    public QuestsFilterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public QuestsFilterModel idWithSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public QuestsFilterModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public QuestsFilterModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public QuestsFilterModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public QuestsFilterModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public QuestsFilterModel listener(@NonNull Listener listener) {
        // onMutation runs first so that a model that may no longer change is refused before its
        // listener changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, Holder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public QuestsFilterModel reset() {
        // The item and listener are nulled before super.reset() clears the inherited state.
        filterItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public QuestsFilterModel show() {
        super.show();
        return this;
    }

    @Override
    public QuestsFilterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public QuestsFilterModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(Holder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the hash checks done in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestsFilterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuestsFilterModel that = (QuestsFilterModel) o;
        // Null-safe: two nulls match, null against an item does not, and otherwise the item's
        // equals decides.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // the listener only takes part by being set or not
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // For parent hash 1, item hash 2 and a listener set: (28629151 + 2) * 31 + 1 = 887503744.
        // Larger values overflow and wrap, and any listener adds the same +1.
        int result = super.hashCode() * 28629151;
        result = (result + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        return result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FilterQuestsViewHolder_{filterItem=" + filterItem + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // Ignores the parent and returns a fresh Holder each time.
        return new Holder();
    }

    @Override
    public QuestsFilterModel filterItem(@NonNull FilterItem.Guests filterItem) {
        onMutation();
        // The item is part of equals and hashCode, so setting it after addTo makes the bind checks
        // fail.
        this.filterItem = filterItem;
        return this;
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // Checks after bind that binding left the hashed state unchanged.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        // Checks before bind that no setter ran since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public QuestsFilterModel hide() {
        super.hide();
        return this;
    }

    @Override
    public QuestsFilterModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The plain string id overload goes through idWithSequence so both paths set the id the same way.
     */
    @Override
    public QuestsFilterModel id(@Nullable CharSequence key) {
        return idWithSequence(key);
    }
}
