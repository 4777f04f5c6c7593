/*
 * Wraps DividerModel as a chainable Epoxy model that adds no state of its own. Each override
 * either calls the superclass and returns this model, or checks that the model was not changed
 * between being added to a controller and being bound. Because it has no fields, equality and
 * hashing defer wholly to DividerModel.
 */
package app.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerViewHolder extends DividerModel implements GeneratedModel<DividerModel.DividerHolder>, DividerModelBuilder {
    @Override
    public DividerViewHolder id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DividerViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The visibility callbacks only forward to DividerModel; overriding them keeps the holder type
     * narrowed.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DividerModel.DividerHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DividerModel.DividerHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DividerViewHolder reset() {
        // There are no fields to clear here, so resetting is just the superclass reset, returning
        // this model for chaining.
        super.reset();
        return this;
    }

    @Override
    public DividerViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public DividerViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DividerViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(DividerModel.DividerHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Adding with debug validation records state so handlePreBind and handlePostBind can
        // detect later changes.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerViewHolder)) return false;
        // With no fields of its own, two dividers are equal exactly when DividerModel's equals
        // says so.
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only the superclass hash feeds in, scaled; for example, a super hash of 5 gives 5 *
        // 923521 = 4617605.
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eventBuilder, DividerModel.DividerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DividerModel.DividerHolder holder, int position) {
        // Checks again after binding, catching any change made to the model during the bind call
        // itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "DividerViewHolder_{}" + super.toString();
    }

    @Override
    public DividerHolder createNewHolder(ViewParent parent) {
        // The parent argument is ignored, and a new DividerHolder is made on each call.
        return new DividerHolder();
    }

    @Override
    public DividerViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public DividerViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerViewHolder idText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DividerViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // The base id(CharSequence) delegates to idText so both forms set the same id.
        return idText(id);
    }
}
