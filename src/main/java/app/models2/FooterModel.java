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
    public FooterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FooterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FooterModel idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FooterModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FooterModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FooterModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FooterModel layout(int layoutRes) {
        super.layout(layoutRes);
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
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FooterInfoModel.FooterInfoHolder footerInfoHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, footerInfoHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FooterInfoModel.FooterInfoHolder footerInfoHolder) {
        super.onVisibilityStateChanged(visibilityState, footerInfoHolder);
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
    public FooterModel show(boolean show) {
        super.show(show);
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
    public void handlePostBind(FooterInfoModel.FooterInfoHolder footerInfoHolder, int position) {
        // Throws if the model was changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FooterInfoModel.FooterInfoHolder footerInfoHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idFromSequence(key);
    }

    @Override
    public FooterModel hide() {
        super.hide();
        return this;
    }
}
