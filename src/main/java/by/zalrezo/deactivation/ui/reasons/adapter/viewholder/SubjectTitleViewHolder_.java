/*
 * Epoxy list model for one DeactivationItem.SubjectTitle row, configured through chained setters
 * that return this concrete type. Each state-changing setter calls onMutation before writing, and
 * addTo records a baseline so that handlePreBind and handlePostBind can throw if the title or the
 * set of listeners changes after adding or during binding. The lifecycle callbacks pass each event
 * to whichever optional listener is set and still run the base class behaviour. equals and
 * hashCode use the title and only whether each listener is present, and Epoxy's diffing and change
 * checks rely on both. reset clears everything back to an empty model.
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
 * Overrides every builder method of the parent so that chaining, such as id(...).title(...), keeps
 * this subtype rather than EpoxyModel.
 */
public class SubjectTitleViewHolder_ extends SubjectTitleViewHolder
        implements GeneratedModel<SubjectTitleViewHolder.ViewHolder>, SubjectTitleViewHolderBuilder {
    /**
     * Optional bind listener, where null means none. For this field and the three below, only
     * presence, not identity, is counted in equals and hashCode.
     */
    private OnModelBoundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Registration with the controller comes first. addWithDebugValidation then captures the
        // model's state, which the validate calls in the bind hooks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final SubjectTitleViewHolder.ViewHolder object, final int position) {
        // Throws if any setter changed the state between addTo and this bind, for example
        // title(...) called after the model was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SubjectTitleViewHolder.ViewHolder holder, final int position) {
        // The field is read once into a local, and that same reference is null-checked and
        // invoked.
        OnModelBoundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Validation runs after the listener so that a listener that edits this model during the
        // bind is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SubjectTitleViewHolder_ onBind(
            OnModelBoundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener) {
        // onMutation runs before the field is written, so Epoxy can detect an edit made after the
        // model was added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SubjectTitleViewHolder.ViewHolder holder) {
        // Base teardown runs first and the listener afterwards. The visibility hooks below use the
        // opposite order.
        super.unbind(holder);
        OnModelUnboundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SubjectTitleViewHolder_ onUnbind(
            OnModelUnboundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         SubjectTitleViewHolder.ViewHolder holder) {
        OnModelVisibilityStateChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        // The listener sees the new visibility state before the base class handles it.
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SubjectTitleViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, SubjectTitleViewHolder.ViewHolder holder) {
        OnModelVisibilityChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        // The four measurements are passed to the listener in the same order they arrive, before
        // the base class is called.
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public SubjectTitleViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ title(DeactivationItem.SubjectTitle title) {
        // Marks the model as changed before replacing the inherited title. A null title is
        // accepted, and it is also the value that reset leaves.
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Read-only access with no onMutation call, so it can be used after the model has been added.
     */
    public DeactivationItem.SubjectTitle title() {
        return title;
    }

    @Override
    public SubjectTitleViewHolder_ id(long id) {
        // This overload and the id overloads below only forward to EpoxyModel and narrow the
        // return type. The id is what diffing uses to match this model across rebuilds.
        super.id(id);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SubjectTitleViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SubjectTitleViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // Returns a new empty holder on every call, and the parent view is not consulted.
        return new SubjectTitleViewHolder.ViewHolder();
    }

    @Override
    public SubjectTitleViewHolder_ reset() {
        // Clears the listeners and title before super.reset clears the base state, so the result
        // matches a freshly constructed model.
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
        // The instanceof check rejects other row types, including TitleViewHolder_. super.equals
        // then compares the inherited base fields.
        if (!(o instanceof SubjectTitleViewHolder_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubjectTitleViewHolder_ that = (SubjectTitleViewHolder_) o;
        // Only presence is compared. Two models whose bind listeners are different non-null
        // lambdas are equal, so swapping a listener alone does not trigger a rebind.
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
        // Null-safe comparison: two null titles are equal, while null against a non-null title is
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With base hash h, no listeners and a null title, the chain gives 28629151*h, with int
        // overflow wrapping. Setting only the bind listener adds 1 at the first step, which after
        // four more multiplications by 31 adds 923521.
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
        // Only the title is printed, followed by the base model's own description.
        return "SubjectTitleViewHolder_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
