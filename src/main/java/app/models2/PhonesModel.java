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
 * Epoxy model for the phones row; each setter returns this so calls can be chained through the
 * PhonesBuilder interface.
 */
public class PhonesModel extends PhonesModelBase implements GeneratedModel<PhonesModelBase.Holder>, PhonesBuilder {
    @Override
    public PhonesModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PhonesModel idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhonesModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhonesModel listener(@NonNull PhonesModelBase.PhonesListener phonesListener) {
        // onMutation comes before the field write so that changing a model already added to a
        // controller is caught before its state moves.
        onMutation();
        this.listener = phonesListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PhonesModelBase.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PhonesModelBase.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public PhonesModel phones(@NonNull PelleMexItem.Phones phones) {
        onMutation();
        this.phones = phones;
        return this;
    }

    @Override
    public PhonesModel reset() {
        // Fields are cleared before super.reset so a reused model carries no listener or phones
        // from its last use.
        this.listener = null;
        this.phones = null;
        super.reset();
        return this;
    }

    @Override
    public PhonesModel show() {
        super.show();
        return this;
    }

    @Override
    public PhonesModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhonesModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(PhonesModelBase.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the debug check records the state the model had at the moment
        // it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhonesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PhonesModelBase other = (PhonesModel) o;
        // The listener only counts by whether it is set.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        PelleMexItem.Phones phones = this.phones;
        PelleMexItem.Phones otherPhones = other.phones;
        if (phones != null ? !phones.equals(otherPhones) : otherPhones != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The listener adds only 0 or 1, matching equals, which compares the listener only by
        // whether it is set.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        if (this.phones != null) {
            i = this.phones.hashCode();
        } else {
            i = 0;
        }
        // A null phones value adds 0, so an unset model hashes the same as the base part times the
        // multipliers.
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "PhonesViewHolder_{listener=" + this.listener + ", phones=" + this.phones + "}" + super.toString();
    }

    @Override
    public PhonesModelBase.Holder createNewHolder(ViewParent viewParent) {
        return new PhonesModelBase.Holder();
    }

    @Override
    public void handlePostBind(PhonesModelBase.Holder holder, int position) {
        // Throws if the model was changed while binding; the message names the step at which the
        // change happened.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PhonesModelBase.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // The one-argument CharSequence id goes through idFromSequence so the builder and the
        // Epoxy signature share one path.
        return idFromSequence(key);
    }

    @Override
    public PhonesModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PhonesModel id(long id) {
        super.id(id);
        return this;
    }
}
