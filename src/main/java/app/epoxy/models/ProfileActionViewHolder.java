/*
 * Turns ProfileActionModel into a chainable Epoxy model carrying a listener and a profile id. The
 * setters for those two fields call onMutation before storing, reset clears both, and the id,
 * layout, show and hide overrides return this model. addTo registers the model with debug
 * validation, and the pre- and post-bind hooks then confirm its state is unchanged. equals and
 * hashCode compare profileId by value but the listener only by presence.
 */
package app.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ProfileActionViewHolder extends ProfileActionModel implements GeneratedModel<ProfileActionModel.ProfileActionHolder>, ProfileActionModelBuilder {
    @Override
    public ProfileActionViewHolder idText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileActionViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfileActionViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ProfileActionViewHolder id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfileActionViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProfileActionViewHolder listener(@NonNull ProfileActionModel.ProfileActionListener listener) {
        // onMutation comes before the assignment so Epoxy's validation can reject a change to a
        // model already handed to a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileActionModel.ProfileActionHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProfileActionModel.ProfileActionHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ProfileActionViewHolder profileId(@NonNull String profileId) {
        // Follows the same order as listener: signal the mutation, then store. The builder marks
        // profileId NonNull, while reset sets it to null.
        onMutation();
        this.profileId = profileId;
        return this;
    }

    @Override
    public ProfileActionViewHolder reset() {
        // Both fields are nulled before super.reset() so a reused model starts without the
        // previous listener or profile id.
        listener = null;
        profileId = null;
        super.reset();
        return this;
    }

    @Override
    public ProfileActionViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public ProfileActionViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfileActionViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ProfileActionModel.ProfileActionHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the model's state at add time for the bind hooks to check.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfileActionViewHolder)) return false;
        if (!super.equals(o)) return false;
        ProfileActionViewHolder that = (ProfileActionViewHolder) o;

        // A new listener object does not break equality, so Epoxy's diff will not rebind just
        // because a fresh listener was supplied. profileId must match by equals, or both must be
        // null.
        if ((listener == null) != (that.listener == null)) return false;
        if (profileId != null ? !profileId.equals(that.profileId) : that.profileId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The listener adds 1 if set, else 0, matching equals. For example, a super hash of 1, no
        // listener and profileId "a" (hash 97) give 28629151 * 31 + 97 = 887503778.
        int result = (super.hashCode() * 28629151 + (listener != null ? 1 : 0)) * 31;
        return result + (profileId != null ? profileId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProfileActionViewHolder_{" +
                "listener=" + listener +
                ", profileId=" + profileId +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eventBuilder, ProfileActionModel.ProfileActionHolder holder, int position) {
        // Fails with this message if the model changed after being added but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ProfileActionModel.ProfileActionHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ProfileActionViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public ProfileActionViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileActionViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfileActionHolder createNewHolder(ViewParent parent) {
        // Ignores the parent and builds a new holder on each call.
        return new ProfileActionHolder();
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return idText(id);
    }
}
