/*
 * Epoxy list model that holds one DeactivationItem.Title and exposes it through a fluent builder,
 * where every setter returns this class. Setters that change state first call onMutation, and
 * addTo stores a snapshot that the pre-bind and post-bind hooks check, so a model edited after
 * adding or inside a bind listener throws. Bind, unbind and visibility events are passed to
 * optional listeners alongside the base handling. Equality and hashing combine the title with a
 * present-or-absent flag per listener, and reset empties the model for reuse.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Declared to satisfy TitleViewHolderBuilder. Each override narrows the return type so that calls
 * can be chained without casts.
 */
public class TitleViewHolder_ extends TitleViewHolder implements GeneratedModel<TitleViewHolder.ViewHolder>
        , TitleViewHolderBuilder {
    /**
     * Null means no bind listener is attached. Here and in the next three fields, equals and
     * hashCode look only at whether a listener is set.
     */
    private OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Base registration happens first. addWithDebugValidation then records the state that
        // later validation compares with.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final TitleViewHolder.ViewHolder object, final int position) {
        // Throws if the model differs from its snapshot taken in addTo, meaning a setter ran
        // between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TitleViewHolder.ViewHolder holder, final int position) {
        OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // The check follows the listener call on purpose, so a listener that mutates the model
        // mid-bind is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TitleViewHolder_ onBind(
            OnModelBoundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
        // onMutation lets Epoxy flag a listener set after the model was added. The field is
        // written only after that call.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TitleViewHolder.ViewHolder holder) {
        // The listener runs after the base unbind, unlike the visibility hooks, which call the
        // listener first.
        super.unbind(holder);
        OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public TitleViewHolder_ onUnbind(
            OnModelUnboundListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         TitleViewHolder.ViewHolder holder) {
        OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener receives the visibility state before super handles it.
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TitleViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, TitleViewHolder.ViewHolder holder) {
        OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // Visible percentages and pixel sizes are forwarded unchanged, and the base method is
            // called afterwards.
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public TitleViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleViewHolder_, TitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleViewHolder_ title(DeactivationItem.Title title) {
        // Signals the change, then writes the inherited title field. Null is allowed and equals
        // the value after reset.
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * The getter skips onMutation and so is safe to call after the model is added.
     */
    public DeactivationItem.Title title() {
        return title;
    }

    @Override
    public TitleViewHolder_ id(long id) {
        // The id overloads forward to EpoxyModel and only narrow the return type. Diffing matches
        // models across rebuilds by this id.
        super.id(id);
        return this;
    }

    @Override
    public TitleViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleViewHolder_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TitleViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleViewHolder_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public TitleViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TitleViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TitleViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TitleViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public TitleViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected TitleViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // Each call builds a new holder without using the parent argument.
        return new TitleViewHolder.ViewHolder();
    }

    @Override
    public TitleViewHolder_ reset() {
        // Listeners and title are nulled before super.reset restores the base defaults, leaving
        // the model as if newly created.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        title = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type check keeps other row models, such as SubjectTitleViewHolder_, from comparing
        // equal. super.equals covers the inherited base fields.
        if (!(o instanceof TitleViewHolder_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleViewHolder_ that = (TitleViewHolder_) o;
        // Presence only: replacing one non-null listener with another keeps the models equal, so
        // the diff does not rebind for that alone.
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
        // Two null titles match, and a null title never matches a non-null one.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with base hash h, no listeners and a title whose hashCode is t, the result is
        // 28629151*h + t, wrapping on int overflow. Each listener flag enters as 1 and is then
        // multiplied by the remaining factors of 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reports only the title, then appends the base model's string.
        return "TitleViewHolder_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
