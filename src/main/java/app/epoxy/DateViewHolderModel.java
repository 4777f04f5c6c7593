/*
 * Epoxy model that shows a conversation date separator through a
 * DateSeparatorModel.DateSeparatorHolder it creates itself. Its chainable setters return this
 * concrete type. Debug checks reject changes to the model once it is added to a controller, and
 * equals and hashCode also cover the item field. The order is: addTo records the state,
 * handlePreBind checks it before binding, and handlePostBind checks it again afterwards.
 */
package app.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for the DateViewHolder class.
 *
 */
public class DateViewHolderModel extends DateSeparatorModel implements GeneratedModel<DateSeparatorModel.DateSeparatorHolder>, app.epoxy.ItemModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after super.addTo so that the state at add time is captured
        // for the later pre-bind and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public DateViewHolderModel setId(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public DateViewHolderModel item(@NonNull ConversationItem.DateItem item) {
        // onMutation runs before the field changes, so Epoxy can throw if a model already added to
        // a controller is being altered. This keeps the diffed list consistent.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void handlePostBind(DateSeparatorModel.DateSeparatorHolder t, int position) {
        // Throws if the model changed while it was being bound, naming the adapter position in the
        // error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder lifecycleProvider, DateSeparatorModel.DateSeparatorHolder t, int position) {
        // Catches changes made after addTo but before this bind, such as setting item on a model
        // already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DateSeparatorModel.DateSeparatorHolder t) {
        // The visibility and unbind callbacks add nothing of their own and defer to
        // DateSeparatorModel.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, t);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DateSeparatorModel.DateSeparatorHolder t) {
        super.onVisibilityStateChanged(visibilityState, t);
    }

    @Override
    public void unbind(DateSeparatorModel.DateSeparatorHolder t) {
        super.unbind(t);
    }

    @Override
    public String toString() {
        return "DateViewHolder_{"
                + "item=" + item
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        // The super hash is scaled by a fixed multiplier, and the item's hash is added, with a
        // null item counting as 0. For example, a super hash of 2 and an item hash of 5 give
        // 2*28629151+5 = 57258307. int overflow wraps silently, which does no harm for hashing.
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof keeps models of other classes unequal. super.equals compares the base model's
        // fields before item is checked.
        if (!(o instanceof app.epoxy.DateViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The cast target is the base type, so that.item resolves to the item field declared in
        // DateSeparatorModel.
        app.epoxy.DateSeparatorModel that = (app.epoxy.DateViewHolderModel) o;
        // Null-safe comparison: two null items are equal, and one null with one set item are not.
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public DateSeparatorModel.DateSeparatorHolder createNewHolder(ViewParent parent) {
        return new DateSeparatorModel.DateSeparatorHolder();
    }

    @Override
    public DateViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DateViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * The CharSequence overload routes through setId so both builder paths share one body. Its
     * declared return type is EpoxyModel rather than this class.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return setId(id);
    }

    @Override
    public DateViewHolderModel id(@Nullable CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public DateViewHolderModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public DateViewHolderModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DateViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public DateViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DateViewHolderModel show() {
        super.show();
        return this;
    }

    @Override
    public DateViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DateViewHolderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DateViewHolderModel reset() {
        // item is cleared before super.reset so a reused model keeps no old date. After reset,
        // item stays null until item() is called again.
        item = null;
        super.reset();
        return this;
    }

}
