/*
 * Makes the display-toggle view holder base a concrete Epoxy model with chainable setters for a
 * display view, a parent category id and a listener. Each setter calls onMutation before writing
 * its field. addTo registers the model, and handlePreBind and handlePostBind then check that the
 * hash still matches the one taken at add time. equals and hashCode cover displayView and
 * parentCategoryId by value and the listener only by presence, so both methods must change
 * together when a field is added.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.data.DisplayView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DisplayToggleModel extends DisplayToggleViewHolder
        implements GeneratedModel<DisplayToggleViewHolder.Holder>, DisplayToggleModelBuilder {
    @Override
    public DisplayToggleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DisplayToggleModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DisplayToggleModel withId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DisplayToggleModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DisplayToggleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DisplayToggleModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DisplayToggleModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DisplayToggleModel listener(@NonNull Listener listener) {
        // onMutation precedes the write so that a model which may no longer change is refused
        // before the listener is swapped.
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
    public DisplayToggleModel parentCategoryId(@NonNull String parentCategoryId) {
        // Same order as listener: validate, then store. The id joins equals and hashCode, so
        // changing it after addTo fails the bind checks.
        onMutation();
        this.parentCategoryId = parentCategoryId;
        return this;
    }

    @Override
    public DisplayToggleModel reset() {
        // All three subclass fields go back to null before super.reset() clears the inherited
        // state, so a reused instance starts empty.
        displayView = null;
        parentCategoryId = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public DisplayToggleModel show() {
        super.show();
        return this;
    }

    @Override
    public DisplayToggleModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DisplayToggleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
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
        // Registers the model for the checks that handlePreBind and handlePostBind run later.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DisplayToggleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DisplayToggleModel that = (DisplayToggleModel) o;
        if (displayView != null ? !displayView.equals(that.displayView) : that.displayView != null) {
            return false;
        }
        // Compared with String.equals, so equal id text held in different String instances still
        // matches.
        if (parentCategoryId != null ? !parentCategoryId.equals(that.parentCategoryId) : that.parentCategoryId != null) {
            return false;
        }
        // the listener only takes part by being set or not
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Each field is folded in and the total is multiplied by 31, with int overflow wrapping.
        // For parent hash 1, both fields null and no listener, 1 * 28629151 * 31 * 31 =
        // 27512614111, which wraps to 1742810335.
        int result = super.hashCode() * 28629151;
        result = (result + (displayView != null ? displayView.hashCode() : 0)) * 31;
        result = (result + (parentCategoryId != null ? parentCategoryId.hashCode() : 0)) * 31;
        return result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DisplayToggleViewHolder_{displayView=" + displayView + ", parentCategoryId=" + parentCategoryId
                + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // The parent view is unused; every call builds a new Holder.
        return new Holder();
    }

    @Override
    public DisplayToggleModel displayView(@NonNull DisplayView displayView) {
        onMutation();
        this.displayView = displayView;
        return this;
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // After bind: fails if binding altered a hashed field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        // Before bind: fails if a setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public DisplayToggleModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Routes through withId so that both the EpoxyModel overload and the builder method set
        // the key the same way.
        return withId(key);
    }
}
