/*
 * Concrete Epoxy model for the expand-parameters button, bound directly to a plain View rather
 * than a holder class. The listener and advertAv fields are written here, while the expanded flag
 * lives in ExpandParamsButtonModel. That flag is stored through setExpanded2 and read only through
 * isExpanded. Every setter calls onMutation first. equals and hashCode combine listener presence,
 * the flag and the advert, so toggling expansion or changing the advert makes Epoxy rebind the
 * button.
 */
package adview.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;

public class ExpandParamsViewHolderModel extends ExpandParamsButtonModel implements GeneratedModel<View>, ExpandParamsButtonModelBuilder {
    /**
     * The parent adds the model, then debug validation records the state checked before and after
     * binding.
     */
    @Override
    public void addTo(@androidx.annotation.NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Calls super.id directly, because id(CharSequence) below forwards to this method and this.id
     * would recurse.
     */
    @Override
    public ExpandParamsViewHolderModel idText(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel id(@Nullable java.lang.CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel id(@Nullable java.lang.CharSequence key1,
            @Nullable java.lang.CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel id(@Nullable java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * setExpanded meets the builder interface; after onMutation, the parent stores the flag
     * through setExpanded2.
     */
    @Override
    public ExpandParamsViewHolderModel setExpanded(boolean expanded) {
        onMutation();
        super.setExpanded2(expanded);
        return this;
    }

    /**
     * Returns the parent's flag; equals, hashCode and toString read expansion only through this
     * method.
     */
    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    /**
     * The builder name setAdvert writes the field advertAv, which equals and hashCode compare by
     * value.
     */
    @Override
    public ExpandParamsViewHolderModel setAdvert(@androidx.annotation.NonNull
            by.zalrezo.adview.ui.data.AdvertAV advert) {
        onMutation();
        this.advertAv = advert;
        return this;
    }

    /**
     * Reports, at this View's adapter position, a model changed during its own bind, such as a
     * toggle of the flag inside bind.
     */
    @Override
    public void handlePostBind(View object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports a model changed after addTo but before binding began.
     */
    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, View object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ExpandParamsViewHolderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Returns the model to defaults without onMutation: no listener, not expanded, no advert. The
     * parent reset runs last.
     */
    @Override
    public ExpandParamsViewHolderModel reset() {
        this.listener = null;
        super.setExpanded2(false);
        this.advertAv = null;
        super.reset();
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel show() {
        super.show();
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ExpandParamsViewHolderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        return "ExpandParamsViewHolder_{"
                + "listener=" + listener
                + ", isExpanded=" + isExpanded()
                + ", advertAv=" + advertAv
                + "}"
                + super.toString();
    }

    /**
     * Equal when the parent state matches, both or neither have a listener, the expanded flags
     * agree, and the adverts are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpandParamsViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExpandParamsViewHolderModel that = (ExpandParamsViewHolderModel) o;
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (isExpanded() != that.isExpanded()) {
            return false;
        }
        if (advertAv != null ? !advertAv.equals(that.advertAv) : that.advertAv != null) {
            return false;
        }
        return true;
    }

    /**
     * Each part is folded in with a factor of 31. With a parent hash of 0, a listener set,
     * expanded true and no advert: 0 + 1 = 1, 31 × 1 + 1 = 32, then 31 × 32 + 0 = 992.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = 28629151 * super.hashCode();
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (isExpanded() ? 1 : 0);
        result = 31 * result + (advertAv != null ? advertAv.hashCode() : 0);
        return result;
    }

    /**
     * The visibility and unbind overrides only forward to the parent for the bound View.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth, @androidx.annotation.NonNull View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            @androidx.annotation.NonNull View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(@androidx.annotation.NonNull View object) {
        super.unbind(object);
    }

    /**
     * Guarded by onMutation; since only presence is compared, a new non-null listener does not
     * change equality.
     */
    @Override
    public ExpandParamsViewHolderModel setListener(@androidx.annotation.NonNull
            ExpandParamsListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Single-key id goes through idText, so both names reach the same parent id call.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
        return idText(key);
    }
}
