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
    @Override
    public AddressModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public AddressModel_ idFromSequence(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public AddressModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public AddressModel_ layout(int i) {
        super.layout(i);
        return this;
    }

    public AddressModel_ listener(@NonNull AddressModel.AddressListener listener) {
        // onMutation runs before the write so a change after adding to a controller is reported.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, AddressModel.AddressHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, AddressModel.AddressHolder holder) {
        super.onVisibilityStateChanged(i, holder);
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
    public AddressModel_ show(boolean z) {
        super.show(z);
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
        super.addTo(controller);
        // Runs after super.addTo so the debug check snapshots the state as added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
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
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AddressModel_{listener=" + this.listener + ", address=" + this.address + "}" + super.toString();
    }

    public AddressModel_ address(@NonNull PelleMexItem.Address address) {
        onMutation();
        // Marks the model as mutated before the button data is replaced.
        this.address = address;
        return this;
    }

    @Override
    public AddressModel.AddressHolder createNewHolder(ViewParent viewParent) {
        return new AddressModel.AddressHolder();
    }

    @Override
    public void handlePostBind(AddressModel.AddressHolder holder, int i) {
        // Throws if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AddressModel.AddressHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        // Routes through idFromSequence so both id entry points behave the same.
        return idFromSequence(charSequence);
    }

    @Override
    public AddressModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AddressModel_ id(long j) {
        super.id(j);
        return this;
    }
}
