/*
 * Wraps PhoneViewHolder as an Epoxy model that a controller can add, bind, unbind and diff,
 * holding a ProfileFormItem.Phone value, a PhoneViewHolder.Listener and four optional lifecycle
 * callbacks. Each setter calls onMutation before storing its value and returns this, so a caller
 * chains setters and then calls addTo. addTo registers the model with debug validation, and the
 * pre-bind and post-bind hooks then check that its state has not changed since. equals and
 * hashCode cover the phone value but only whether each listener is set, and that is the state both
 * those checks and Epoxy's diffing compare.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PhoneViewHolder_ extends PhoneViewHolder
        implements GeneratedModel<PhoneViewHolder.ViewHolder>, PhoneViewHolderBuilder {

    /**
     * These four callback slots start null. Each is filled by its matching chainable method and
     * cleared by reset, and each is invoked only when it is non-null.
     */
    private OnModelBoundListener<PhoneViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PhoneViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PhoneViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PhoneViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {

        // The parent's addTo runs first, so the model is already in the controller when debug
        // validation records its state.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PhoneViewHolder.ViewHolder viewHolder,
            final int position) {
        // Runs before the view is bound, so a setter called after addTo is caught here. The
        // position goes into the failure message.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PhoneViewHolder.ViewHolder object, int position) {
        // The bound callback fires first, and then the state check runs again, so a change made
        // inside bind or inside the callback is also caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PhoneViewHolder_ onBind(
            OnModelBoundListener<PhoneViewHolder_, ViewHolder> listener
    ) {
        // onMutation runs before the field is written, so Epoxy's mutation check sees the model as
        // it was before this change.
        this.onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(final PhoneViewHolder.ViewHolder holder) {
        // The parent's unbind work finishes before the unbound callback is told, so the callback
        // runs last.
        super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
        onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public PhoneViewHolder_ onUnbind(
            OnModelUnboundListener<PhoneViewHolder_, ViewHolder> listener
    ) {
        this.onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final PhoneViewHolder.ViewHolder object) {
        // Unlike unbind, the callback here is notified before the parent handles the new
        // visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PhoneViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhoneViewHolder_, ViewHolder> listener) {
        this.onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, int
            visibleHeight, int visibleWidth, final PhoneViewHolder.ViewHolder object) {
        // The callback gets the same percentages and pixel sizes that are then passed on to the
        // parent.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PhoneViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PhoneViewHolder_, ViewHolder> listener) {
        this.onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PhoneViewHolder_ phone(ProfileFormItem.Phone phone) {
        // Phone is part of equals and hashCode, so a different value makes this model compare
        // unequal to the previous build's model.
        this.onMutation();
        this.phone = phone;
        return this;
    }

    /**
     * A plain getter that does no mutation check.
     */
    public ProfileFormItem.Phone phone() {
        return phone;
    }

    @Override
    public PhoneViewHolder_ listener(PhoneViewHolder.Listener listener) {
        // The listener counts in equals only as set or unset, so swapping one non-null listener
        // for another does not mark the model as changed.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    public PhoneViewHolder.Listener listener() {
        return listener;
    }

    @Override
    public PhoneViewHolder_ id(long id) {
        // Each id overload hands off to EpoxyModel and narrows the return type to
        // PhoneViewHolder_, so a chain can continue with phone and listener.
        super.id(id);
        return this;
    }

    @Override
    public PhoneViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhoneViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PhoneViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhoneViewHolder_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PhoneViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PhoneViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhoneViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback
    ) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public PhoneViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public PhoneViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhoneViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ViewHolder createNewHolder(android.view.ViewParent parent) {
        // The holder is built without using parent.
        return new ViewHolder();
    }

    @Override
    public PhoneViewHolder_ reset() {
        // Every field this class adds is nulled before the parent's reset runs, which leaves the
        // model empty and ready to be reused.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.phone = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and any other model class, so a SelectViewHolder_ never
        // equals this model.
        if (!(o instanceof PhoneViewHolder_)) {
            return false;
        }
        // The fields held by the parent class must match before this class's own fields are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        PhoneViewHolder_ that = (PhoneViewHolder_) o;
        // Listeners count only by presence, because lambdas use identity equality and a new lambda
        // on every build would otherwise make each model look changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // This comparison handles null: two null phones are equal, while one null and one set are
        // not.
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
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
        // Each flag adds 0 or 1 before the next multiply by 31. For example, with parent hash h
        // and only the bound listener set, the result is 31^6·h + 31^5, which is 887503681·h +
        // 28629151, wrapping silently on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The phone's own hashCode is used here, matching the phone.equals test in equals.
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (listener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The parent's toString is appended after the closing brace, so the id and layout details
        // follow the phone and listener.
        return "PhoneViewHolder_{"
                + "phone=" + phone
                + ", listener=" + listener
                + "}"
                + super.toString();
    }
}
