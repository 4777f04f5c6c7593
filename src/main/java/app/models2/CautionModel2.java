package app.models2;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a caution row bound straight to a View; its only state is the text resource id.
 */
public class CautionModel2 extends CautionModel implements GeneratedModel<View>, CautionModelBuilder {
    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CautionModel2)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CautionModel that = (CautionModel2)o;
            return this.getTextRes() == that.getTextRes();
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + this.getTextRes();
        return result;
    }

    @Override
    public CautionModel2 setCautionTextRes(int cautionTextRes) {
        this.onMutation();
        super.setTextRes(cautionTextRes);
        return this;
    }

    @Override
    public void handlePostBind(View object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, View object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CautionModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public CautionModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CautionModel2 id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public CautionModel2 idFromText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CautionModel2 id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CautionModel2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CautionModel2 id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CautionModel2 layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public String toString() {
        return "CautionViewHolder_{cautionText=" + this.getTextRes() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public CautionModel2 reset() {
        super.setTextRes(0);
        super.reset();
        return this;
    }

    @Override
    public CautionModel2 show() {
        super.show();
        return this;
    }

    @Override
    public CautionModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CautionModel2 spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return this.idFromText(key);
    }
}
