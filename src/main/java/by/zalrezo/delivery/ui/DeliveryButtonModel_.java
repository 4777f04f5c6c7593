/*
 * Backs one DeliveryButton row in an Epoxy list. A caller sets state, which is required, and
 * optionally listener, then adds the model to a controller; Epoxy creates the button in code
 * through buildView, copies state and listener onto it in bind, and calls initialize after
 * binding. A two-bit set records which attributes were assigned, and equals and hashCode let
 * Epoxy's diffing decide whether a row must rebind. Listeners count only by whether they are null
 * in those checks, and layout resources are refused because the view is built programmatically.
 */
package by.zalrezo.delivery.ui;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class DeliveryButtonModel_ extends EpoxyModel<DeliveryButton> implements GeneratedModel<DeliveryButton>, DeliveryButtonModelBuilder {
    /**
     * Optional lifecycle hooks; each is called only when non-null, and each setter calls
     * onMutation so a change after adding can be detected.
     */
    private OnModelBoundListener<DeliveryButtonModel_, DeliveryButton> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DeliveryButtonModel_, DeliveryButton> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DeliveryButtonModel_, DeliveryButton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DeliveryButtonModel_, DeliveryButton> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set once state is assigned and bit 1 once listener is assigned; addTo checks only
     * bit 0, and reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private DeliveryState state_DeliveryState;
    @Nullable
    private DeliveryCallback listener_DeliveryCallback = null;

    /**
     * Runs the base add and the debug validation before checking bit 0, so a model without state
     * fails on the add call rather than at bind time.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for state");
        }
    }

    /**
     * Builds the view programmatically from the parent's Context.
     */
    @Override
    public DeliveryButton buildView(ViewGroup parent) {
        final DeliveryButton v = new DeliveryButton(parent.getContext());
        // Full-width, content-height margin params make the button span its parent's width.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs before bind to catch a setter that was called after the model was added to the
     * controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DeliveryButton object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: the listener goes through its setter, while state is assigned straight to the
     * button's field.
     */
    @Override
    public void bind(DeliveryButton object) {
        super.bind(object);
        object.setListener(listener_DeliveryCallback);
        object.state = state_DeliveryState;
    }

    /**
     * Partial rebind used when Epoxy passes the model previously bound to this view, pushing only
     * fields that differ. The listener is reset only when it switches between null and non-null,
     * so a new non-null callback replacing an old one is not pushed here; state is compared
     * null-safely with equals. A previous model of another type falls back to a full bind.
     */
    @Override
    public void bind(DeliveryButton object, EpoxyModel previousModel) {
        if (!(previousModel instanceof DeliveryButtonModel_)) {
            bind(object);
            return;
        }

        DeliveryButtonModel_ that = (DeliveryButtonModel_) previousModel;
        super.bind(object);
        if ((listener_DeliveryCallback == null) != (that.listener_DeliveryCallback == null)) {
            object.setListener(listener_DeliveryCallback);
        }
        if ((state_DeliveryState != null ? !state_DeliveryState.equals(that.state_DeliveryState) : that.state_DeliveryState != null)) {
            object.state = state_DeliveryState;
        }
    }

    /**
     * After the optional bound hook runs, the model is checked again so a hook or bind that
     * mutates it fails, and only then is initialize called on the button, once listener and state
     * are in place.
     */
    @Override
    public void handlePostBind(final DeliveryButton object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.initialize();
    }

    @Override
    public DeliveryButtonModel_ onBind(OnModelBoundListener<DeliveryButtonModel_, DeliveryButton> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears the button's listener after the unbound hook, so a recycled view keeps no callback
     * from this model.
     */
    @Override
    public void unbind(DeliveryButton object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setListener(null);
    }

    @Override
    public DeliveryButtonModel_ onUnbind(
            OnModelUnboundListener<DeliveryButtonModel_, DeliveryButton> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The caller's hook sees the change before the base class handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, DeliveryButton object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DeliveryButtonModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DeliveryButtonModel_, DeliveryButton> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeliveryButton object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DeliveryButtonModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<DeliveryButtonModel_, DeliveryButton> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Null is rejected with IllegalArgumentException; bit 0 is set before onMutation, so the
     * required check in addTo passes from then on.
     */
    @Override
    public DeliveryButtonModel_ state(@NonNull DeliveryState state) {
        if (state == null) {
            throw new IllegalArgumentException("state cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.state_DeliveryState = state;
        return this;
    }

    public DeliveryState state() {
        return state_DeliveryState;
    }

    /**
     * Null is allowed here and still marks bit 1 as assigned.
     */
    @Override
    public DeliveryButtonModel_ listener(@Nullable DeliveryCallback listener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.listener_DeliveryCallback = listener;
        return this;
    }

    @Nullable
    public DeliveryCallback listener() {
        return listener_DeliveryCallback;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this typed model, so chaining keeps the
     * builder's type.
     */
    @Override
    public DeliveryButtonModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DeliveryButtonModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DeliveryButtonModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DeliveryButtonModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeliveryButtonModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public DeliveryButtonModel_ id(CharSequence key, long key2) {
        super.id(key, key2);
        return this;
    }

    /**
     * Always throws, as getDefaultLayout does, because the view comes from buildView rather than
     * from an inflated layout.
     */
    @Override
    public DeliveryButtonModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public DeliveryButtonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DeliveryButtonModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DeliveryButtonModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DeliveryButtonModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns every field to its starting value, including both attribute bits, so a reused model
     * must set state again before addTo.
     */
    @Override
    public DeliveryButtonModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        state_DeliveryState = null;
        listener_DeliveryCallback = null;
        super.reset();
        return this;
    }

    /**
     * Drives diffing: listeners compare only by whether each is null, and state compares by
     * equals. For example, two models with equal state and different non-null listeners are equal,
     * so changing only the callback object does not cause a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof DeliveryButtonModel_)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        DeliveryButtonModel_ that = (DeliveryButtonModel_) o;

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
        if ((state_DeliveryState != null ? !state_DeliveryState.equals(that.state_DeliveryState) : that.state_DeliveryState != null)) {
            return false;
        }
        return (listener_DeliveryCallback == null) == (that.listener_DeliveryCallback == null);

    }

    /**
     * Mirrors equals: each listener contributes 1 or 0 and state contributes its own hash, folded
     * with 31 as the multiplier, so equal models always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (state_DeliveryState != null ? state_DeliveryState.hashCode() : 0);
        result = 31 * result + (listener_DeliveryCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveryButtonModel_{" +
                "state_DeliveryState=" + state_DeliveryState +
                ", listener_DeliveryCallback=" + listener_DeliveryCallback +
                "}" + super.toString();
    }

    /**
     * Always returns spanCount, so in a grid the button fills a whole row; with 3 spans it takes
     * all 3.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * Fixed at 0 for every instance of this model, so no layout id is needed to pick a view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
