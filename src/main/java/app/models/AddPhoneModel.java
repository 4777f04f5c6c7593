/*
 * Epoxy list model for an add-phone row whose only own state is a listener. Its chained setters
 * return this typed model so calls like id(...).listener(...) keep the subtype. Setting the
 * listener calls onMutation first. addTo records the added state, which handlePreBind and
 * handlePostBind later check. equals and hashCode count only whether a listener is set.
 */
package app.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddPhoneModel extends AddPhoneModel_ implements GeneratedModel<AddPhoneModel_.AddPhoneHolder>, AddPhoneModelBuilder {

    /**
     * Each id overload passes its key or numbers to the base model and returns this, so the
     * chained type stays AddPhoneModel.
     */
    @Override
    public AddPhoneModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddPhoneModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AddPhoneModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddPhoneModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AddPhoneModel listener(@NonNull AddPhoneModel_.AddPhoneListener listener) {
        // onMutation must run before the write so that a model already added to a controller is
        // rejected before its state changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddPhoneModel_.AddPhoneHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddPhoneModel_.AddPhoneHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public AddPhoneModel reset() {
        // Clears the field this class adds before the base reset clears the rest.
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public AddPhoneModel show() {
        super.show();
        return this;
    }

    @Override
    public AddPhoneModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddPhoneModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(AddPhoneModel_.AddPhoneHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model; addWithDebugValidation then stores its current hashCode so
        // the bind checks can spot later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddPhoneModel)) return false;
        if (!super.equals(o)) return false;
        AddPhoneModel that = (AddPhoneModel) o;
        // Only whether listener is null counts, so a model rebuilt with a new listener instance
        // still equals the old one and is not rebound.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public AddPhoneModel_.AddPhoneHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; every call returns a fresh holder.
        return new AddPhoneModel_.AddPhoneHolder();
    }

    @Override
    public String toString() {
        return "AddPhoneViewHolder_{" +
                "listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(AddPhoneModel_.AddPhoneHolder holder, int position) {
        // Runs after binding and compares state with what addTo recorded, naming the adapter
        // position in the failure message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, AddPhoneModel_.AddPhoneHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AddPhoneModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AddPhoneModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddPhoneModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddPhoneModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }
}
