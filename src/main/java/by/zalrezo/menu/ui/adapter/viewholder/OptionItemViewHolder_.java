/*
 * Wraps the OptionItemViewHolder Epoxy model with chainable setters for its listener and option
 * item, plus optional bound, unbound and visibility callbacks held in private fields. Each setter
 * calls onMutation before writing, so Epoxy can detect changes made after the model was added to a
 * controller, and handlePreBind and handlePostBind then check that no such change happened. reset
 * clears every field before the superclass reset. equals and hashCode compare optionItem by value
 * but the listeners only by whether they are set, so replacing one non-null listener with another
 * is not seen as a change.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.MenuItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OptionItemViewHolder_ extends OptionItemViewHolder
        implements GeneratedModel<OptionItemViewHolder.ViewHolder>, OptionItemViewHolderBuilder {
    /**
     * Each callback field stays null until its setter is called, and each is invoked only when
     * non-null.
     */
    private OnModelBoundListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first, and addWithDebugValidation then registers it for
        // the state checks made later in handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final OptionItemViewHolder.ViewHolder object, final int position) {
        // Runs before binding, so a setter call made after addTo and before the bind fails here
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " +
                "being bound.", position);
    }

    @Override
    public void handlePostBind(final OptionItemViewHolder.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the check below, so a listener that calls a setter on
            // this model fails that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OptionItemViewHolder_ onBind(
            OnModelBoundListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder> listener) {
        // onMutation must come before the write so a change to a model already added to a
        // controller is caught.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OptionItemViewHolder.ViewHolder object) {
        // The superclass unbind finishes before the unbound listener is notified.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public OptionItemViewHolder_ onUnbind(
            OnModelUnboundListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         OptionItemViewHolder.ViewHolder object) {
        // Unlike unbind, the listener is notified before the superclass handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
                    visibilityState);
        }
        // Called in every case, whether or not a listener is set.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OptionItemViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, OptionItemViewHolder.ViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The listener receives the same four visibility values in the same order that the
            // superclass receives them.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public OptionItemViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OptionItemViewHolder_, OptionItemViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OptionItemViewHolder_ listener(OptionItemViewHolder.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Getters skip onMutation, because reading does not change the model.
     */
    public OptionItemViewHolder.Listener listener() {
        return listener;
    }

    @Override
    public OptionItemViewHolder_ optionItem(MenuItem.Option optionItem) {
        onMutation();
        this.optionItem = optionItem;
        return this;
    }

    public MenuItem.Option optionItem() {
        return optionItem;
    }

    @Override
    public OptionItemViewHolder_ id(long id) {
        // Each id and layout overload only delegates to the superclass and returns this, so
        // chained calls keep this subtype.
        super.id(id);
        return this;
    }

    @Override
    public OptionItemViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OptionItemViewHolder_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public OptionItemViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OptionItemViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OptionItemViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OptionItemViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OptionItemViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg) {
        super.spanSizeOverride(arg);
        return this;
    }

    @Override
    public OptionItemViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public OptionItemViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OptionItemViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected OptionItemViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        return new OptionItemViewHolder.ViewHolder();
    }

    @Override
    public OptionItemViewHolder_ reset() {
        // Clears the four callbacks and both properties here, then lets the superclass clear its
        // own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        listener = null;
        optionItem = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not this subtype is unequal, even one of the parent type.
        if (!(o instanceof OptionItemViewHolder_)) {
            return false;
        }
        // Superclass fields such as id are compared first, and a mismatch there ends the check
        // early.
        if (!super.equals(o)) {
            return false;
        }

        OptionItemViewHolder_ that = (OptionItemViewHolder_) o;

        // Only null or non-null is compared. For example, two models with different non-null bound
        // listeners pass this check.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that
                .onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that
                .onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that
                .onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that
                .onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // A null optionItem equals only a null optionItem. Otherwise equality is decided by
        // MenuItem.Option.equals.
        if (optionItem != null ? !optionItem.equals(that.optionItem) : that.optionItem != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching the null-only test in equals. For
        // example, a super hash of 7 with only this listener set gives 31*7+1 = 218 at this step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        // The hash uses optionItem.hashCode so it agrees with the value comparison in equals.
        result = 31 * result + (optionItem != null ? optionItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two properties are printed. The four callback fields are left out, and the
        // superclass text is appended after the closing brace.
        return "OptionItemViewHolder_{" +
                "listener=" + listener +
                ", optionItem=" + optionItem +
                "}" + super.toString();
    }
}
