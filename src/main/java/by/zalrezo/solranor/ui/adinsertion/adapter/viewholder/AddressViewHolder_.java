/*
 * Epoxy model built on AddressViewHolder that adds chainable setters for the address, the listener
 * and four lifecycle callbacks, and the equality Epoxy uses when diffing models. A controller adds
 * the model through addTo. The bind hooks then check that nothing changed since the model was
 * added, both before and after the bound callback runs. Unbind and visibility events are forwarded
 * to whichever callbacks are set. Every setter calls onMutation before it writes a field. equals
 * and hashCode compare the address by value, but they compare the listener and the callbacks only
 * by whether they are set.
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
 * Generated Epoxy model for {@link AddressViewHolder}.
 *
 * @see AddressViewHolderBuilder
 */
public class AddressViewHolder_ extends AddressViewHolder
        implements GeneratedModel<AddressViewHolder.ViewHolder>, AddressViewHolderBuilder {
    /**
     * Fired from handlePostBind once the view is bound. Only whether it is null, not which
     * listener it is, affects equals and hashCode. The same holds for the other three callbacks
     * below.
     */
    private OnModelBoundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first. addWithDebugValidation then lets the later
        // validateStateHasNotChangedSinceAdded calls detect a setter used after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final AddressViewHolder.ViewHolder dataBindingHolder, final int position) {
        // This runs before the view is bound, so a model changed after being added to the
        // controller fails here rather than binding stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final AddressViewHolder.ViewHolder object, int position) {
        // The callback is optional, so a model without one binds normally.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The check repeats after the callback, so a bound listener that mutates the model is
        // caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AddressViewHolder_ onBind(
            OnModelBoundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener) {
        // Every setter calls onMutation before assigning, which lets Epoxy catch writes to a model
        // that is already added.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AddressViewHolder.ViewHolder holder) {
        // The base unbind runs first, so the callback only sees the holder after the base class
        // has finished unbinding.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public AddressViewHolder_ onUnbind(
            OnModelUnboundListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressViewHolder.ViewHolder object) {
        // Unlike unbind, the callback is notified before the base class handles the change.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AddressViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, AddressViewHolder.ViewHolder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AddressViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AddressViewHolder_, AddressViewHolder.ViewHolder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AddressViewHolder_ address(PelleMexItem.Address address) {
        // onMutation must run before the assignment so that a write to an already-added model is
        // reported rather than silently applied.
        onMutation();
        this.address = address;
        return this;
    }

    /**
     * Plain read with no validation, safe to call at any time.
     */
    public PelleMexItem.Address address() {
        return address;
    }

    @Override
    public AddressViewHolder_ listener(Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public Listener listener() {
        return listener;
    }

    @Override
    public AddressViewHolder_ id(long id) {
        // Each id overload only delegates and then returns this typed as AddressViewHolder_, so
        // chained calls keep access to address and listener.
        super.id(id);
        return this;
    }

    @Override
    public AddressViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddressViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddressViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddressViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AddressViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddressViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AddressViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    // region show/hide

    @Override
    public AddressViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public AddressViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddressViewHolder_ hide() {
        super.hide();
        return this;
    }

    // endregion show/hide

    @Override
    protected AddressViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // The holder is created with no arguments, and the parent view is not passed to it.
        return new AddressViewHolder.ViewHolder();
    }

    @Override
    public AddressViewHolder_ reset() {
        // All four callbacks and both fields are cleared before the base reset, so a reused model
        // starts with nothing set.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.address = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddressViewHolder_)) return false;
        // The base model's own comparison has to pass before the fields of this class are checked.
        if (!super.equals(o)) return false;
        AddressViewHolder_ that = (AddressViewHolder_) o;
        // Listeners are compared only by presence. Two models holding different non-null callbacks
        // count as equal, while a set callback against a null one does not.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The address is compared by value through its equals, and two null addresses count as
        // equal.
        if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        }
        //noinspection RedundantIfStatement
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // hashCode mirrors equals, with each callback adding 1 if set and 0 if null. For example,
        // with a base hash of 0, all four callbacks set, and a null address and listener, the
        // result goes 1, 32, 993, 30784, 954304, 29583424.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        // The listener adds only 0 or 1, matching equals, which checks it only for null.
        result = 31 * result + (listener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The address and the listener are printed before the base model's own string.
        return "AddressViewHolder_{" +
                "address=" + address +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
