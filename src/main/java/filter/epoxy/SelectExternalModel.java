/*
 * Turns the external-select filter base into a concrete Epoxy model holding a
 * FilterItem.SelectExternal, a listener and an icon resource id, with setters that return this
 * type. Every setter calls onMutation before writing; the icon goes through the inherited setter
 * rather than a field. addTo registers the model, and the pre- and post-bind hooks compare the
 * hash with its value at add time. Here equals and hashCode read only the superclass state, the
 * item and listener presence; the icon appears in toString through getIconResId.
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

public class SelectExternalModel extends ExternalSelectFilterModel
        implements GeneratedModel<ExternalSelectFilterModel.ExternalSelectHolder>, SelectExternalModelBuilder {
    @Override
    public SelectExternalModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SelectExternalModel iconResId(int iconResId) {
        // onMutation comes first so that a model that may no longer change is refused before
        // setIconResId changes anything.
        onMutation();
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public SelectExternalModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectExternalModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SelectExternalModel withId(@Nullable CharSequence key) {
        // Uses super.id, so it reaches the inherited implementation and not the id(CharSequence)
        // override at the bottom that calls back here.
        super.id(key);
        return this;
    }

    @Override
    public SelectExternalModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SelectExternalModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SelectExternalModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SelectExternalModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SelectExternalModel listener(@NonNull ExternalSelectListener listener) {
        onMutation();
        // Stored after onMutation; only whether it is null counts in equals and hashCode.
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ExternalSelectHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ExternalSelectHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SelectExternalModel reset() {
        // The item and listener go to null and the icon to 0 through its setter, then
        // super.reset() clears the inherited state.
        filterItem = null;
        listener = null;
        super.setIconResId(0);
        super.reset();
        return this;
    }

    @Override
    public SelectExternalModel show() {
        super.show();
        return this;
    }

    @Override
    public SelectExternalModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SelectExternalModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ExternalSelectHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectExternalModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectExternalModel that = (SelectExternalModel) o;
        // Null-safe: two null items match, null against a value does not, and otherwise the item's
        // equals decides.
        if (filterItem != null ? !filterItem.equals(that.filterItem) : that.filterItem != null) {
            return false;
        }
        // the listener only takes part by being set or not
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // For parent hash 1, item hash 2 and a listener set: (28629151 + 2) * 31 + 1 = 887503744;
        // overflowing values wrap.
        int result = super.hashCode() * 28629151;
        result = (result + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        return result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // The icon comes from getIconResId because this class keeps no icon field of its own.
        return "FilterSelectExternalViewHolder_{filterItem=" + filterItem + ", listener=" + listener + ", iconResId="
                + getIconResId() + "}" + super.toString();
    }

    @Override
    public ExternalSelectHolder createNewHolder(ViewParent parent) {
        // Ignores the parent; returns a new ExternalSelectHolder on each call.
        return new ExternalSelectHolder();
    }

    @Override
    public SelectExternalModel filterItem(@NonNull FilterItem.SelectExternal filterItem) {
        onMutation();
        this.filterItem = filterItem;
        return this;
    }

    @Override
    public void handlePostBind(ExternalSelectHolder object, int position) {
        // After bind: fails if binding changed hashed state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ExternalSelectHolder object, int position) {
        // Before bind: fails if a setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return withId(key);
    }
}
