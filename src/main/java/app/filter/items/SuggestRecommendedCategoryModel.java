/*
 * Adapts RecommendedCategoryModel into an Epoxy list item that carries a recommended-category item
 * and a listener, set through setFilterId, setFilterItem and setFilterListener. Every setter
 * returns this type, and the two that set fields call onMutation before writing. addTo records the
 * state once the model is added, and the bind hooks check that record. Equality compares the item
 * by value and the listener only by presence, in the same order hashCode mixes them.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SuggestRecommendedCategoryModel extends RecommendedCategoryModel implements GeneratedModel<RecommendedCategoryModel.RecommendedCategoryHolder>, FilterModelBuilder {


    /**
     * Plays the role idChained has in the sibling models. It calls super.id, which lets
     * id(CharSequence) at the end delegate here without recursing.
     */
    @Override
    public SuggestRecommendedCategoryModel setFilterId(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    /**
     * The mutation check precedes the write, so changing the item after the model is added is
     * caught before the field changes.
     */
    @Override
    public SuggestRecommendedCategoryModel setFilterItem(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.RecommendedCategory item) {
        onMutation();
        this.item = item;
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Same order as setFilterItem. Any non-null listener counts the same for equality.
     */
    @Override
    public SuggestRecommendedCategoryModel setFilterListener(@NonNull RecommendedCategoryModel.RecommendedCategoryListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, RecommendedCategoryModel.RecommendedCategoryHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RecommendedCategoryModel.RecommendedCategoryHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears the listener and the item before the parent reset runs.
     */
    @Override
    public SuggestRecommendedCategoryModel reset() {
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel hide() {
        super.hide();
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel show() {
        super.show();
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public SuggestRecommendedCategoryModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(RecommendedCategoryModel.RecommendedCategoryHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds first. The state captured next is the baseline for handlePreBind and
        // handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestRecommendedCategoryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SuggestRecommendedCategoryModel that = (SuggestRecommendedCategoryModel) o;
        // A different non-null listener still compares equal; only null versus set matters.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // Null-safe value check: both null match, but one null does not.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The listener bit goes in before the item hash, mirroring equals. For example, a parent
        // hash of 1, a listener set and an item hash of 10 give 28629151 + 1 = 28629152, then
        // 28629152 * 31 + 10 = 887503722.
        result = 28629151 * result + (listener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuggestInRecommendedCategoryViewHolder_{" +
                "listener=" + listener +
                ", item=" + item +
                "}" + super.toString();
    }

    @Override
    public RecommendedCategoryModel.RecommendedCategoryHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call builds a fresh holder.
        return new RecommendedCategoryModel.RecommendedCategoryHolder();
    }

    @Override
    public void handlePostBind(RecommendedCategoryModel.RecommendedCategoryHolder holder, int position) {
        // Catches a change made during binding by comparing against the state recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, RecommendedCategoryModel.RecommendedCategoryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Routes the base id(CharSequence) through setFilterId, so both set the id the same way.
        return setFilterId(id);
    }
}
