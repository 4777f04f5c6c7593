/*
 * Epoxy model for the progress footer that adds change checks and chaining to ProgressFooterModel.
 * It has no fields of its own, so each setter forwards to the base class and returns this type for
 * chaining. addTo records the model's state when it joins a controller, and the bind hooks compare
 * against that record to catch later edits. Equality and hash rest on the base state plus a type
 * check.
 */
package app.footer;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FooterProgressViewHolder extends ProgressFooterModel
        implements GeneratedModel<View>, FooterProgressBuilder {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the model's hash after it is added, so the bind hooks can check that it has not
        // changed.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A plain ProgressFooterModel is never equal here, even when its base state matches.
        if (!(o instanceof FooterProgressViewHolder)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With no fields of its own, the result is the base hash times a constant, so equal models
        // still hash equally.
        result = 923521 * result;
        return result;
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
        // Throws before binding if the model changed after addTo recorded its hash.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    @Override
    public FooterProgressViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public FooterProgressViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FooterProgressViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FooterProgressViewHolder setId(@Nullable CharSequence key) {
        // The builder's setId maps to the CharSequence id overload.
        super.id(key);
        return this;
    }

    @Override
    public FooterProgressViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FooterProgressViewHolder id(@Nullable CharSequence key,
                        @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FooterProgressViewHolder id(
            @Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FooterProgressViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public String toString() {
        // The empty braces show that this type adds no fields before the base description.
        return "FooterProgressViewHolder_{}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public FooterProgressViewHolder reset() {
        // Nothing of its own to clear, so this is the base reset, returned as this type for
        // chaining.
        super.reset();
        return this;
    }

    @Override
    public FooterProgressViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public FooterProgressViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FooterProgressViewHolder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
