/*
 * Wraps the search filter base as a concrete Epoxy model for a FilterItem.Search, stored in the
 * field item, with a SearchListener and setters that return this type. Setters call onMutation
 * before writing. addTo registers the model, and the two bind hooks compare the hash with the one
 * taken at add time. Unlike the other models here, equals and hashCode handle the listener before
 * the item; this order changes the hash value but not which models compare equal.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchFilterLegacyModel extends SearchFilterModel
        implements GeneratedModel<SearchFilterModel.SearchHolder>, FilterTextModelBuilder {
    @Override
    public SearchFilterLegacyModel idWithSequence(@Nullable CharSequence key) {
        // Calls the inherited id(CharSequence) through super, so it never re-enters the override
        // at the bottom that delegates here.
        super.id(key);
        return this;
    }

    @Override
    public SearchFilterLegacyModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchFilterLegacyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchFilterLegacyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchFilterLegacyModel filterItem(@NonNull FilterItem.Search item) {
        // The builder calls this filterItem but it fills the field item; onMutation runs before
        // the write.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SearchFilterLegacyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchFilterLegacyModel listener(@NonNull SearchListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SearchHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchFilterLegacyModel reset() {
        // Both fields are cleared before super.reset() resets the inherited state.
        listener = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public SearchFilterLegacyModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchFilterLegacyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchFilterLegacyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(SearchHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the hash comparisons in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchFilterLegacyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchFilterLegacyModel that = (SearchFilterLegacyModel) o;
        // the listener only takes part by being set or not
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // Null-safe item comparison, reached only once the listener presence matches.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The listener bit is added before the multiply by 31 and the item hash after it. For
        // parent hash 1, a listener set and item hash 2: (28629151 + 1) * 31 + 2 = 887503714, with
        // int overflow wrapping for larger values.
        int result = (super.hashCode() * 28629151 + (listener != null ? 1 : 0)) * 31;
        return result + (item != null ? item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FilterSearchViewHolderLegacy_{listener=" + listener + ", item=" + item + "}" + super.toString();
    }

    @Override
    public SearchHolder createNewHolder(ViewParent parent) {
        // Ignores the parent; each call returns a new SearchHolder.
        return new SearchHolder();
    }

    @Override
    public void handlePostBind(SearchHolder object, int position) {
        // After bind: fails if binding changed item or whether a listener is set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchHolder object, int position) {
        // Before bind: fails if a setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public SearchFilterLegacyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchFilterLegacyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchFilterLegacyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * String ids are routed through idWithSequence.
     */
    @Override
    public SearchFilterLegacyModel id(@Nullable CharSequence key) {
        return idWithSequence(key);
    }
}
