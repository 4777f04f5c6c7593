/*
 * Epoxy model of the advert form's address row, holding two attributes, listener and address, that
 * a controller fills through chained setters before adding the model. Each setter calls onMutation
 * first, and handlePreBind and handlePostBind check that the state saved in addTo is unchanged
 * around binding. Beyond the superclass's fields, equals and hashCode compare the address and only
 * whether a listener is present. Diffing therefore rebinds a row when its address changes, but not
 * when only the listener object is replaced. The other overrides call AddressModel and return this
 * typed as AddressModel_, so a chain keeps access to the setters.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import pellemex.PelleMexItem;

/**
 * Epoxy model for the address row of the advert form, in the form of the generated models beside it;
 * setters return this for chaining.
 */
public class AddressModel_ extends AddressModel implements GeneratedModel<AddressModel.AddressHolder> {
    /**
     * The id overloads, layout, show, hide and spanSizeOverride only delegate to the superclass
     * and narrow the return type.
     */
    @Override
    public AddressModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * This is a separate name because the single-CharSequence id override near the end must return
     * EpoxyModel; that override forwards here.
     */
    public AddressModel_ idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddressModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the write, so Epoxy can flag a change made to a model that was
     * already added to a controller.
     */
    public AddressModel_ listener(@NonNull AddressModel.AddressListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddressModel.AddressHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressModel.AddressHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public AddressModel_ reset() {
        // Clears listener and address before super.reset so no old values remain on reuse.
        this.listener = null;
        this.address = null;
        super.reset();
        return this;
    }

    @Override
    public AddressModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AddressModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddressModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(AddressModel.AddressHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // When debug validation is on, addWithDebugValidation saves the model's hash at add time,
        // and the pre-bind and post-bind checks compare against it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AddressModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AddressModel other = (AddressModel_) o;
        // The listener only counts by whether it is set.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        PelleMexItem.Address address = this.address;
        PelleMexItem.Address otherAddress = other.address;
        // address is compared by equals; null matches only null.
        if (address != null ? !address.equals(otherAddress) : otherAddress != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The listener flag adds 0 or 1 before the *31 step; address's hash, or 0 when null,
        // is added last.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        if (this.address != null) {
            i = this.address.hashCode();
        } else {
            i = 0;
        }
        // With super hash h, a listener set and a null address, this gives (h * 28629151 + 1) * 31
        // + 0, all in wrapping int arithmetic.
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The listener appears through its own toString, unlike in equals, where only its presence
        // counts.
        return "AddressModel_{listener=" + this.listener + ", address=" + this.address + "}" + super.toString();
    }

    /**
     * The address is compared by equals, so setting an equal new instance does not count as a
     * change when Epoxy diffs.
     */
    public AddressModel_ address(@NonNull PelleMexItem.Address address) {
        onMutation();
        this.address = address;
        return this;
    }

    @Override
    public AddressModel.AddressHolder createNewHolder(ViewParent viewParent) {
        // Each view gets a fresh holder; viewParent is not used.
        return new AddressModel.AddressHolder();
    }

    @Override
    public void handlePostBind(AddressModel.AddressHolder holder, int position) {
        // If a setter ran during bind, for example address called from a bind callback, the hash
        // differs from the one saved in addTo and Epoxy raises this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AddressModel.AddressHolder holder, int position) {
        // The same check runs just before binding and catches a setter called after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This forwards to idFromSequence, so the object returned is still this AddressModel_ even
     * though the declared type is EpoxyModel.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idFromSequence(key);
    }

    @Override
    public AddressModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AddressModel_ id(long id) {
        super.id(id);
        return this;
    }
}
