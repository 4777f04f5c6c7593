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
    public ApplyButtonModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ApplyButtonModel_ idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ApplyButtonModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ApplyButtonModel_ layout(int layoutRes) {
        super.layout(layoutRes);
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
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ApplyButtonModel.ApplyButtonHolder applyButtonHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, applyButtonHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ApplyButtonModel.ApplyButtonHolder applyButtonHolder) {
        super.onVisibilityStateChanged(visibilityState, applyButtonHolder);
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
    public ApplyButtonModel_ show(boolean show) {
        super.show(show);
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
    public void handlePostBind(ApplyButtonModel.ApplyButtonHolder applyButtonHolder, int position) {
        // Throws if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ApplyButtonModel.ApplyButtonHolder applyButtonHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Routes through idFromSequence so both id entry points behave the same.
        return idFromSequence(key);
    }

    @Override
    public ApplyButtonModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ApplyButtonModel_ id(long id) {
        super.id(id);
        return this;
    }
}
