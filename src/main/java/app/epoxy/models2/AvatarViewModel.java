/*
 * Epoxy list model for an avatar row, built on AvatarModel. The item and listener setters call
 * onMutation, store the value and return this so calls can chain. The id, layout, show, hide and
 * span overrides only narrow the return type to this class. equals and hashCode cover the item and
 * whether a listener is set. Epoxy uses them to diff rows and, through addTo and the bind hooks,
 * to detect state that changed after the model was added to a controller.
 */
package app.epoxy.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.AvatarModel.AvatarClickListener;
import app.epoxy.models2.AvatarModel.AvatarHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import form.AvatarItem;

public class AvatarViewModel extends AvatarModel implements GeneratedModel<AvatarHolder>, AvatarViewModelBuilder {

    @Override
    public AvatarViewModel setIdentifier(@Nullable CharSequence key) {
        // This calls super.id rather than id(key), because id(CharSequence) at the end of the
        // class forwards here and would otherwise loop.
        super.id(key);
        return this;
    }

    @Override
    public AvatarViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AvatarViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
	public AvatarViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AvatarViewModel item(@NonNull AvatarItem item) {
        // onMutation runs before the field is written, so a change to a model already added to a
        // controller is caught before its state differs.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public AvatarViewModel layout(int res) {
        super.layout(res);
        return this;
    }

    @Override
    public AvatarViewModel listener(@NonNull AvatarClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AvatarHolder avatarHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, avatarHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AvatarHolder avatarHolder) {
        super.onVisibilityStateChanged(visibilityState, avatarHolder);
    }

    @Override
    public AvatarViewModel reset() {
        // The fields this class owns are cleared before the base reset, so a reused model carries
        // no item or listener from earlier use.
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }

    @Override
    public AvatarViewModel show() {
        super.show();
        return this;
    }

    @Override
    public AvatarViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AvatarViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(AvatarHolder avatarHolder) {
        super.unbind(avatarHolder);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo places the model in the controller. addWithDebugValidation then lets the
        // bind hooks compare later state with the state at this point.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
	public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvatarViewModel that = (AvatarViewModel) o;
        // The listener is compared by presence only.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        // Items are compared with their own equals. Two null items match; null and non-null do
        // not.
        if (this.item == null ? that.item != null : !this.item.equals(that.item)) {
            return false;
        }
        return true;
    }

    @Override
	public int hashCode() {
        // The listener adds only 0 or 1, matching equals. Example: base hash 1 with a listener and
        // no item gives (28629151 + 1) * 31 = 887503712, plus 0. Larger values wrap silently in
        // int arithmetic.
        int result = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        int i = 0;
        if (this.item != null) {
            i = this.item.hashCode();
        }
        return result + i;
    }

    @Override
	public String toString() {
        // This lists the listener and item, then appends the base model's own string.
        return "AvatarViewHolder_{listener=" + this.listener + ", item=" + this.item + "}" + super.toString();
    }

    @Override
    public AvatarHolder createNewHolder(ViewParent viewParent) {
        // The view parent is not used; each call returns a new, empty holder.
        return new AvatarHolder();
    }

    @Override
    public void handlePostBind(AvatarHolder avatarHolder, int position) {
        // This runs after bind. If the model's state differs from when it was added, the check
        // fails and reports this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, AvatarHolder avatarHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AvatarViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AvatarViewModel id(long id) {
        super.id(id);
        return this;
    }

    // Routes the base model's id(CharSequence) to the builder method.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // The declared return type is EpoxyModel, but the object returned is this same model, so a
        // caller can cast it back to keep chaining.
        return setIdentifier(key);
    }
}
