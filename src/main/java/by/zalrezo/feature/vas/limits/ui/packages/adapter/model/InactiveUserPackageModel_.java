/*
 * An Epoxy list-item model for an inactive user package: it holds a LimitPackage and a click-style
 * Listener, and exposes chainable builder setters that each return this. Every setter that changes
 * state calls onMutation first, so Epoxy can refuse changes made after the model was added to a
 * controller. addTo records the model's hash, and handlePreBind and handlePostBind later compare
 * against it, which is why equals and hashCode must cover every field that affects binding. The
 * bind, unbind and visibility hooks forward to optional listeners stored here, and reset returns
 * every field to null before reuse.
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

public class InactiveUserPackageModel_ extends InactiveUserPackageModel implements GeneratedModel<InactiveUserPackageHolder>, InactiveUserPackageModelBuilder {
    /**
     * The four lifecycle callbacks are optional: null means no callback, and equals/hashCode look
     * only at whether each is null, so swapping one listener for another leaves the hash
     * unchanged.
     */
    private OnModelBoundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public InactiveUserPackageModel_() {
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model must join the controller before addWithDebugValidation snapshots its hash;
        // that snapshot is what the later bind checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InactiveUserPackageHolder object, final int position) {
        // Runs before the holder is bound; if any field changed after addTo, the hash differs from
        // the snapshot and this throws with the given message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final InactiveUserPackageHolder object, int position) {
        // The bound callback runs before the second check, so a callback that mutates the model
        // during binding is also caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public InactiveUserPackageModel_ onBind(
            OnModelBoundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> listener) {
        // onMutation must come before the assignment so Epoxy can reject the change while the old
        // state is still in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(InactiveUserPackageHolder object) {
        // The base unbind finishes first, so the unbound callback sees a holder that is already
        // released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public InactiveUserPackageModel_ onUnbind(
            OnModelUnboundListener<InactiveUserPackageModel_, InactiveUserPackageHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InactiveUserPackageHolder object) {
        // The user callback fires before the base-class handling, and the same order holds in
        // onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InactiveUserPackageModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InactiveUserPackageHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public InactiveUserPackageModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InactiveUserPackageModel_, InactiveUserPackageHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InactiveUserPackageModel_ limitPackage(LimitPackage limitPackage) {
        // The value is compared with equals() in equals/hashCode, so two models with equal
        // packages count as unchanged and need no rebind.
        onMutation();
        this.limitPackage = limitPackage;
        return this;
    }

    public LimitPackage limitPackage() {
        return limitPackage;
    }

    @Override
    public InactiveUserPackageModel_ listener(
            InactiveUserPackageModel.Listener listener) {
        onMutation();
        // The listener lives in the superclass and is reached only through
        // setListener/getListener, unlike limitPackage, which is assigned directly.
        super.setListener(listener);
        return this;
    }

    public InactiveUserPackageModel.Listener listener() {
        return super.getListener();
    }

    @Override
    public InactiveUserPackageModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InactiveUserPackageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InactiveUserPackageModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected InactiveUserPackageHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is ignored; the holder is created empty and gets its views when Epoxy
        // binds it.
        return new InactiveUserPackageHolder();
    }

    @Override
    public InactiveUserPackageModel_ reset() {
        // Every field, including the superclass listener, is cleared before super.reset(), so a
        // reused model keeps no state from its previous use.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.limitPackage = null;
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InactiveUserPackageModel_)) return false;
        if (!super.equals(o)) return false;
        InactiveUserPackageModel_ that = (InactiveUserPackageModel_) o;
        // Listeners are compared by presence only: one model with a bound callback and one without
        // are unequal, but two different non-null callbacks are equal.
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
        if (limitPackage != null ? !limitPackage.equals(that.limitPackage) : that.limitPackage != null) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + x; for example, with only the bound
        // callback set, the result is super.hashCode() * 31^6 plus 1 * 31^5 = 28629151 more than
        // with no fields set.
        int result = super.hashCode();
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
        // Only limitPackage and the listener are printed here; the superclass string is appended
        // after the closing brace.
        return "InactiveUserPackageModel_{" +
                "limitPackage=" + limitPackage +
                ", listener=" + getListener() +
                "}" + super.toString();
    }
}
