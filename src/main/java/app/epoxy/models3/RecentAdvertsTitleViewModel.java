/*
 * Describes a row for an Epoxy list and adds no fields to RecentAdvertsTitleViewModelBase. Id,
 * layout, visibility and span setters forward to the base and return this typed as the subclass,
 * so calls chain. addTo records the model for debug validation, and the bind hooks compare against
 * that record, so base state must be final before the model is added. equals and hashCode defer
 * entirely to the base apart from a type check and a fixed multiplier.
 */
package app.epoxy.models3;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class RecentAdvertsTitleViewModel extends RecentAdvertsTitleViewModelBase implements GeneratedModel<View>, RecentAdvertsTitleViewModelBuilder {
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Takes the snapshot that handlePreBind and handlePostBind later compare against.
        addWithDebugValidation(holder);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        // The type check keeps models of other classes unequal even when their base state matches.
        if (!(o instanceof RecentAdvertsTitleViewModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }


    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // With no fields of its own, the hash is just the parent hash scaled; for example a parent
        // hash of 3 gives 2770563.
        result = 923521 * result;
        return result;
    }

    @Override
    public void unbind(View object)
    {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(View object, int position)
    {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, View object, int position)
    {
        // Runs before binding; a mismatch means base state changed after addTo, and the library
        // throws with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RecentAdvertsTitleViewModel hide()
    {
        super.hide();
        return this;
    }

    @Override
    public RecentAdvertsTitleViewModel id(long id)
    {
        super.id(id);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel id(long id, long id2)
    {
        super.id(id, id2);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel idByKey(@Nullable CharSequence key)
    {
        // Uses super.id so the call does not loop through the id(CharSequence) override below,
        // which itself calls idByKey.
        super.id(key);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel id(@Nullable CharSequence key, long id2)
    {
        super.id(key, id2);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2)
    {
        super.id(key1, key2);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel id(@Nullable Number... otherIds)
    {
        super.id(otherIds);
        return this;
    }


    @Override
    public RecentAdvertsTitleViewModel layout(int layoutRes)
    {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public String toString() {
        // Prints an empty field list, as this class adds no fields, followed by the base's text.
        return "RecentAdvertsTitleViewHolder_" + "{"
                + "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RecentAdvertsTitleViewModel reset() {
        // Nothing of its own to clear, so reset only delegates and narrows the return type for
        // chaining.
        super.reset();
        return this;
    }

    @Override
    public RecentAdvertsTitleViewModel show() {
        super.show();
        return this;
    }

    @Override
    public RecentAdvertsTitleViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecentAdvertsTitleViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Sends the library's id(CharSequence) through idByKey, so both names set the same id.
        return idByKey(key);
    }
}
