package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the footer; the listener is its only field.
 */
public class FooterModel extends FooterInfoModel implements GeneratedModel<FooterInfoModel.FooterInfoHolder>, FooterBuilder {
    @Override
    public FooterModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public FooterModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public FooterModel idFromSequence(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public FooterModel id(@Nullable CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public FooterModel id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public FooterModel id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public FooterModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public FooterModel listener(@NonNull FooterInfoModel.FooterListener footerListener) {
        // onMutation runs first so a change made after the model was added is detected.
        onMutation();
        this.listener = footerListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, FooterInfoModel.FooterInfoHolder footerInfoHolder) {
        super.onVisibilityChanged(f, f2, i, i2, footerInfoHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, FooterInfoModel.FooterInfoHolder footerInfoHolder) {
        super.onVisibilityStateChanged(i, footerInfoHolder);
    }

    @Override
    public FooterModel reset() {
        // Clears the listener before super.reset so a reused model holds no old callback.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public FooterModel show() {
        super.show();
        return this;
    }

    @Override
    public FooterModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public FooterModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(FooterInfoModel.FooterInfoHolder footerInfoHolder) {
        super.unbind(footerInfoHolder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so the validation records the added state.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FooterInfoModel other = (FooterModel) o;
        // The listener only counts by whether it is set.
        return (this.listener == null) == (other.listener == null);
    }

    @Override
    public int hashCode() {
        // The listener contributes 0 or 1, matching equals.
        return (super.hashCode() * 28629151) + (this.listener != null ? 1 : 0);
    }

    @Override
    public FooterInfoModel.FooterInfoHolder createNewHolder(ViewParent viewParent) {
        return new FooterInfoModel.FooterInfoHolder();
    }

    @Override
    public String toString() {
        return "FooterViewHolder_{listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(FooterInfoModel.FooterInfoHolder footerInfoHolder, int i) {
        // Throws if the model was changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FooterInfoModel.FooterInfoHolder footerInfoHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        return idFromSequence(charSequence);
    }

    @Override
    public FooterModel hide() {
        super.hide();
        return this;
    }
}
