/*
 * Epoxy list model for an input row, extending InputModel with an InputItem and an InputListener2.
 * Setting either one first calls onMutation, and every builder-style method returns this so calls
 * chain. equals and hashCode use the item and only whether a listener exists. Epoxy relies on them
 * to diff rows and to confirm in the bind hooks that nothing changed after addTo.
 */
package app.epoxy.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.InputModel.InputHolder;
import app.epoxy.models2.InputModel.InputListener2;

import by.zalrezo.settings.ui.base.data.InputItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class InputViewModel extends InputModel implements GeneratedModel<InputHolder>, InputViewModelBuilder {

    @Override
    public InputViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InputViewModel setIdentifier(@Nullable CharSequence key) {
        // This uses super.id directly, since id(CharSequence) at the bottom routes into this
        // method and calling it would recurse.
        super.id(key);
        return this;
    }

    @Override
    public InputViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InputViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
	public InputViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InputViewModel item(@NonNull InputItem item) {
        // The model is checked for mutation before the item is stored, so edits after adding to a
        // controller are caught up front.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public InputViewModel layout(int res) {
        super.layout(res);
        return this;
    }

    @Override
    public InputViewModel listener(@NonNull InputListener2 listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InputHolder inputViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, inputViewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InputHolder inputViewHolder) {
        super.onVisibilityStateChanged(visibilityState, inputViewHolder);
    }

    @Override
    public InputViewModel reset() {
        // Clearing these two fields before super.reset leaves a reused model with no stale input
        // item or listener.
        this.listener = null;
        this.item = null;
        super.reset();
        return this;
    }

    @Override
    public InputViewModel show() {
        super.show();
        return this;
    }

    @Override
    public InputViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InputViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Besides adding the model, addWithDebugValidation makes the later pre- and post-bind
        // checks possible.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
	public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InputViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InputViewModel that = (InputViewModel) o;
        // The listener is compared by presence only.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        // Items are compared by their equals; a pair of nulls is treated as equal.
        if (this.item == null ? that.item != null : !this.item.equals(that.item)) {
            return false;
        }
        return true;
    }

    @Override
	public int hashCode() {
        // Worked value: base hash 1, listener set and item hash 0 gives (28629151 + 1) * 31 =
        // 887503712. Overflow for large base hashes wraps without error.
        int result = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        int i = 0;
        if (this.item != null) {
            i = this.item.hashCode();
        }
        return result + i;
    }

    @Override
	public String toString() {
        return "InputViewHolder_{listener=" + this.listener + ", item=" + this.item + "}" + super.toString();
    }

    @Override
    public void unbind(InputHolder inputViewHolder) {
        super.unbind(inputViewHolder);
    }

    @Override
    public InputHolder createNewHolder(ViewParent viewParent) {
        // A new InputHolder is returned for every call, and the view parent plays no part.
        return new InputHolder();
    }

    @Override
    public void handlePostBind(InputHolder inputViewHolder, int position) {
        // After bind, the check fails if the model's state no longer matches the state at addTo,
        // naming the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, InputHolder inputViewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InputViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public InputViewModel id(long id) {
        super.id(id);
        return this;
    }

    // Routes the base model's id(CharSequence) to the builder method.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // The base id(CharSequence) is satisfied by delegating to setIdentifier, which returns
        // this model.
        return setIdentifier(key);
    }
}
