/*
 * Makes AdvertsCountModel a chainable Epoxy model whose one field of its own, item, holds a
 * ProfileListItem.FollowingsCount. The item setter calls onMutation before storing, and reset
 * clears it. The id, layout, show and hide overrides return this model so calls chain. After addTo
 * registers the model with debug validation, the pre- and post-bind hooks confirm its state has
 * not changed, and equality and hashing combine the superclass result with item compared by value.
 */
package app.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import profile.items.ProfileListItem;

public class UsersCountViewHolder extends AdvertsCountModel implements GeneratedModel<AdvertsCountModel.AdvertsCountHolder>, UsersCountModelBuilder {
    @Override
    public UsersCountViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UsersCountViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public UsersCountViewHolder id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UsersCountViewHolder item(@NonNull ProfileListItem.FollowingsCount item) {
        // Signalling the mutation first lets Epoxy's validation reject a change once the model is
        // in a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public UsersCountViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The visibility and unbind overrides only forward to AdvertsCountModel, keeping the holder
     * type narrowed to AdvertsCountHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AdvertsCountModel.AdvertsCountHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AdvertsCountModel.AdvertsCountHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public UsersCountViewHolder reset() {
        // item is cleared before super.reset() so a reused model carries no old count.
        item = null;
        super.reset();
        return this;
    }

    @Override
    public UsersCountViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public UsersCountViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UsersCountViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(AdvertsCountModel.AdvertsCountHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Stores the add-time state that handlePreBind and handlePostBind later verify.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UsersCountViewHolder)) return false;
        if (!super.equals(o)) return false;
        UsersCountViewHolder that = (UsersCountViewHolder) o;

        // item is the only added field, and it must match by equals or both must be null.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // There is no listener term here, so there is no * 31 step. For example, a super hash of 2
        // with a null item gives 2 * 28629151 = 57258302.
        int result = super.hashCode() * 28629151;
        return result + (item != null ? item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UsersCountViewHolder_{" +
                "item=" + item +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eventBuilder, AdvertsCountModel.AdvertsCountHolder holder, int position) {
        // Reports with this message when the state changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AdvertsCountModel.AdvertsCountHolder holder, int position) {
        // Runs after binding to catch changes made by the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public UsersCountViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public UsersCountViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UsersCountViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UsersCountViewHolder idText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AdvertsCountHolder createNewHolder(ViewParent parent) {
        // The parent is unused, and each call returns a fresh AdvertsCountHolder.
        return new AdvertsCountHolder();
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Sends the base id(CharSequence) through idText so both set the same id and return this
        // model.
        return idText(id);
    }
}
