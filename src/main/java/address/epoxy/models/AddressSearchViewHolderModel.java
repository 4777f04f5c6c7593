/*
 * Epoxy model for the address search row, holding a query, a progress flag and a listener on top
 * of a base class that holds the view logic. Every setter returns this so calls can chain, and the
 * three data setters call onMutation first so that edits made after the model is added to a
 * controller are reported. equals and hashCode cover the query, the progress flag and whether a
 * listener is set. The pre- and post-bind hooks check that this hash has not moved since the model
 * was added, so all setters must run before the model goes into the controller.
 */
package address.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelCollector;

@SuppressWarnings({"StringBufferReplaceableByString", "EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
public class AddressSearchViewHolderModel extends AddressSearchViewHolderModel_ implements GeneratedModel<AddressSearchViewHolderModel_.Holder>, AddressSearchModelBuilder {




@Override
    public AddressSearchViewHolderModel show() {
        super.show();
        return this;
    }
    @Override
    public AddressSearchViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }
    @Override
    public AddressSearchViewHolderModel hide() {
        super.hide();
        return this;
    }
    @Override
    public AddressSearchViewHolderModel id(long id) {
        super.id(id);
        return this;
    }
    @Override
    public AddressSearchViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
    // The CharSequence id overload routes through id2, so both set the same key id, but its
    // declared return type is the wider EpoxyModel.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return id2(key);
}
    @Override
    public AddressSearchViewHolderModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
    @Override
    public AddressSearchViewHolderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
    @Override
    public AddressSearchViewHolderModel id(@Nullable Number... idPart2) {
        super.id(idPart2);
        return this;
    }
    @Override
    public AddressSearchViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    // id2 is the builder interface's text id setter; it calls the base id(CharSequence) through
    // super rather than the override above, so the two methods do not recurse.
    @Override public AddressSearchViewHolderModel id2(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AddressSearchViewHolderModel query(@Nullable String query) {
        // onMutation runs before the change, so a model that is already in a controller is flagged
        // before its query moves.
        this.onMutation();
        super.setQuery(query);
        return this;
    }


    @Override
    public AddressSearchViewHolderModel showProgress(boolean showProgress) {
        onMutation();
        super.setShowProgress(showProgress);
        return this;
    }

    // Only whether a listener is set counts in equals and hashCode, so swapping one non-null
    // listener for another leaves the model equal.
    @Override
    public AddressSearchViewHolderModel listener(@NonNull AddressSearchViewHolderModel_.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddressSearchViewHolderModel_.Holder holder) {

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
}

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressSearchViewHolderModel_.Holder holder) {

        super.onVisibilityStateChanged(visibilityState, holder);
    }
    @Override
    public AddressSearchViewHolderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AddressSearchViewHolderModel reset() {
        // Clears this class's own fields before the base reset, so a reused instance starts with
        // no query, no progress and no listener.
        setQuery(null);
        setShowProgress(false);
        listener = null;
        super.reset();
        return this;
    }




    @Override
    public void unbind(AddressSearchViewHolderModel_.Holder holder) {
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
        // Accepts this class or a subclass, and base-class state must match before this class's
        // fields are compared.
        if (!(o instanceof AddressSearchViewHolderModel)) return false;
        if (!super.equals(o)) return false;

        AddressSearchViewHolderModel that = (AddressSearchViewHolderModel) o;

        // Null-safe query comparison: two null queries match, but a null and a non-null query do
        // not.
        if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
            return false;
        }
        if (getShowProgress() != that.getShowProgress()) {
            return false;
        }
        // Listeners match when both are null or both are set, whatever the instance; two models
        // with different lambdas but the same query and flag are equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Worked example: with no query, progress shown and a listener set, the result is h*31^5,
        // then 31 times that plus 1, then 31 times that plus 1, giving h*31^7 + 32 in wrapping int
        // arithmetic.
        result = result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + (getShowProgress() ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then appends the base class string.
        return "AddressSearchViewHolder_{"
                + "query=" + getQuery()
                + ", showProgress=" + getShowProgress()
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

@Override
    public AddressSearchViewHolderModel_.Holder createNewHolder(ViewParent parent)
        {
            // Ignores the parent and returns a new holder on each call.
            return new AddressSearchViewHolderModel_.Holder();
        }
@Override public void handlePostBind(AddressSearchViewHolderModel_.Holder holder, int lastChangedProperty)
        {
            // Runs after binding and fails with this message if the model's hash changed since it
            // was added; lastChangedProperty goes in the position argument.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", lastChangedProperty);
        }

@Override public void handlePreBind(EpoxyViewHolder p, AddressSearchViewHolderModel_.Holder holder, int position)
        {
            // Runs before binding with the adapter position, catching edits made between adding
            // the model and binding it.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
}
