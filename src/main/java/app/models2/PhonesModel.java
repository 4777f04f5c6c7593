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
    public PhonesModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public PhonesModel idFromSequence(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public PhonesModel id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public PhonesModel layout(int i) {
        super.layout(i);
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
    public void onVisibilityChanged(float f, float f2, int i, int i2, PhonesModelBase.Holder holder) {
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, PhonesModelBase.Holder holder) {
        super.onVisibilityStateChanged(i, holder);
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
    public PhonesModel show(boolean z) {
        super.show(z);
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
    public void handlePostBind(PhonesModelBase.Holder holder, int i) {
        // Throws if the model was changed while binding; the message names the step at which the
        // change happened.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PhonesModelBase.Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        // The one-argument CharSequence id goes through idFromSequence so the builder and the
        // Epoxy signature share one path.
        return idFromSequence(charSequence);
    }

    @Override
    public PhonesModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PhonesModel id(long j) {
        super.id(j);
        return this;
    }
}
