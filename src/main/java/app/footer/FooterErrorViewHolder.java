/*
 * Epoxy model for the error footer that adds change checks and chaining to ErrorFooterModel. Each
 * setter forwards to the base class and returns this concrete type, so calls can be chained. addTo
 * records the model's state when it joins a controller, and the pre-bind and post-bind hooks
 * compare against that record to catch edits made after adding. equals and hashCode feed Epoxy's
 * diffing, and reset clears the listener before the base class resets its own state.
 */
package app.footer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FooterErrorViewHolder extends ErrorFooterModel
        implements GeneratedModel<View>, FooterErrorBuilder {
    @Override
    public FooterErrorViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public FooterErrorViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FooterErrorViewHolder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base class adds the model, this stores its hash so the bind hooks can detect
        // later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FooterErrorViewHolder)) return false;
        if (!super.equals(o)) return false;
        FooterErrorViewHolder that = (FooterErrorViewHolder) o;
        // Only whether a listener is set counts, not which one. Replacing one listener with
        // another therefore leaves the models equal and does not by itself cause a rebind.
        if ((listener == null) != (that.listener == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: the listener adds 1 when present and 0 when absent, so which listener is
        // set never changes the hash.
        result = 28629151 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(View object, int position) {
        // Throws if the model's hash now differs from the one stored by addTo, which means the
        // model was changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    @Override
    public FooterErrorViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public FooterErrorViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FooterErrorViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FooterErrorViewHolder setId(@Nullable CharSequence key) {
        // Routes the builder's setId to the CharSequence id overload.
        super.id(key);
        return this;
    }

    @Override
    public FooterErrorViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FooterErrorViewHolder id(@Nullable CharSequence key,
                        @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public String toString() {
        return "FooterErrorViewHolder_{" +
                "listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public FooterErrorViewHolder id(
            @Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FooterErrorViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FooterErrorViewHolder listener(@NonNull ErrorFooterModel.Listener listener) {
        // Runs before the field changes, so Epoxy can refuse a change to a model that is already
        // added.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public FooterErrorViewHolder reset() {
        // Cleared before the base reset, so the listener returns to unset along with the other
        // defaults.
        listener = null;
        super.reset();
        return this;
    }
}
