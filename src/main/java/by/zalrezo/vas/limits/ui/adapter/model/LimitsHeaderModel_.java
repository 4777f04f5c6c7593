/*
 * Implements the limits header builder on top of LimitsHeaderModel, holding four optional
 * lifecycle and visibility listeners and keeping the info-click action in the parent's property.
 * Setters call onMutation before changing state and return this for chaining. addTo records the
 * model's state, handlePreBind and handlePostBind check that this state is unchanged, and equals
 * and hashCode decide what counts as a change, so these methods must stay in step.
 */
package by.zalrezo.vas.limits.ui.adapter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LimitsHeaderModel_ extends LimitsHeaderModel implements GeneratedModel<LimitsHeaderHolder>, LimitsHeaderModelBuilder {
    /**
     * Each listener field is null until its setter runs and is cleared by reset; a null field
     * means that callback is skipped.
     */
    private OnModelBoundListener<LimitsHeaderModel_, LimitsHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LimitsHeaderModel_, LimitsHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public LimitsHeaderModel_() {        
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added, which the validation calls in
        // handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    protected LimitsHeaderHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is not used; each call yields a fresh LimitsHeaderHolder.
        return new LimitsHeaderHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final LimitsHeaderHolder object, final int position) {
        // Fails if any state compared by equals and hashCode changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LimitsHeaderHolder object, int position) {
        // The bound listener runs first and the check follows, so a listener that changes the
        // model while binding is reported rather than missed.
        if (onModelBoundListener_epoxyGeneratedModel != null) { 
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LimitsHeaderModel_ onBind(OnModelBoundListener<LimitsHeaderModel_, LimitsHeaderHolder> listener) {
        // Called before the assignment so a change to an already added model is flagged before it
        // happens; every setter in this class follows the same pattern.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LimitsHeaderHolder object) {
        // The parent unbinds first and the unbound listener is told afterwards, so it sees the
        // holder after the parent's handling.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) { 
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LimitsHeaderModel_ onUnbind(OnModelUnboundListener<LimitsHeaderModel_, LimitsHeaderHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LimitsHeaderHolder object) {
        // Unlike unbind, the listener here runs before the parent's handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { 
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LimitsHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LimitsHeaderHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { 
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LimitsHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LimitsHeaderModel_, LimitsHeaderHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LimitsHeaderModel_ limitsInfoClickListener(Function0<Unit> limitsInfoClickListener) {
        onMutation();
        // Stored through the parent's setter, so the value lives in LimitsHeaderModel rather than
        // in a field of this class.
        super.setLimitsInfoClickListener(limitsInfoClickListener);
        return this;
    }

    /**
     * No-argument overload that returns whatever the parent currently holds, which may be null.
     */
    public Function0<Unit> limitsInfoClickListener() {
        return super.getLimitsInfoClickListener();
    }

    @Override
    public LimitsHeaderModel_ id(long id) {
        // The id, layout, spanSizeOverride, show and hide overrides only narrow the return type to
        // this class so chained calls keep access to the setters above; they add no onMutation
        // call of their own.
        super.id(id);
        return this;
    }

    @Override
    public LimitsHeaderModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LimitsHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LimitsHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LimitsHeaderModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public LimitsHeaderModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LimitsHeaderModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LimitsHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LimitsHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LimitsHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LimitsHeaderModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LimitsHeaderModel_ reset() {
        // Drops every listener and the click action without calling onMutation, then lets the
        // parent reset its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setLimitsInfoClickListener(null);
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LimitsHeaderModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LimitsHeaderModel_ that = (LimitsHeaderModel_) o;
        // Listeners are compared only by whether they are set, not by identity, so replacing one
        // non-null lambda with another leaves the model equal and does not count as a change for
        // diffing or for the bind checks.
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
        if ((getLimitsInfoClickListener() == null) != (that.getLimitsInfoClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each of the five callbacks contributes 1 when set and 0 when null.
        // Example: with parent hash h and only the bound listener and click action set, the result
        // is 31*(31*(31*(31*(31*h+1)+0)+0)+0)+1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getLimitsInfoClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists no fields of its own, giving empty braces followed by the parent's string.
        return "LimitsHeaderModel_{"
            + "}"
            + super.toString();
    }
}
