/*
 * Turns FeedbackViewHolder into an Epoxy model that carries one Item.Feedback and four optional
 * lifecycle listeners, with fluent setters that return this so calls can be chained. Every setter
 * that changes model state calls onMutation before writing. handlePreBind and handlePostBind then
 * check with validateStateHasNotChangedSinceAdded that nothing changed after addTo. The bind,
 * unbind and visibility callbacks forward to whichever listeners are set, each in its own order
 * relative to the superclass hook. equals and hashCode look at the feedback and at whether each
 * listener is set, not at which listener it is.
 */
package by.zalrezo.userpofile.ui.feedback.adapter.viewholder;

import by.zalrezo.userpofile.ui.feedback.data.Item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FeedbackViewHolder_ extends FeedbackViewHolder
        implements GeneratedModel<FeedbackViewHolder.ViewHolder>, FeedbackViewHolderBuilder {

    /**
     * Optional callback fired from handlePostBind after binding, where null means none; like the
     * other three listeners, only whether it is set counts in equals and hashCode.
     */
    private OnModelBoundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, and the validateStateHasNotChangedSinceAdded calls in the bind
        // hooks check against the state the model had at this point.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FeedbackViewHolder.ViewHolder object, final int position) {
        // Fails with this message if a setter changed the model after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final FeedbackViewHolder.ViewHolder object, int position) {
        // The listener runs before the second check, so a listener that mutates the model is
        // caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FeedbackViewHolder_ onBind(
            OnModelBoundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener) {
        // onMutation comes before the assignment so that a change to a model already added to a
        // controller is detected before the field changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FeedbackViewHolder.ViewHolder holder) {
        // The superclass unbind runs first, so the listener sees the holder after the base class
        // has done its own unbind work.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public FeedbackViewHolder_ onUnbind(
            OnModelUnboundListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeedbackViewHolder.ViewHolder holder) {
        // Here the listener is notified before the superclass handler, the reverse of the order in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public FeedbackViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeedbackViewHolder.ViewHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public FeedbackViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FeedbackViewHolder_, FeedbackViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FeedbackViewHolder_ feedback(Item.Feedback feedback) {
        onMutation();
        this.feedback = feedback;
        return this;
    }

    /**
     * Plain getter; unlike the setter above, it does not call onMutation.
     */
    public Item.Feedback feedback() {
        return feedback;
    }

    @Override
    public FeedbackViewHolder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeedbackViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FeedbackViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FeedbackViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FeedbackViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FeedbackViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FeedbackViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FeedbackViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FeedbackViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public FeedbackViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FeedbackViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FeedbackViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // parent is ignored, and each call returns a fresh ViewHolder.
        return new FeedbackViewHolder.ViewHolder();
    }

    @Override
    public FeedbackViewHolder_ reset() {
        // Clears every listener and the feedback before super.reset, so a reused model starts with
        // nothing set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.feedback = null;
        super.reset();
        return this;
    }

    @SuppressWarnings({"LineLength"})
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedbackViewHolder_)) return false;
        if (!super.equals(o)) return false;
        FeedbackViewHolder_ that = (FeedbackViewHolder_) o;
        // Listeners are compared only by null-ness, so two models with different non-null
        // listeners compare equal, and replacing one listener with another does not count as a
        // change here.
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
        // Null-safe comparison: two null feedbacks are equal, while null against non-null is not.
        if (feedback != null ? !feedback.equals(that.feedback) : that.feedback != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals; for example, with only the
        // bound listener set, this step gives 31*super.hashCode()+1 before the later steps
        // multiply again.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (feedback != null ? feedback.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the feedback, then appends the superclass string; listeners are left out.
        return "FeedbackViewHolder_{"
                + "feedback=" + feedback
                + "}"
                + super.toString();
    }
}
