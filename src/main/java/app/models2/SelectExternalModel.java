/*
 * Epoxy model over ExternalSelectModel that holds an external select item and a listener, with
 * setters that return the same instance so calls can be chained. Each field setter calls
 * onMutation before it assigns, and the pre-bind and post-bind hooks check that the model's state
 * still matches what was recorded when it was added to a controller. Equality and hashCode cover
 * the select item but only whether a listener is present. This lets Epoxy's diffing rebind a row
 * when its data changes but not when only the callback instance differs.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SelectExternalModel extends ExternalSelectModel implements GeneratedModel<ExternalSelectModel.ExternalSelectHolder>, SelectExternalModelBuilder {

    @Override
    public SelectExternalModel idFromText(@Nullable CharSequence id) {
        // super.id is bound to the superclass method, so this does not loop back through the
        // id(CharSequence) override at the end.
        super.id(id);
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
        // onMutation runs before the field changes, so Epoxy's check against changing an
        // already-added model sees the model as it was.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ExternalSelectHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ExternalSelectHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SelectExternalModel reset() {
        // Both fields are cleared before the superclass reset, so a reused model does not keep a
        // previous item or listener.
        this.select = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public SelectExternalModel select(@NonNull PelleMexItem.SelectExternal select) {
        this.onMutation();
        this.select = select;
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
    public SelectExternalModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public void unbind(ExternalSelectHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after adding it; the validate calls in the bind hooks compare
        // against this record.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SelectExternalModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SelectExternalModel that = (SelectExternalModel)o;
            // A null select equals only another null select; otherwise the item's own equals
            // decides.
            if (this.select != null) {
                if (!this.select.equals(that.select)) {
                    return false;
                }
            } else if (that.select != null) {
                return false;
            }

            // Listeners count only by presence: two models whose listeners are different non-null
            // objects still compare equal, so swapping callbacks alone does not trigger a rebind.
            return (this.listener == null) == (that.listener == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so equal models hash alike; with superclass hash h, select null and a
        // listener set, the result is (28629151*h + 0)*31 + 1.
        result = 28629151 * result + (this.select != null ? this.select.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectExternalViewHolder_{select=" + this.select + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public ExternalSelectHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; the holder gets its views when Epoxy binds it.
        return new ExternalSelectHolder();
    }

    @Override
    public void handlePostBind(ExternalSelectHolder object, int position) {
        // Fails if the bind call itself changed the model's state.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ExternalSelectHolder object, int position) {
        // Fails if the model changed between addTo and this bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SelectExternalModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SelectExternalModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectExternalModel id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Routes the single-key id through idFromText, so both entry points set the same id and
        // keep chaining on this model.
        return this.idFromText(key);
    }
}
