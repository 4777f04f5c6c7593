/*
 * Epoxy list model for an update reminder plate, extending UpdateReminderModel with a widget State
 * and an UpdateReminderListener. state and listener call onMutation before storing and return this
 * so calls chain. The id, layout, show, hide and span overrides only delegate with a narrower
 * return type. Equality covers the state and whether a listener is present. Epoxy uses this both
 * to diff rows and, via addTo and the bind hooks, to reject changes made after the model was
 * added.
 */
package app.epoxy.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.UpdateReminderModel.UpdateReminderListener;
import app.epoxy.models2.UpdateReminderModel.UpdateReminderViewHolder;

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class UpdateReminderPlateModel extends UpdateReminderModel implements GeneratedModel<UpdateReminderViewHolder>, UpdateReminderPlateModelBuilder {

    @Override
    public UpdateReminderPlateModel setIdentifier(@Nullable CharSequence key) {
        // This calls the base id directly, because the id(CharSequence) override at the end
        // forwards here and would loop otherwise.
        super.id(key);
        return this;
    }

    @Override
    public UpdateReminderPlateModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UpdateReminderPlateModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
	public UpdateReminderPlateModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UpdateReminderPlateModel layout(int res) {
        super.layout(res);
        return this;
    }

    @Override
    public UpdateReminderPlateModel state(@NonNull UpdateReminderPlateWidget.State state) {
        // The mutation check precedes the assignment, so changing the state of a model already in
        // a controller is detected.
        onMutation();
        this.state = state;
        return this;
    }

    @Override
    public UpdateReminderPlateModel listener(@NonNull UpdateReminderListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UpdateReminderViewHolder updateAppReminderViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, updateAppReminderViewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UpdateReminderViewHolder updateAppReminderViewHolder) {
        super.onVisibilityStateChanged(visibilityState, updateAppReminderViewHolder);
    }

    @Override
    public UpdateReminderPlateModel reset() {
        // Both fields are cleared before the base reset, so a recycled model keeps no earlier
        // state or listener.
        this.state = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public UpdateReminderPlateModel show() {
        super.show();
        return this;
    }

    @Override
    public UpdateReminderPlateModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UpdateReminderPlateModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(UpdateReminderViewHolder updateAppReminderViewHolder) {
        super.unbind(updateAppReminderViewHolder);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After the base call adds the model, this registers it so handlePreBind and
        // handlePostBind can compare against its state now.
        addWithDebugValidation(epoxyController);
    }

    @Override
	public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpdateReminderPlateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UpdateReminderPlateModel that = (UpdateReminderPlateModel) o;
        // The state is compared with its own equals; two null states count as equal.
        if (this.state == null ? that.state != null : !this.state.equals(that.state)) {
            return false;
        }
        // The listener is compared by presence only.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
	public int hashCode() {
        // Unlike the other models, the listener flag is added last here. Example: base hash 1,
        // null state and a listener give 28629151 * 31 + 1 = 887503682.
        return (((super.hashCode() * 28629151) + (this.state != null ? this.state.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
	public String toString() {
        return "UpdateAppReminderViewHolder_{state=" + this.state + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public UpdateReminderViewHolder createNewHolder(ViewParent viewParent) {
        // viewParent is not consulted; every call builds a new holder.
        return new UpdateReminderViewHolder();
    }

    @Override
    public void handlePostBind(UpdateReminderViewHolder updateAppReminderViewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, UpdateReminderViewHolder updateAppReminderViewHolder, int position) {
        // This runs before bind and fails if the state, listener presence or base fields changed
        // after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UpdateReminderPlateModel hide() {
        super.hide();
        return this;
    }

    @Override
    public UpdateReminderPlateModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UpdateReminderPlateModel id(long id) {
        super.id(id);
        return this;
    }

    // Routes the base model's id(CharSequence) to the builder method.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // The base signature returns EpoxyModel, but setIdentifier hands back this same plate
        // model.
        return setIdentifier(key);
    }
}
