/*
 * Holds one listener on top of FooterErrorViewModelBase and describes a row for an Epoxy list.
 * Setters and id methods forward to the base and return this typed as the subclass, so calls can
 * be chained from FooterErrorViewModelBuilder. addTo records the model for debug validation, and
 * the pre-bind and post-bind hooks then check that its hash has not changed, so fields must be set
 * before the model is added. equals and hashCode see only whether a listener is set, so for the
 * listener the validation only notices a change between null and non-null.
 */
package app.epoxy.models3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FooterErrorViewModel extends FooterErrorViewModelBase implements GeneratedModel<View>, FooterErrorViewModelBuilder {
    @Override
    public FooterErrorViewModel show() {
        super.show();
        return this;
    }

    @Override
    public FooterErrorViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FooterErrorViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the state at add time, which handlePreBind and handlePostBind later compare
        // against.
        addWithDebugValidation(holder);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof FooterErrorViewModel)) return false;
        if (!super.equals(o)) return false;
       FooterErrorViewModelBase that = (FooterErrorViewModel) o;
        // Only null versus non-null is compared, so two models holding different listener
        // instances are equal, and replacing one non-null listener with another is not seen as a
        // change by diffing or by the bind checks.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Example: a parent hash of 2 with a listener set gives 2 * 28629151 + 1 = 57258303; int
        // multiplication wraps on overflow.
        result = 28629151 * result + (listener != null ? 1 : 0);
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
        // Throws through the library if the hash differs from the one recorded in addTo, naming
        // the bind call as where the change happened.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, View object, int position)
    {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FooterErrorViewModel hide()
    {
        super.hide();
        return this;
    }

    @Override
    public FooterErrorViewModel id(long id)
    {
        super.id(id);
        return this;
    }


    @Override
    public FooterErrorViewModel id(long id, long id2)
    {
        super.id(id, id2);
        return this;
    }


    @Override
    public FooterErrorViewModel idByKey(@Nullable CharSequence key)
    {
        // Calls super.id directly, because this.id(key) would dispatch to the override at the
        // bottom of the class, which calls back here without end.
        super.id(key);
        return this;
    }


    @Override
    public FooterErrorViewModel id(@Nullable CharSequence key, long id2)
    {
        super.id(key, id2);
        return this;
    }


    @Override
    public FooterErrorViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2)
    {
        super.id(key1, key2);
        return this;
    }

    @Override
    public String toString() {
        return "FooterErrorViewHolder_" + "{"
                + "listener=" + listener
                + "}" + super.toString();
    }


    @Override
    public FooterErrorViewModel id(@Nullable Number... otherIds)
    {
        super.id(otherIds);
        return this;
    }


    @Override
    public FooterErrorViewModel layout(int layoutRes)
    {
        super.layout(layoutRes);
        return this;
    }



    @Override
    public FooterErrorViewModel setListener(@NonNull FooterErrorViewModelBase.OnMutationListener listener)
    {
        // onMutation runs before the field is assigned, so the library can reject a change to a
        // model it has already taken in before any state is altered.
        onMutation();
        this.listener = listener;
        return this;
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
    public FooterErrorViewModel reset() {
        // Clears the listener before delegating, so a reset model compares and hashes as one
        // without a listener.
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Routes the library's id(CharSequence) through idByKey, so both names set the same
        // key-based id.
        return idByKey(key);
    }
}
