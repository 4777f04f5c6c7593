/*
 * Turns the checkbox view holder base into a concrete Epoxy model: chainable setters return this
 * type, and equality and hashing are built from the superclass state, the filter item and whether
 * a listener is set. Setters call onMutation before writing. addTo registers the model for debug
 * validation, and the pre- and post-bind hooks then compare the current state against the state at
 * add time. A field that is written through a setter but left out of hashCode is invisible to
 * those checks.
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

public class CheckboxModel extends CheckboxViewHolder
        implements GeneratedModel<CheckboxViewHolder.Holder>, CheckboxModelBuilder {
    @Override
    public CheckboxModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CheckboxModel withId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CheckboxModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CheckboxModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CheckboxModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CheckboxModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CheckboxModel listener(@NonNull Listener listener) {
        // onMutation comes before the write so that a model Epoxy no longer allows to change can
        // be rejected before its listener is replaced.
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
    public CheckboxModel reset() {
        // The subclass fields are cleared first, then super.reset() restores the inherited state,
        // so a reused instance keeps nothing from its last use.
        filterItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public CheckboxModel show() {
        super.show();
        return this;
    }

    @Override
    public CheckboxModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CheckboxModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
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
        // Registers this model for the state checks that handlePreBind and handlePostBind run
        // later.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckboxModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CheckboxModel that = (CheckboxModel) o;
        // Null-safe: two null items are equal, null against non-null is not, and otherwise
        // FilterItem.Checkbox.equals decides.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // the listener only takes part by being set or not
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Overflowing int arithmetic wraps. For parent hash 1, item hash 2 and a listener set, the
        // result is (1 * 28629151 + 2) * 31 + 1 = 887503744, and swapping in another listener
        // leaves it unchanged.
        int result = super.hashCode() * 28629151;
        result = (result + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        return result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FilterCheckboxViewHolder_{filterItem=" + filterItem + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent is ignored; each call returns a new Holder.
        return new Holder();
    }

    @Override
    public CheckboxModel filterItem(@NonNull FilterItem.Checkbox filterItem) {
        onMutation();
        this.filterItem = filterItem;
        return this;
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // Runs after bind, catching a bind that changed filterItem or whether a listener is set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        // Runs before bind, catching setter calls made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public CheckboxModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CheckboxModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Delegates to withId so that this overload, typed as EpoxyModel, and the builder method
        // share one path.
        return withId(key);
    }
}
