/*
 * Configures and drives a list-item model that shows a list of phone strings, built on the Epoxy
 * library and extending OwnerPhonesViewHolder. Every setter calls onMutation before writing and
 * returns this, so calls chain and changes made after the model joins a controller can be caught.
 * addTo registers the model, and then handlePreBind and handlePostBind check that its state has
 * not changed since then. The optional bound, unbound and visibility listeners fire around the
 * base callbacks. equals and hashCode compare phones by value but listeners only by whether they
 * are set.
 */
package by.zalrezo.adview.ui.adapter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Generated file. Do not modify! */
public class OwnerPhonesViewHolder_ extends OwnerPhonesViewHolder
        implements GeneratedModel<OwnerPhonesViewHolder.ViewHolder>, OwnerPhonesViewHolderBuilder {
    /**
     * Set through onBind and called in handlePostBind. Null means no callback. Like the other
     * three listener fields, only its presence counts in equals and hashCode.
     */
    private OnModelBoundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public OwnerPhonesViewHolder_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, so the debug validation is set up against the model as it
        // stands once added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final OwnerPhonesViewHolder.ViewHolder holder,
                              final int position) {
        // Only checks state. The position is passed through for the failure report, and the listed
        // listeners are not involved here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final OwnerPhonesViewHolder.ViewHolder holder, final int position) {
        // The bound listener runs before the post-bind check, so a listener that changes the model
        // is reported as a change during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OwnerPhonesViewHolder_ onBind(
            OnModelBoundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> listener) {
        // Each listener setter, like each property setter, calls onMutation before it writes,
        // which lets the base model flag writes that come after the model was added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OwnerPhonesViewHolder.ViewHolder holder) {
        // The base unbind runs before the unbound listener, so the listener sees the holder after
        // the base cleanup.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public OwnerPhonesViewHolder_ onUnbind(
            OnModelUnboundListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OwnerPhonesViewHolder.ViewHolder holder) {
        // Here the listener runs before the base handler, the reverse of the order in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public OwnerPhonesViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, OwnerPhonesViewHolder.ViewHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public OwnerPhonesViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OwnerPhonesViewHolder_, OwnerPhonesViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ phones(List<String > phones) {
        // Stores the caller's list by reference. Later edits to that list bypass onMutation, but
        // they still change equals and hashCode.
        onMutation();
        this.phones = phones;
        return this;
    }

    /**
     * Returns the same reference the setter stored, or null after reset or if it was never set.
     */
    public List<String > phones() {
        return this.phones;
    }

    @Override
    public OwnerPhonesViewHolder_ id(long id) {
        // The id overloads only delegate to the base and narrow the return type, so a chain such
        // as id(1).phones(list) keeps the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Delegates to the base layout setter and returns this for chaining, like spanSizeOverride,
     * show and hide below.
     */
    @Override
    public OwnerPhonesViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OwnerPhonesViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected OwnerPhonesViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is ignored. Every call builds a fresh empty holder, and the base model
        // fills in its views.
        return new OwnerPhonesViewHolder.ViewHolder();
    }

    @Override
    public OwnerPhonesViewHolder_ reset() {
        // Clears this subclass's listeners and phones before the base reset, leaving a reused
        // instance with no leftover callbacks or data.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.phones = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OwnerPhonesViewHolder_)) return false;
        // The base comparison covers inherited state such as the id. This method then adds the
        // subclass fields.
        if (!super.equals(o)) return false;
        OwnerPhonesViewHolder_ that = (OwnerPhonesViewHolder_) o;
        // Listener instances are never compared, only whether each is set. Two models with
        // different bound lambdas are still equal, while one with a listener and one without are
        // not.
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
        // Null-safe value comparison: two null lists are equal, and otherwise List.equals compares
        // the elements in order.
        if (phones != null ? !phones.equals(that.phones) : that.phones != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, which matches equals. For example, with base
        // hash h, only the bound listener set and phones null, the result is
        // ((((h*31+1)*31)*31)*31)*31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (phones != null ? phones.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only phones and then appends the base string. Listeners are left out.
        return "OwnerPhonesViewHolder_{"
                + "phones=" + phones
                + "}"
                + super.toString();
    }
}
