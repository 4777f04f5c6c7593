/*
 * Epoxy model for one address row, carrying a CheckedValue and a listener on top of a base class
 * that holds the view logic. Setters return this so calls can chain. The value and listener
 * setters call onMutation first, so changes made after the model is added to a controller are
 * reported. equals and hashCode use the value and whether a listener is set. The bind hooks
 * compare the current hash with the hash the model had when it was added, so every setter must run
 * before the model is added.
 */
package address.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.ui.data.CheckedValue;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelCollector;

@SuppressWarnings({"StringBufferReplaceableByString", "EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
public class AddressViewHolderModel extends AddressViewHolderModel_ implements GeneratedModel<AddressViewHolderModel_.Holder>, AddressModelBuilder {




    @Override
    public AddressViewHolderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
}
    @Override
    public AddressViewHolderModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
    @Override
    public AddressViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
    // ids is the builder interface's numeric id setter and passes the array to the base
    // id(Number...); the id(Number...) override at the end routes back here.
    @Override
    public AddressViewHolderModel ids(@Nullable Number... ints) {
        super.id(ints);
        return this;
    }
    @Override
    public AddressViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public AddressViewHolderModel value(@NonNull CheckedValue<?> value) {
        // onMutation runs before the write, so a model already in a controller is flagged before
        // its value changes.
        this.onMutation();
        this.value = value;
        return this;
    }


    @Override
    public AddressViewHolderModel listener(@NonNull AddressViewHolderModel_.Listener listener) {
        // Only whether a listener is set takes part in equals and hashCode, so replacing the
        // listener with another non-null one does not change the model's equality.
        onMutation();
        this.listener = listener;
        return this;
    }
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddressViewHolderModel_.Holder holder) {

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
}

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressViewHolderModel_.Holder holder) {

        super.onVisibilityStateChanged(visibilityState, holder);
    }
    @Override
    public AddressViewHolderModel show() {
        super.show();
        return this;
    }
    @Override
    public AddressViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }
    @Override
    public AddressViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AddressViewHolderModel reset() {
        // Clears value and listener before the base reset, so a reused instance holds neither.
        this.value = null;
        this.listener = null;
        super.reset();
        return this;
    }




    @Override
    public void unbind(AddressViewHolderModel_.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {

    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
}
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddressViewHolderModel)) return false;
        if (!super.equals(o)) return false;

        AddressViewHolderModel that = (AddressViewHolderModel) o;

        // The value comparison is null-safe and relies on CheckedValue.equals; a null value only
        // matches another null value.
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        // Listener identity is ignored: any two set listeners compare equal, so a new listener
        // alone does not make the model differ.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Example: with value hash v and a listener set, the result is h*31^5 + v, then 31 times
        // that plus 1, which is h*31^6 + 31v + 1 in wrapping int arithmetic.
        result = result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddressViewHolder_{"
                + "value=" + value
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

@Override
    public AddressViewHolderModel_.Holder createNewHolder(ViewParent parent)
        {
            // Ignores the parent and returns a new holder on each call.
            return new AddressViewHolderModel_.Holder();
        }
@Override public void handlePostBind(AddressViewHolderModel_.Holder holder, int lastChangedProperty)
        {
            // After binding, fails with this message if the hash moved since the model was added;
            // lastChangedProperty goes in the position argument.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", lastChangedProperty);
        }

@Override public void handlePreBind(EpoxyViewHolder p, AddressViewHolderModel_.Holder holder, int position)
        {
            // Before binding, fails if the model was edited after being added; the adapter
            // position is passed along with the message.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }

    @Override
    public AddressViewHolderModel hide() {
        super.hide();
        return this;
    }
    @Override
    public AddressViewHolderModel id(long id) {
        super.id(id);
        return this;
    }
    @Override
    public AddressViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
    @Override
    public EpoxyModel id(@Nullable Number... numbers) {
        // The varargs Number overload routes through ids, so both set the same id, but the return
        // type is widened to EpoxyModel.
        return ids(numbers);
    }
}
