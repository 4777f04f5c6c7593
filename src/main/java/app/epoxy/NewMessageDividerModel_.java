/*
 * Epoxy model for the new-message divider, backed by an EditTextEpoxyHolder that it creates
 * itself. It declares no fields, so equals and hashCode rest entirely on NewMessageDividerModel.
 * Most overrides narrow the base setters' return type to this class so calls can be chained. Debug
 * validation captures state in addTo and checks it again before and after each bind.
 */
package app.epoxy;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import app.epoxy.base.EditTextEpoxyHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for the NewMessageDividerViewHolder class.
 *
 * @see NewMessageDividerModel
 */
public class NewMessageDividerModel_ extends NewMessageDividerModel implements GeneratedModel<EditTextEpoxyHolder>, DividerModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so the added state is recorded for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public NewMessageDividerModel_ setId(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(EditTextEpoxyHolder t, int position) {
        // Throws if the model changed during binding, reporting the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder lifecycleProvider, EditTextEpoxyHolder t, int position) {
        // Throws if the model changed between addTo and this bind call.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EditTextEpoxyHolder t) {
        // The visibility and unbind callbacks only defer to the base class.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, t);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EditTextEpoxyHolder t) {
        super.onVisibilityStateChanged(visibilityState, t);
    }

    @Override
    public void unbind(EditTextEpoxyHolder t) {
        super.unbind(t);
    }

    @Override
    public String toString() {
        // The braces are empty because this class adds no fields, and the base class's own string
        // follows.
        return "NewMessageDividerViewHolder_"
                + "{" + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewMessageDividerModel_)) {
            return false;
        }
        // With no fields of its own, equality is decided by the class check and super.equals
        // alone.
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the super hash feeds in, scaled by a constant. For example, a super hash of 3 gives
        // 3*923521 = 2770563, and larger values wrap on int overflow.
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public EditTextEpoxyHolder createNewHolder(ViewParent parent) {
        // Each call returns a new, unbound holder for a freshly created view.
        return new EditTextEpoxyHolder();
    }

    @Override
    public NewMessageDividerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewMessageDividerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NewMessageDividerModel_ id(@Nullable CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public NewMessageDividerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public NewMessageDividerModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NewMessageDividerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Routes through setId so both id-by-CharSequence paths share one body. The declared
        // return type is EpoxyModel.
        return setId(id);
    }

    @Override
    public NewMessageDividerModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NewMessageDividerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NewMessageDividerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewMessageDividerModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public NewMessageDividerModel_ reset() {
        // There are no fields here to clear, so reset only defers to the base class and returns
        // this for chaining.
        super.reset();
        return this;
    }

}
