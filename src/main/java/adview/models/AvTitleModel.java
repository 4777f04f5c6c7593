/*
 * Epoxy model for a title row held in TitleModel.TitleHolder, adding chainable setters over
 * TitleModel for title, hint and icon resource ids and a TitleListener. Each attribute setter
 * calls onMutation, then writes through the matching base setter. addTo saves the model's state so
 * the pre- and post-bind checks can detect later changes. equals and hashCode cover the three ids
 * and whether a listener is present, and Epoxy compares those when it decides whether to rebind a
 * row.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for {@link TitleModel}.
 */
public class AvTitleModel extends TitleModel implements GeneratedModel<TitleModel.TitleHolder>, AvTitleModelBuilder {

    @Override
    public TitleHolder createNewHolder(ViewParent parent) {
        return new TitleHolder();
    }

    @Override
    public void handlePostBind(TitleHolder holder, int position) {
        // Fails with this message if hashCode differs from the value saved in addTo, meaning a
        // setter ran during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TitleHolder holder, int position) {
        // Runs the same check before binding, catching changes made between addTo and the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvTitleModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AvTitleModel hintRes(int hintRes) {
        // onMutation precedes the write, so a model already added to a controller cannot change
        // unnoticed; the other attribute setters follow the same order.
        this.onMutation();
        super.setHintTextRes(hintRes);
        return this;
    }

    @Override
    public AvTitleModel iconRes(int iconRes) {
        this.onMutation();
        super.setIconRes(iconRes);
        return this;
    }

    @Override
    public AvTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AvTitleModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AvTitleModel textId(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AvTitleModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AvTitleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AvTitleModel numericId(@Nullable Number... ids) {
        // Calls super.id directly, because id(Number[]) at the end delegates here and would
        // otherwise recurse.
        super.id(ids);
        return this;
    }

    @Override
    public AvTitleModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AvTitleModel listener(@Nullable TitleModel.TitleListener listener) {
        this.onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleModel.TitleHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AvTitleModel reset() {
        // All three resource ids go back to 0, which Android uses for no resource, and the
        // listener is dropped before the base reset.
        super.setTitleRes(0);
        super.setHintTextRes(0);
        super.setIconRes(0);
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public AvTitleModel show() {
        super.show();
        return this;
    }

    @Override
    public AvTitleModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AvTitleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AvTitleModel titleRes(int titleRes) {
        this.onMutation();
        super.setTitleRes(titleRes);
        return this;
    }

    @Override
    public void unbind(TitleModel.TitleHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saving the state after the base addTo lets onMutation and the bind checks detect any
        // later change.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AvTitleModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TitleModel that = (AvTitleModel) o;
            // Resource ids must match exactly, but listeners count only by presence, so swapping
            // one non-null listener for another keeps the models equal.
            return this.getTitleRes() != that.getTitleRes()? false : (this.getHintTextRes() != that.getHintTextRes()? false : (this.getIconRes() != that.getIconRes()? false : this.getListener() == null == (that.getListener() == null)));
        }
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, titleRes 2, hint and icon 0 and no listener, the steps
        // give 2, 62, 1922 and finally 59582.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + this.getTitleRes();
        result = 31 * result + this.getHintTextRes();
        result = 31 * result + this.getIconRes();
        result = 31 * result + (this.getListener() != null?1:0);
        return result;
    }

    @Override
    public String toString() {
        return "AVTitleModel_{title=" + this.getTitleRes() + ", hint=" + this.getHintTextRes() + ", icon=" + this.getIconRes() + ", listener=" + this.getListener() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleModel.TitleHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Both id overloads route through the named builder methods, which call the base id
     * themselves.
     */
    @Override
    public EpoxyModel<TitleModel.TitleHolder> id(@Nullable CharSequence id) {
        return this.textId(id);
    }

    @Override
    public EpoxyModel<TitleModel.TitleHolder> id(@Nullable Number[] ids) {
        return this.numericId(ids);
    }
}
