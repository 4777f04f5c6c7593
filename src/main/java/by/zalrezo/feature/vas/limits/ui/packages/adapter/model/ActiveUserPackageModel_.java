/*
 * Implements the active-package Epoxy row by wrapping ActiveUserPackageModel with listener slots,
 * chainable setters and change checks. A controller configures it through the setters, each of
 * which calls onMutation first. It then adds the model with addTo, which records its state, and
 * Epoxy binds it to a fresh ActiveUserPackageHolder. handlePreBind and handlePostBind compare the
 * model against that recorded state, which is why equals and hashCode cover every configurable
 * field.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model;

import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ActiveUserPackageModel_ extends ActiveUserPackageModel implements GeneratedModel<ActiveUserPackageHolder>, ActiveUserPackageModelBuilder {
    /**
     * All four callback fields start null; each hook below checks for null and does nothing when
     * the callback is unset.
     */
    private OnModelBoundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the superclass registration so the state captured for later validation
        // already includes the controller link.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ActiveUserPackageHolder object, final int position) {
        // Fails if any setter ran after addTo, because the bound row would then differ from what
        // the controller diffed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ActiveUserPackageHolder object, int position) {
        // The listener runs before the second check, so a bound listener that mutates this model
        // is reported by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ActiveUserPackageModel_ onBind(OnModelBoundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> listener) {
        // Setter calls go through onMutation first so that changes made after the model was added
        // are detected.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ActiveUserPackageHolder object) {
        // The superclass unbinds first, then the unbound listener sees the holder after that
        // cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ActiveUserPackageModel_ onUnbind(OnModelUnboundListener<ActiveUserPackageModel_, ActiveUserPackageHolder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ActiveUserPackageHolder object) {
        // The user callback runs before the superclass handling; the same order is used for
        // onVisibilityChanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ActiveUserPackageModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ActiveUserPackageHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ActiveUserPackageModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ActiveUserPackageModel_, ActiveUserPackageHolder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ActiveUserPackageModel_ limitPackage(LimitPackage limitPackage) {
        // Writes the inherited field directly, unlike listener, which goes through the superclass
        // setter.
        onMutation();
        this.limitPackage = limitPackage;
        return this;
    }

    public LimitPackage limitPackage() {
        return limitPackage;
    }

    @Override
    public ActiveUserPackageModel_ listener(ActiveUserPackageModel.Listener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public ActiveUserPackageModel.Listener listener() {
        return super.getListener();
    }

    @Override
    public ActiveUserPackageModel_ id(long id) {
        // Each id, layout, show and hide override only delegates and narrows the return type so
        // chains keep the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ActiveUserPackageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ActiveUserPackageModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ActiveUserPackageHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is ignored; every bind target starts as an empty holder.
        return new ActiveUserPackageHolder();
    }

    @Override
    public ActiveUserPackageModel_ reset() {
        // Clears the four callbacks, the package and the listener before super.reset, leaving the
        // model as if newly built.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        limitPackage = null;
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActiveUserPackageModel_)) return false;
        // Superclass fields such as id and layout are compared first; only then are this type's
        // fields checked.
        if (!super.equals(o)) return false;

        ActiveUserPackageModel_ that = (ActiveUserPackageModel_) o;

        // Callbacks are compared by presence only, so replacing one non-null lambda with another
        // does not count as a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // The package is the only field compared by value, so two rows with equal packages and
        // listeners set on both compare equal.
        if (limitPackage != null ? !limitPackage.equals(that.limitPackage) : that.limitPackage != null)
            return false;
        // The listener also counts only by presence: a new listener instance on an unchanged
        // package does not mark the row changed.
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, with each callback contributing a 1/0 flag. For example, with superclass
        // hash h, no callbacks, a null package and a listener set, the result is 31^6*h + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (limitPackage != null ? limitPackage.hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes the package and listener toString output, followed by the superclass
        // description.
        return "ActiveUserPackageModel_{" +
                "limitPackage=" + limitPackage +
                ", listener=" + getListener() +
                "}" + super.toString();
    }
}
