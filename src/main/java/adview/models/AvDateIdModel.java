/*
 * Epoxy model for an advert date row shown through a DateHolder, adding chainable setters over
 * AdvertDateIdModel that return this concrete type. It holds two attributes, the advert and the
 * flag set by hasInstallmentWithoutLabels, and both setters call onMutation before writing. addTo
 * stores the model's state, and the pre- and post-bind hooks compare hashCode against it, so a
 * change after adding is caught. equals and hashCode cover both attributes on top of the base
 * model, and reset returns them to null and false.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for {@link AdvertDateIdModel}.
 */
public class AvDateIdModel extends AdvertDateIdModel implements GeneratedModel<DateHolder>, AvDateIdModelBuilder {

    @Override
    public AvDateIdModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AvDateIdModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AvDateIdModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Calls super.id rather than this.id, because id(CharSequence) at the end delegates here and
     * would otherwise loop.
     */
    @Override
    public AvDateIdModel textId(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AvDateIdModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AvDateIdModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AvDateIdModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AvDateIdModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DateHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DateHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears this model's own attributes (advert null, flag false) before handing over to the base
     * reset.
     */
    @Override
    public AvDateIdModel reset() {
        this.advert = null;
        super.setFlagged(false);
        super.reset();
        return this;
    }

    @Override
    public AvDateIdModel show() {
        super.show();
        return this;
    }

    @Override
    public AvDateIdModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AvDateIdModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(DateHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so the state it saves is the one the bind checks and later
        // onMutation calls compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AvDateIdModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AdvertDateIdModel that = (AvDateIdModel) o;
            // Null-safe advert comparison: two null adverts match, while a null and a non-null
            // advert never do.
            if (this.advert != null ? !this.advert.equals(that.advert) : that.advert != null) {
                return false;
            } else {
                return this.getFlagged() == that.getFlagged();
            }
        }
    }

    @Override
    public int hashCode() {
        // Each attribute is folded in with a factor of 31; for a base hash of 0, a null advert and
        // the flag true, this gives 28629151*0+0 = 0, then 31*0+1 = 1.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (this.advert != null ? this.advert.hashCode() : 0);
        result = 31 * result + (this.getFlagged() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AVDateIdModel_{advert=" + this.advert + ", hasInstallmentWithoutLabels=" + this.getFlagged() + "}" + super.toString();
    }


    @Override
    public AvDateIdModel advert(@NonNull AdvertAV advert) {
        // onMutation runs before the write so that changing a model already added to a controller
        // is reported rather than silently altering a bound row.
        this.onMutation();
        this.advert = advert;
        return this;
    }

    @Override
    public DateHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder receives its view later, when Epoxy binds it.
        return new DateHolder();
    }

    @Override
    public void handlePostBind(DateHolder holder, int position) {
        // Fails with this message if hashCode no longer matches the value saved in addTo, meaning
        // an attribute changed during binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DateHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvDateIdModel hasInstallmentWithoutLabels(boolean hasInstallmentWithoutLabels) {
        this.onMutation();
        // The flag lives in the base class, so it is written through setFlagged and read back by
        // equals and hashCode through getFlagged.
        super.setFlagged(hasInstallmentWithoutLabels);
        return this;
    }

    @Override
    public EpoxyModel<DateHolder> id(@Nullable CharSequence id) {
        return textId(id);
    }
}
