/*
 * Epoxy model for an AdActionView row that holds an item, a divider flag and an action listener,
 * with fluent overrides that return this class so calls can be chained. Each data setter calls
 * onMutation before writing its field. equals and hashCode, built from the item, the divider flag
 * and whether a listener is present, define what counts as a change. Epoxy captures that state in
 * addTo, and the pre- and post-bind hooks check it afterwards, so every field must be set before
 * the model is added to a controller.
 */
package ad.action2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.action.entity.AdActionItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AdActionEpoxyModel extends AdActionModel implements GeneratedModel<AdActionView>, AdActionModelBuilder {

    @Override
    public AdActionEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AdActionEpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    // Sets the model id from the given text.
    @Override
    public AdActionEpoxyModel setTitle(@Nullable CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public AdActionEpoxyModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AdActionEpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AdActionEpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the write so that Epoxy can flag a change to a model that has already
     * been added to a controller.
     */
    @Override
    public AdActionEpoxyModel setItem(@NonNull AdActionItem item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public AdActionEpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AdActionEpoxyModel setActionListener(@NonNull AdActionView.ActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, AdActionView view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AdActionView view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Puts the fields back to their defaults before the base reset, so a reset model equals a
     * freshly built one and has the same hash.
     */
    @Override
    public AdActionEpoxyModel reset() {
        item = null;
        super.setShowDivider(false);
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public AdActionEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public AdActionEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AdActionEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(AdActionView holder) {
        super.unbind(holder);
    }

    /**
     * addWithDebugValidation records the state at add time; the bind hooks below later compare
     * against it.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdActionEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The variable is typed as the parent class, which declares item and listener; the
        // instanceof check above makes the cast valid.
        AdActionModel that = (AdActionEpoxyModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        // Listeners are compared by presence only.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // For example, with a null item, the divider on and a listener set, the result is ((r + 0)
        // * 31 + 1) * 31 + 1, where r is the scaled base hash; replacing one listener with another
        // leaves it unchanged, as equals does.
        int result = super.hashCode() * 28629151;
        return ((result + (item != null ? item.hashCode() : 0)) * 31 + (getShowDivider() ? 1 : 0)) * 31
                + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AdManagementModel_{item=" + item + ", showDivider=" + getShowDivider() + ", listener=" + listener + "}"
                + super.toString();
    }

    /**
     * The parent is not used; every holder gets a new view.
     */
    @Override
    public AdActionView createNewHolder(ViewParent parent) {
        return new AdActionView();
    }

    @Override
    public void handlePostBind(AdActionView holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Together with handlePostBind, checks the state captured at add time, first before binding
     * and then after it, to catch changes in each phase.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AdActionView holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public AdActionEpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Routes the single-key id through setTitle, so both set the same id.
     */
    @Override
    public EpoxyModel<AdActionView> id(@Nullable CharSequence key) {
        return setTitle(key);
    }
}
