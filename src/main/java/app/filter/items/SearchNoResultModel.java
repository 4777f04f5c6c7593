/*
 * Adapts NoResultsModel into an Epoxy list item bound straight to a View, with no holder class and
 * no state of its own. Its setters only forward to the parent and return this type, so calls
 * chain. addTo records the model's state once it is added, and the bind hooks compare against that
 * record. Equality and hashing depend on the parent alone.
 */
package app.filter.items;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchNoResultModel extends NoResultsModel implements GeneratedModel<View>, SearchNoResultModelBuilder {


    @Override
    public void addTo(EpoxyController controller) {
        // Adding comes first. The state recorded right after is what the bind checks compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchNoResultModel)) {
            return false;
        }
        // With no fields of its own, the result rests wholly on the parent's equals once the type
        // matches.
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Scales the parent hash without adding anything. A parent hash of 3 gives 923521 * 3 =
        // 2770563, and a parent hash of 0 stays 0.
        result = 923521 * result;
        return result;
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(View holder, int position) {
        // Runs after binding to catch a change made during the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, View holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public SearchNoResultModel hide() {
        super.hide();
        return this;
    }


    @Override
    public SearchNoResultModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SearchNoResultModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    /**
     * Calls super.id directly, so id(CharSequence) at the end can route here without recursion.
     */
    @Override
    public SearchNoResultModel idChained(@Nullable CharSequence idChained) {
        super.id(idChained);
        return this;
    }


    @Override
    public SearchNoResultModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public SearchNoResultModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SearchNoResultModel id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    @Override
    public SearchNoResultModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public String toString() {
        return "SearchNoResultViewHolder_{" +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * There are no fields of its own to clear, so this only delegates and narrows the return type.
     */
    @Override
    public SearchNoResultModel reset() {
        super.reset();
        return this;
    }


    @Override
    public SearchNoResultModel show() {
        super.show();
        return this;
    }


    @Override
    public SearchNoResultModel show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SearchNoResultModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The base-type id(CharSequence) forwards to idChained, so both paths set the id the same way.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return idChained(id);
    }
}
