/*
 * Wraps CategoryChooserHeaderModel so Epoxy can add, bind, unbind and track the visibility of a
 * header row, and forwards each of these events to a listener the caller may set. Setters return
 * this concrete type so calls chain, and every listener setter calls onMutation first so Epoxy's
 * checks for changes after adding can see it. With debug validation, addTo records the model's
 * state, and the pre-bind and post-bind hooks check that equals and hashCode, which count only
 * whether each listener is set, still agree with that record. reset clears all four listeners
 * before the base model resets.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CategoryChooserHeaderModel_ extends CategoryChooserHeaderModel implements GeneratedModel<BaseEpoxyHolder>, CategoryChooserHeaderModelBuilder {
    /**
     * The four listener fields are null until the matching setter is called; each event method
     * skips its callback while the field is null.
     */
    private OnModelBoundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The base addTo runs first; addWithDebugValidation then records the model's state, which the
     * bind hooks compare against later.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The check runs before the view is bound, so a change made between adding and binding is
     * caught.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, BaseEpoxyHolder object,
                              final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller "
                        + "and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a listener that changes this model during the
     * bind fails that check.
     */
    @Override
    public void handlePostBind(final BaseEpoxyHolder holder, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    /**
     * onMutation comes before the assignment so the base model can check whether it is still
     * allowed to change.
     */
    @Override
    public CategoryChooserHeaderModel_ onBind(
            OnModelBoundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base model unbinds first, so the listener sees the holder only after that step.
     */
    @Override
    public void unbind(BaseEpoxyHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CategoryChooserHeaderModel_ onUnbind(
            OnModelUnboundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Unlike unbind, the listener gets the event before the base model's handler.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, BaseEpoxyHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CategoryChooserHeaderModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The percentage and pixel values pass through to the listener unchanged, then to the base
     * model.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, BaseEpoxyHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CategoryChooserHeaderModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The id overloads only delegate and narrow the return type; they do not call onMutation here,
     * so any mutation check on ids is left to the base model.
     */
    @Override
    public CategoryChooserHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show, show(boolean) and hide only narrow the return type; visibility itself is kept by the
     * base model.
     */
    @Override
    public CategoryChooserHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CategoryChooserHeaderModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The parent view is ignored; each call returns a new, empty BaseEpoxyHolder.
     */
    @Override
    protected BaseEpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new BaseEpoxyHolder();
    }

    /**
     * Clears the listeners, then lets the base model reset its own state, leaving the model ready
     * to be configured again.
     */
    @Override
    public CategoryChooserHeaderModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    /**
     * Listeners are compared only by whether each is set, not by identity, so swapping one
     * non-null lambda for another leaves two models equal and Epoxy does not rebind for that
     * alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryChooserHeaderModel_)) return false;
        if (!super.equals(o)) return false;

        CategoryChooserHeaderModel_ that = (CategoryChooserHeaderModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        return (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    /**
     * Starting from the base hash h, each listener adds 1 if set or 0 if not: with only the bound
     * listener set the result is 923521h + 29791, with none set it is 923521h, and int overflow
     * wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    /**
     * The braces stay empty because no fields of this class are printed; the base model's text
     * follows.
     */
    @Override
    public String toString() {
        return "CategoryChooserHeaderModel_{"
                + "}"
                + super.toString();
    }
}
