/*
 * Model for a suggestions row in an Epoxy list. It holds a PelleMexItem.Suggestions and a Listener
 * for the view holder class it extends, plus four optional lifecycle listeners. The data and
 * listener setters call onMutation and return this, so a controller builds the model in one chain
 * before addTo records its state; handlePreBind and handlePostBind then compare against that
 * record. Bind, unbind and visibility callbacks pass through the optional listeners around the
 * base behaviour. equals and hashCode decide when the list sees the row as changed, and reset
 * clears every field for reuse.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder;

import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated Epoxy model for SuggestionsViewHolder.
 */
public class SuggestionsViewHolder_ extends SuggestionsViewHolder
        implements GeneratedModel<SuggestionsViewHolder.ViewHolder>, SuggestionsViewHolderBuilder {

    /**
     * Each listener is null until its setter runs and again after reset. Every callback below
     * checks for null before calling it.
     */
    private OnModelBoundListener<SuggestionsViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SuggestionsViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SuggestionsViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SuggestionsViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Leaves suggestionsItem and listener null until the builder setters fill them in.
     */
    public SuggestionsViewHolder_() {
        super();
    }

    /**
     * The model is added to the controller first. Then, when the controller has debug validation
     * on, the model's hash code is recorded, and a field changed after this point makes the later
     * validation throw.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Only the position reaches the validation message; the two holder arguments go unused here.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder dataBindingHolder, final int position) {
        // Throws if any field was mutated after the model was added to the controller and before
        // it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs after the view has been bound. The listener receives this model, the holder and the
     * adapter position.
     */
    @Override
    public void handlePostBind(final ViewHolder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Checked after the bound listener runs, so a listener that mutates the model during
        // binding is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SuggestionsViewHolder_ onBind(
            OnModelBoundListener<SuggestionsViewHolder_, ViewHolder> listener) {
        // Each setter calls onMutation first, so changing a model after it has been added to a
        // controller is rejected instead of silently diverging.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewHolder dataBindingHolder) {
        // The base unbind runs before the unbound listener, so the listener sees the holder after
        // its own cleanup.
        super.unbind(dataBindingHolder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
        }
    }

    /**
     * Setting null removes a previously registered listener.
     */
    @Override
    public SuggestionsViewHolder_ onUnbind(
            OnModelUnboundListener<SuggestionsViewHolder_, ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewHolder dataBindingHolder) {
        // The external listener is notified before the base class handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public SuggestionsViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuggestionsViewHolder_, ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewHolder dataBindingHolder) {
        // As with state changes, the external listener runs before the base implementation.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public SuggestionsViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SuggestionsViewHolder_, ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * equals below compares the item by its own equals, so a value-equal item yields an unchanged
     * row.
     */
    @Override
    public SuggestionsViewHolder_ suggestionsItem(PelleMexItem.Suggestions suggestionsItem) {
        onMutation();
        this.suggestionsItem = suggestionsItem;
        return this;
    }

    /**
     * Getters read the field directly without onMutation, so they may be called at any time.
     */
    public PelleMexItem.Suggestions suggestionsItem() {
        return this.suggestionsItem;
    }

    /**
     * equals and hashCode count the listener only by presence, so replacing one non-null listener
     * with another does not by itself mark the row as changed.
     */
    @Override
    public SuggestionsViewHolder_ listener(Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public Listener listener() {
        return this.listener;
    }

    /**
     * The id overloads pass straight to the base class and only narrow the return type. A chain
     * such as id(...).suggestionsItem(...) therefore keeps this class's setters in reach.
     */
    @Override
    public SuggestionsViewHolder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ id(CharSequence id1, CharSequence... ids) {
        super.id(id1, ids);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ id(CharSequence key, long index) {
        super.id(key, index);
        return this;
    }

    /**
     * Like the id setters, layout, spanSizeOverride, show and hide forward to the base and return
     * this for chaining.
     */
    @Override
    public SuggestionsViewHolder_ layout(int res) {
        super.layout(res);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public SuggestionsViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SuggestionsViewHolder_ hide() {
        super.hide();
        return this;
    }

    /**
     * Each call makes a fresh holder; the parent view is not consulted.
     */
    @Override
    protected SuggestionsViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        return new ViewHolder();
    }

    @Override
    public SuggestionsViewHolder_ reset() {
        // All listeners and data are cleared before the base reset, so a reused model carries
        // nothing from its previous use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.suggestionsItem = null;
        this.listener = null;
        // The base reset runs last and its return value is ignored. This method returns itself for
        // chaining.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once, and an object that is not a SuggestionsViewHolder_ is
        // never equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SuggestionsViewHolder_)) {
            return false;
        }
        // The inherited fields are compared before this model's own, so a difference there decides
        // first.
        if (!super.equals(o)) {
            return false;
        }
        SuggestionsViewHolder_ that = (SuggestionsViewHolder_) o;
        // Listeners are compared only by presence, not identity; a new lambda on every build would
        // otherwise make each rebuilt model look changed and force a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A null item equals only another null item; otherwise the item's own equals decides.
        if (suggestionsItem != null ? !suggestionsItem.equals(that.suggestionsItem) : that.suggestionsItem != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash, so the inherited fields count too.
        int result = super.hashCode();
        // Mirrors equals: listeners add 1 or 0 by presence, keeping equal models at equal hash
        // codes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Worked through: with all four lifecycle listeners absent, the first four steps only
        // multiply, so the value is 31^4 times the base hash before the item hash is added. Int
        // overflow wraps, which keeps the result deterministic.
        result = 31 * result + (suggestionsItem != null ? suggestionsItem.hashCode() : 0);
        // This hash is what add-time validation records, so a swap between two non-null listeners
        // does not alter it and passes that check.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base description is appended after the closing brace, so the output reads as this
        // model's fields followed by the inherited ones.
        return "SuggestionsViewHolder_{" +
                "suggestionsItem=" + suggestionsItem +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
