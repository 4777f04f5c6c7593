/*
 * Adds chaining and Epoxy bookkeeping to CategoryModel. setSearchChips stores the category item
 * and setCallback stores the listener, while the id, layout, show, hide and span methods forward
 * to the base and return this. equals and hashCode feed Epoxy's diffing, so a row rebinds when its
 * category changes. addTo records the state as added, and handlePreBind and handlePostBind compare
 * against it around the bind call. createNewHolder supplies the holder each view is bound through.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a category row; each builder setter calls onMutation() before writing a field,
 * so a change made after the model was added to a controller is caught.
 */
public class CategoryModel_ extends CategoryModel implements GeneratedModel<CategoryModel.CategoryHolder>, ChipsModelBuilder {
    @Override
    public CategoryModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * idFromSequence and id(CharSequence) both reach the base id(key), so either entry point gives
     * the same id for a key.
     */
    @Override
    public CategoryModel_ idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoryModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CategoryModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CategoryModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CategoryModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CategoryModel_ setCallback(@NonNull CategoryListener selectListener) {
        onMutation();
        this.listener = selectListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CategoryHolder categoryHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, categoryHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CategoryHolder categoryHolder) {
        super.onVisibilityStateChanged(visibilityState, categoryHolder);
    }

    /**
     * Clears only the category and listener, then lets the base reset the shared Epoxy state; the
     * model can then be reused from scratch.
     */
    @Override
    public CategoryModel_ reset() {
        this.category = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public CategoryModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CategoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CategoryModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(CategoryHolder categoryHolder) {
        super.unbind(categoryHolder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state recorded for the pre- and post-bind checks is the
        // state as added.
        addWithDebugValidation(controller);
    }

    /**
     * Only a null or non-null listener counts toward equality, so a new callback instance on each
     * build does not force a rebind.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CategoryModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CategoryModel categoryModel2 = (CategoryModel_) obj;
        PelleMexItem.Category category = this.category;
        // A null category equals only a null one. A non-null one defers to
        // PelleMexItem.Category.equals, so that type's equals decides whether two rows match.
        if (category == null ? categoryModel2.category == null : category.equals(categoryModel2.category)) {
            return (this.listener == null) == (categoryModel2.listener == null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The category hash goes in before the *31 step and the listener flag is added after,
        // unlike ImagesModel_, where the flag comes first. For example, with super hash 1,
        // category hash 2 and a listener, (1*28629151 + 2)*31 + 1 = 887503744. Larger values wrap
        // silently as Java int arithmetic.
        int hashCode = ((super.hashCode() * 28629151) + (this.category != null ? this.category.hashCode() : 0)) * 31;
        return hashCode + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CategoryViewHolder_{category=" + this.category + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public CategoryModel_ setSearchChips(@NonNull PelleMexItem.Category category2) {
        onMutation();
        this.category = category2;
        return this;
    }

    @Override
    public CategoryHolder createNewHolder(ViewParent viewParent) {
        // Each call returns a new CategoryHolder, so no holder is shared between views.
        return new CategoryHolder();
    }

    @Override
    public void handlePostBind(CategoryHolder categoryHolder, int position) {
        // Runs after bind. It compares the model against the state recorded in addTo and fails
        // with this message if bind changed the category or whether a listener is set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CategoryHolder categoryHolder, int position) {
        // The same check before bind catches changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Delegates to idFromSequence, so this overload also returns this model, typed as
        // EpoxyModel.
        return idFromSequence(key);
    }

    @Override
    public CategoryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CategoryModel_ id(long id) {
        super.id(id);
        return this;
    }
}
