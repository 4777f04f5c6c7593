/*
 * Adapts SearchHistorySuggestModel into an Epoxy list item that holds a history suggestion and a
 * listener. Every id, layout and visibility setter returns this type for chaining. setSuggest and
 * setListener call onMutation before writing. addTo records the state once the model joins a
 * controller, and the bind hooks check that record before and after binding. Equality compares the
 * suggestion by value but the listener only by presence, so a new suggestion changes the model
 * while a new listener does not.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchHistorySuggesterModel extends SearchHistorySuggestModel implements GeneratedModel<SearchHistorySuggestModel.SearchHistorySuggestHolder>, SearchHistorySuggesterModelBuilder {


    /**
     * Goes through super.id, so the id(CharSequence) override at the end can call this method
     * without recursing.
     */
    @Override
    public SearchHistorySuggesterModel idChained(@Nullable CharSequence idChained) {
        super.id(idChained);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Same pattern as setSuggest: the mutation check comes before the write.
     */
    @Override
    public SearchHistorySuggesterModel setListener(@NonNull SearchHistorySuggestModel.SearchHistoryListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, SearchHistorySuggestModel.SearchHistorySuggestHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHistorySuggestModel.SearchHistorySuggestHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Nulls both of its own fields before the parent reset. Afterwards the model holds no
     * suggestion and no listener until the setters run again.
     */
    @Override
    public SearchHistorySuggesterModel reset() {
        this.suggest = null;
        this.listener = null;
        super.reset();
        return this;
    }


    @Override
    public SearchHistorySuggesterModel hide() {
        super.hide();
        return this;
    }


    @Override
    public SearchHistorySuggesterModel show() {
        super.show();
        return this;
    }


    @Override
    public SearchHistorySuggesterModel show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public SearchHistorySuggesterModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    /**
     * onMutation runs first, so a model already added to a controller is caught before the
     * suggestion changes. The argument reference is stored as given.
     */
    @Override
    public SearchHistorySuggesterModel setSuggest(@NonNull by.zalrezo.filter.data.SearchForm.SearchFormItem.History suggest) {
        onMutation();
        this.suggest = suggest;
        return this;
    }

    @Override
    public void unbind(SearchHistorySuggestModel.SearchHistorySuggestHolder object) {
        super.unbind(object);
    }

    /**
     * The parent adds the model, then its current state is recorded for the checks in
     * handlePreBind and handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistorySuggesterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchHistorySuggesterModel that = (SearchHistorySuggesterModel) o;
        // Null-safe value comparison: two null suggestions match, but one null and one set do not.
        if (suggest != null ? !suggest.equals(that.suggest) : that.suggest != null) {
            return false;
        }
        // Only whether a listener is present counts, not which listener it is.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a parent hash of 1, a suggestion hashing to 10 and a listener set, this gives 1 *
        // 28629151 + 10 = 28629161, then 28629161 * 31 + 1 = 887503992. Int overflow wraps
        // silently for larger values.
        result = 28629151 * result + (suggest != null ? suggest.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistorySuggesterViewHolder_{" +
                "suggest=" + suggest +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public SearchHistorySuggestModel.SearchHistorySuggestHolder createNewHolder(ViewParent parent) {
        // parent is not used; a fresh holder is made for each call.
        return new SearchHistorySuggestModel.SearchHistorySuggestHolder();
    }

    @Override
    public void handlePostBind(SearchHistorySuggestModel.SearchHistorySuggestHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, SearchHistorySuggestModel.SearchHistorySuggestHolder holder, int position) {
        // Fails if the state differs from the one recorded in addTo, for example when a setter was
        // called between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return idChained(id);
    }
}
