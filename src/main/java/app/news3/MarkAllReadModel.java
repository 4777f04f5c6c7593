/*
 * Epoxy model for the mark-all-read item, holding one listener on top of MarkAllReadModelBase.
 * Setters call onMutation before writing, and each builder method returns this so calls chain.
 * addTo records debug state that handlePreBind and handlePostBind use to check the model was not
 * changed after it was added. equals and hashCode include the listener, so a model with a new
 * listener counts as different. All other overrides forward to the base model.
 */
package app.news3;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news3.MarkAllReadModelBase.MarkAllReadHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MarkAllReadModel extends MarkAllReadModelBase implements GeneratedModel<MarkAllReadHolder>, MarkAllReadModelBuilder {

    @Override
    public MarkAllReadModel listener(@NonNull MarkAllReadHolder.MarkAllReadListener listener) {
        // onMutation runs before the write, so the base model's mutation check sees every listener
        // change.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarkAllReadHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarkAllReadHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MarkAllReadModel reset() {
        // The listener is cleared before super.reset() restores the base properties.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public MarkAllReadModel show() {
        super.show();
        return this;
    }

    @Override
    public MarkAllReadModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarkAllReadModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MarkAllReadHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the state checks run later by
        // validateStateHasNotChangedSinceAdded in the bind hooks.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarkAllReadModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarkAllReadModel that = (MarkAllReadModel)o;
            // A null-safe listener comparison: two null listeners match, and a null against a
            // non-null listener does not.
            if (this.listener != null) {
                if (!this.listener.equals(that.listener)) {
                    return false;
                }
            } else if (that.listener != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the listener's hash, or 0 when it is null, into the base hash, so models that are
        // equal by equals hash alike.
        result = 28629151 * result + (this.listener != null ? this.listener.hashCode() : 0);
        return result;
    }

    @Override
    public MarkAllReadHolder createNewHolder(ViewParent parent) {
        return new MarkAllReadHolder();
    }

    @Override
    public String toString() {
        return "MarkAllReadModel_{listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(MarkAllReadHolder holder, int position) {
        // Fails if the model's state changed while it was being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MarkAllReadHolder holder, int position) {
        // Fails if the model changed between addTo and the start of binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MarkAllReadModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarkAllReadModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarkAllReadModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarkAllReadModel withId(@Nullable CharSequence id) {
        // Routes to the base id(CharSequence); id(CharSequence) below calls back into this method,
        // so both paths set the id the same way.
        super.id(id);
        return this;
    }

    @Override
    public MarkAllReadModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarkAllReadModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarkAllReadModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MarkAllReadModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Keeps the base return type while returning the same instance that withId gives back.
        return withId(id);
    }
}
