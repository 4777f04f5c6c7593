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
 * Epoxy model for the apply button row; setters return this for chaining through
 * ApplyButtonBuilder.
 */
public class ApplyButtonModel_ extends ApplyButtonModel implements GeneratedModel<ApplyButtonModel.ApplyButtonHolder>, ApplyButtonBuilder {
    @Override
    public ApplyButtonModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public ApplyButtonModel_ idFromSequence(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public ApplyButtonModel_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public ApplyButtonModel_ listener(@NonNull ApplyButtonModel.ApplyButtonListener applyButtonListener) {
        // onMutation runs before the write so a change after adding to a controller is reported.
        onMutation();
        this.listener = applyButtonListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ApplyButtonModel.ApplyButtonHolder applyButtonHolder) {
        super.onVisibilityChanged(f, f2, i, i2, applyButtonHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, ApplyButtonModel.ApplyButtonHolder applyButtonHolder) {
        super.onVisibilityStateChanged(i, applyButtonHolder);
    }

    @Override
    public ApplyButtonModel_ reset() {
        // Clears listener and applyButton before super.reset so no old values remain on reuse.
        this.listener = null;
        this.applyButton = null;
        super.reset();
        return this;
    }

    @Override
    public ApplyButtonModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ApplyButtonModel_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public ApplyButtonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ApplyButtonModel.ApplyButtonHolder applyButtonHolder) {
        super.unbind(applyButtonHolder);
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
        if (!(o instanceof ApplyButtonModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ApplyButtonModel other = (ApplyButtonModel_) o;
        // The listener only counts by whether it is set.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        PelleMexItem.ApplyButton applyButton = this.applyButton;
        PelleMexItem.ApplyButton otherApplyButton = other.applyButton;
        // applyButton is compared by equals; null matches only null.
        if (applyButton != null ? !applyButton.equals(otherApplyButton) : otherApplyButton != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The listener flag adds 0 or 1 before the *31 step; applyButton's hash, or 0 when null,
        // is added last.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        if (this.applyButton != null) {
            i = this.applyButton.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ApplyButtonViewHolder_{listener=" + this.listener + ", applyButton=" + this.applyButton + "}" + super.toString();
    }

    @Override
    public ApplyButtonModel_ applyButton(@NonNull PelleMexItem.ApplyButton applyButton) {
        onMutation();
        // Marks the model as mutated before the button data is replaced.
        this.applyButton = applyButton;
        return this;
    }

    @Override
    public ApplyButtonModel.ApplyButtonHolder createNewHolder(ViewParent viewParent) {
        return new ApplyButtonModel.ApplyButtonHolder();
    }

    @Override
    public void handlePostBind(ApplyButtonModel.ApplyButtonHolder applyButtonHolder, int i) {
        // Throws if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ApplyButtonModel.ApplyButtonHolder applyButtonHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        // Routes through idFromSequence so both id entry points behave the same.
        return idFromSequence(charSequence);
    }

    @Override
    public ApplyButtonModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ApplyButtonModel_ id(long j) {
        super.id(j);
        return this;
    }
}
