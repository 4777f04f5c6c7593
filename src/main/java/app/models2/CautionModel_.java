/*
 * Adds chaining and Epoxy bookkeeping to CautionModel. setCautionTextRes stores the resource
 * through the base setter, and the id, layout, show, hide and span methods forward to the base and
 * return this. equals and hashCode read the resource back through getTextRes, so two rows differ
 * only when that id or the base state differs. addTo records the state as added, and handlePreBind
 * and handlePostBind check it is unchanged around bind.
 */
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
public class CautionModel_ extends CautionModel implements GeneratedModel<View>, CautionModelBuilder {
    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state the later bind checks compare against is the one as
        // added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CautionModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CautionModel that = (CautionModel_)o;
            // Resource ids are compared as ints, so two models pointing at the same string
            // resource are equal whatever text it resolves to.
            return this.getTextRes() == that.getTextRes();
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The resource id is added after the *28629151 step, with no further *31. For example,
        // super hash 2 and resource 5 give 2*28629151 + 5 = 57258307, and larger values wrap as
        // Java int arithmetic.
        result = 28629151 * result + this.getTextRes();
        return result;
    }

    @Override
    public CautionModel_ setCautionTextRes(int cautionTextRes) {
        // onMutation runs before the base setter writes, so a change after the model was added to
        // a controller is reported.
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
        // Checks before bind that nothing changed since addTo, and handlePostBind repeats the
        // check after bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CautionModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CautionModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CautionModel_ id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public CautionModel_ idFromText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CautionModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CautionModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CautionModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CautionModel_ layout(int layoutRes) {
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
    public CautionModel_ reset() {
        // Writes 0 through the base setter, without onMutation, before super.reset, so a reused
        // model does not keep the last caution resource.
        super.setTextRes(0);
        super.reset();
        return this;
    }

    @Override
    public CautionModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CautionModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CautionModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // Delegates to idFromText, so both text-id entry points set the id the same way and return
        // this model.
        return this.idFromText(key);
    }
}
