/*
 * Adapts SelectedCategoryModel into an Epoxy list item that holds a chips item and a listener.
 * Each id, layout and visibility setter returns this type, so calls chain. setItem and setListener
 * call onMutation before writing, and addTo records the state once the model joins a controller.
 * The bind hooks fail if that state has changed since. A replaced listener is not seen as a
 * change.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the selected category chips; equality compares the item and listener
 * presence, so a new item triggers a rebind.
 */
public class SuggestSelectedCategoryModel extends SelectedCategoryModel implements GeneratedModel<SelectedCategoryModel.SelectedCategoryHolder>, SuggestSelectedCategoryModelBuilder {


    /**
     * Calls super.id, so id(CharSequence) at the end can delegate here without recursing.
     */
    @Override
    public SuggestSelectedCategoryModel idChained(@Nullable CharSequence idChained) {
        super.id(idChained);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    /**
     * onMutation comes first, so a model already added is caught before the item changes. The item
     * reference is stored as given.
     */
    @Override
    public SuggestSelectedCategoryModel setItem(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.ChipsItem item) {
        onMutation();
        this.item = item;
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Same mutation check as setItem, run before the listener is written.
     */
    @Override
    public SuggestSelectedCategoryModel setListener(@NonNull SelectedCategoryModel.SelectedCategoryListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, SelectedCategoryModel.SelectedCategoryHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SelectedCategoryModel.SelectedCategoryHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears the item and the listener, then runs the parent reset. Until setItem runs again the
     * item is null, and equals treats it as unset.
     */
    @Override
    public SuggestSelectedCategoryModel reset() {
        this.item = null;
        this.listener = null;
        super.reset();
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel hide() {
        super.hide();
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel show() {
        super.show();
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public SuggestSelectedCategoryModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SelectedCategoryModel.SelectedCategoryHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adding happens first, then the state is recorded as the baseline the bind checks use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestSelectedCategoryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SuggestSelectedCategoryModel that = (SuggestSelectedCategoryModel) o;
        // Both null counts as equal; otherwise item.equals decides.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The item and the listener bit are hashed, matching equals.
        result = 28629151 * result;
        // Worked example: a parent hash of 0, an item hash of 10 and a listener set give 0, then 0
        // * 31 + 10 = 10, then 10 * 31 + 1 = 311. Larger values wrap in int arithmetic.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuggestInSelectedCategoryViewHolder_{" +
                "item=" + item +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public SelectedCategoryModel.SelectedCategoryHolder createNewHolder(ViewParent parent) {
        // parent is not used; a new holder is made for each call.
        return new SelectedCategoryModel.SelectedCategoryHolder();
    }

    @Override
    public void handlePostBind(SelectedCategoryModel.SelectedCategoryHolder holder, int position) {
        // Runs after binding and fails if the bind call itself changed the state recorded in
        // addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, SelectedCategoryModel.SelectedCategoryHolder holder, int position) {
        // Fails when a setter ran between adding to the controller and binding, because the state
        // no longer matches the one recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // The base-type id(CharSequence) goes through idChained, so both set the id the same way.
        return idChained(id);
    }
}
