/*
 * Wraps ErrorModel as an Epoxy list item. Its only state of its own is the error listener. Each
 * id, layout and visibility setter returns this type, so calls can chain. Setters that change
 * state call onMutation first, and addTo records the model's state once it joins a controller. The
 * pre-bind and post-bind hooks then compare the current state against that record. Equality and
 * hashing see only whether a listener is set, so replacing one listener with another does not make
 * the model differ.
 */
package app.filter.items;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchErrorModel extends ErrorModel implements GeneratedModel<ErrorModel.ErrorHolder>, SearchErrorModelBuilder {


    /**
     * Calls super.id rather than this.id, so the id(CharSequence) override at the end can route
     * here without looping.
     */
    @Override
    public SearchErrorModel idChained(@Nullable CharSequence idChained) {
        super.id(idChained);
        return this;
    }


    @Override
    public SearchErrorModel id(@Nullable CharSequence key, long id1) {
        super.id(key, id1);
        return this;
    }


    @Override
    public SearchErrorModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public SearchErrorModel id(@Nullable Number... key) {
        super.id(key);
        return this;
    }


    @Override
    public SearchErrorModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * onMutation runs before the field is written, so a change to a model that is already added to
     * a controller is caught before the field moves.
     */
    @Override
    public SearchErrorModel setListener(@NonNull ErrorModel.ErrorListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraTop, int extraBottom, ErrorModel.ErrorHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraTop, extraBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ErrorModel.ErrorHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears the listener, then lets the parent reset its own state. The same instance comes back
     * for chaining.
     */
    @Override
    public SearchErrorModel reset() {
        this.listener = null;
        super.reset();
        return this;
    }


    @Override
    public SearchErrorModel hide() {
        super.hide();
        return this;
    }


    @Override
    public SearchErrorModel show() {
        super.show();
        return this;
    }


    @Override
    public SearchErrorModel show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SearchErrorModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public SearchErrorModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public SearchErrorModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ErrorModel.ErrorHolder object) {
        super.unbind(object);
    }

    /**
     * The parent adds the model first. The second call then records its state, so handlePreBind
     * and handlePostBind can later detect a change made after adding.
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
        if (!(o instanceof SearchErrorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchErrorModel that = (SearchErrorModel) o;
        // Listeners are compared by presence only. Two models with different non-null listeners
        // are equal, so a new listener alone does not count as a change.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in 1 for a set listener and 0 otherwise, matching equals. With a parent hash of 2
        // and a listener, the result is 2 * 28629151 + 1 = 57258303, and larger inputs wrap around
        // in int arithmetic.
        result = 28629151 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public ErrorModel.ErrorHolder createNewHolder(ViewParent parent) {
        return new ErrorModel.ErrorHolder();
    }

    @Override
    public void handlePostBind(ErrorModel.ErrorHolder holder, int position) {
        // Checks the state recorded in addTo again after binding, and passes position along for
        // the failure report.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModels, ErrorModel.ErrorHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "SearchErrorViewHolder_{" +
                "listener=" + listener +
                "}" + super.toString();
    }

    /**
     * Satisfies the base id(CharSequence) signature by delegating to idChained, which returns this
     * type.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return idChained(id);
    }
}
