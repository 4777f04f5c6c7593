/*
 * Epoxy model for a multi-region row bound to a plain View. Its one value is a title resource id,
 * which is stored through the base class accessors rather than a field of this class. The setter
 * calls onMutation before storing, and reset writes 0. When the model is added, its state is
 * recorded. The checks before and after bind compare against that record, so equals and hashCode
 * include the title resource.
 */
package adview.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the multi-region item.
 */
public class MultiRegionModel extends MultiRegionModelBase implements GeneratedModel<View>, MultiRegionModelBuilder {

    @Override
    public MultiRegionModel show(boolean show) {
        // The show and spanSizeOverride overrides return this typed model so chained calls can
        // continue.
        super.show(show);
        return this;
    }

    @Override
    public MultiRegionModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.p_2 modelCollector) {
        // super.addTo places the model. addWithDebugValidation then records the state that the
        // bind checks compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MultiRegionModel)) return false;
        if (!super.equals(o)) return false;
        MultiRegionModel that = (MultiRegionModel) o;
        // Resource ids are plain ints, so they are compared by value.
        if (getMultiregionTitleRes() != that.getMultiregionTitleRes()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int _result = super.hashCode() * 28629151;
        // Example: base hash 0 and title resource 7 give 0 * 28629151 + 7 = 7. Large values wrap
        // on overflow.
        _result = _result + getMultiregionTitleRes();
        return _result;
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
    }

    @Override
    public void handlePostBind(View view, int position) {
        // Throws if the title resource or base state changed while binding this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, View view,
                              int position) {
        // Throws if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }




    @Override
    public MultiRegionModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads delegate to the base and return this model so setMultiregionTitleRes can
     * follow in a chain.
     */
    @Override
    public MultiRegionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MultiRegionModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MultiRegionModel idSelf(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MultiRegionModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MultiRegionModel id(@Nullable CharSequence key, @Nullable CharSequence... keyFormatArgs) {
        super.id(key, keyFormatArgs);
        return this;
    }

    @Override
    public MultiRegionModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public String toString() {
        return "MultiRegionViewHolder_{"
                + "multiregionTitleRes=" + getMultiregionTitleRes()
                + "}"
                + super.toString();
    }

    @Override
    public MultiRegionModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public MultiRegionModel setMultiregionTitleRes(int multiregionTitleRes) {
        // The mutation check runs before the base setter stores the new resource id.
        onMutation();
        super.setMultiregionTitleResValue(multiregionTitleRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MultiRegionModel reset() {
        // 0 is the value this model resets to. It is stored through the same base setter used by
        // setMultiregionTitleRes.
        super.setMultiregionTitleResValue(0);
        super.reset();
        return this;
    }

    @Override
    public MultiRegionModel show() {
        super.show();
        return this;
    }

    // The base id(CharSequence) goes through idSelf so it returns this model.
    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key) {
        return idSelf(key);
    }
}
