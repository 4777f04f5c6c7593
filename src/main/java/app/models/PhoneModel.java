/*
 * Epoxy list model for a phone row holding a FormItem.Phone and a listener, with setters that
 * return this typed model for chaining. The phone and listener setters call onMutation before
 * writing. addTo records the added state, which the pre- and post-bind hooks verify. equals and
 * hashCode compare the phone by value but the listener only by whether it is set, so only a
 * changed phone makes the diff treat the row as changed.
 */
package app.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import settings.contact.form.FormItem;

public class PhoneModel extends PhoneModel_ implements GeneratedModel<PhoneModel_.PhoneHolder>, PhoneModelBuilder {

    /**
     * Like every id overload here, this passes through to the base model and returns this, so
     * chained calls keep the PhoneModel type.
     */
    @Override
    public PhoneModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PhoneModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhoneModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PhoneModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PhoneModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhoneModel phone(@NonNull FormItem.Phone phone) {
        // Must precede the write, because onMutation rejects changes to a model already added to a
        // controller.
        onMutation();
        this.phone = phone;
        return this;
    }

    @Override
    public PhoneModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhoneModel listener(@NonNull PhoneModel_.PhoneListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PhoneModel_.PhoneHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PhoneModel_.PhoneHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public PhoneModel reset() {
        // Clears listener and phone before the base reset.
        listener = null;
        phone = null;
        super.reset();
        return this;
    }

    @Override
    public PhoneModel show() {
        super.show();
        return this;
    }

    @Override
    public PhoneModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhoneModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash state that the bind hooks later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PhoneModel)) return false;
        if (!super.equals(o)) return false;
        PhoneModel that = (PhoneModel) o;
        // The listener counts only by whether it is set, so swapping in a new listener object
        // leaves the models equal.
        if ((this.listener == null) != (that.listener == null))
            return false;
        // phone is compared by its own equals, with two nulls treated as a match.
        if (this.phone != null ? !this.phone.equals(that.phone) : that.phone != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (listener != null ? 1 : 0);
        // phone adds its hash, or 0 when null, keeping hashCode consistent with equals.
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the phone under the label item, followed by the base model's text.
        return "PhoneViewHolder_{" +
                "listener=" + listener +
                ", item=" + phone +
                "}" + super.toString();
    }

    @Override
    public void unbind(PhoneModel_.PhoneHolder holder) {
        super.unbind(holder);
    }

    @Override
    public PhoneModel_.PhoneHolder createNewHolder(ViewParent parent) {
        // A new holder for each call; the parent is not consulted.
        return new PhoneModel_.PhoneHolder();
    }

    @Override
    public void handlePostBind(PhoneModel_.PhoneHolder holder, int position) {
        // Fails with the bind position if a setter ran while this model was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, PhoneModel_.PhoneHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PhoneModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PhoneModel id(long id) {
        super.id(id);
        return this;
    }
}
