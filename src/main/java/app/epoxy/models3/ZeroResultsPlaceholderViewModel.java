/*
 * Builds an Epoxy list model that holds an AdvertListItem.ZeroResultsItem in zeroResultsItem on
 * top of ZeroResultsPlaceholderViewModelBase. setListener stores that item after calling
 * onMutation, and the other setters forward to the base and return this for chaining. addTo
 * records the model for debug validation, and the pre-bind and post-bind hooks check that it has
 * not changed since, so the item must be set before the model is added. equals and hashCode
 * consider the base state plus only whether the item is present.
 */
package app.epoxy.models3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adverts.listitem.AdvertListItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ZeroResultsPlaceholderViewModel extends ZeroResultsPlaceholderViewModelBase implements GeneratedModel<View>, ZeroResultsPlaceholderViewModelBuilder{

    @Override
    public ZeroResultsPlaceholderViewModel setListener(@NonNull AdvertListItem.ZeroResultsItem callback) {
        // Stores the argument in zeroResultsItem; onMutation runs first so the library can reject
        // the change on a model it has already taken in.
        onMutation();
        zeroResultsItem = callback;
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the state that the bind-time checks below compare against.
        addWithDebugValidation(holder);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof ZeroResultsPlaceholderViewModel)) return false;
        if (!super.equals(o)) return false;
        ZeroResultsPlaceholderViewModelBase that = (ZeroResultsPlaceholderViewModel) o;
        // Compares presence only: two models holding different non-null items are equal, so
        // swapping one item for another is invisible to diffing and to the debug validation.
        if ((zeroResultsItem == null) != (that.zeroResultsItem == null)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Example: a parent hash of 5 with no item gives 5 * 28629151 + 0 = 143145755; with an
        // item it is 143145756.
        result = 28629151 * result + (zeroResultsItem != null ? 1 : 0);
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
        // Catches changes made between addTo and binding, while handlePostBind catches changes
        // made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ZeroResultsPlaceholderViewModel hide()
    {
        super.hide();
        return this;
    }

    @Override
    public ZeroResultsPlaceholderViewModel id(long id)
    {
        super.id(id);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel id(long id, long id2)
    {
        super.id(id, id2);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel idByKey(@Nullable CharSequence key)
    {
        // Calls super.id, since this.id(key) would reach the override at the end of the class,
        // which calls back here without end.
        super.id(key);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel id(@Nullable CharSequence key, long id2)
    {
        super.id(key, id2);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2)
    {
        super.id(key1, key2);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel id(@Nullable Number... otherIds)
    {
        super.id(otherIds);
        return this;
    }


    @Override
    public ZeroResultsPlaceholderViewModel layout(int layoutRes)
    {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public String toString() {
        // Includes the held item's own text, then the base's.
        return "ZeroResultsPlaceholderViewHolder_" + "{"
                + "zeroResultsItem=" + zeroResultsItem
                + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ZeroResultsPlaceholderViewModel reset() {
        // Clears the item before the base reset, leaving a model that equals one built without an
        // item.
        zeroResultsItem = null;
        super.reset();
        return this;
    }

    @Override
    public ZeroResultsPlaceholderViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ZeroResultsPlaceholderViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ZeroResultsPlaceholderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Sends the library's id(CharSequence) through idByKey so both set the same id.
        return idByKey(key);
    }
}
