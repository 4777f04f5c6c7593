/*
 * Configures one slider banner row for an Epoxy list from a banner id, ad dependencies and UUID.
 * Each of these is set through a setter that calls onMutation first. addTo records the model's
 * hash, and the pre- and post-bind hooks compare the current hash against it. For that reason
 * equals and hashCode must include all three fields. reset clears them before the base reset so
 * the instance can be reused.
 */
package app.banner.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.ModelCollector;

import app.ads2.AdsDependencies;

import java.util.UUID;

/**
 * Binds the model to SlidersBannerHolder and implements SlidersViewHolderBuilder. The overrides
 * narrow return types to this class so setters chain.
 */
public class SlidersViewHolder
        extends SlidersBannerModel
        implements GeneratedModel<SlidersBannerModel.SlidersBannerHolder>, SlidersViewHolderBuilder {
    public SlidersViewHolder() {
        super();
    }

    @Override
    public SlidersViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public SlidersViewHolder id(long id) {
        // The id overloads forward to the base model, which derives the long id Epoxy uses to
        // match rows across list updates.
        super.id(id);
        return this;
    }

    @Override
    public SlidersViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SlidersViewHolder id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SlidersViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SlidersViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SlidersViewHolder ids(@Nullable Number... ids) {
        // ids calls the base varargs id through super. The id(Number[]) override near the end of
        // the class can therefore call ids without recursing.
        super.id(ids);
        return this;
    }

    @Override
    public SlidersViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            SlidersBannerModel.SlidersBannerHolder holder) {
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         SlidersBannerModel.SlidersBannerHolder holder) {
        // The visibility state passes straight to the parent model.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SlidersViewHolder reset() {
        // Clears the banner id, dependencies and UUID before the base reset, so a recycled slider
        // row keeps none of its previous values.
        this.bannerID = null;
        this.helper = null;
        this.uuid = null;
        super.reset();
        return this;
    }

    @Override
    public SlidersViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public SlidersViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SlidersViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SlidersBannerModel.SlidersBannerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public SlidersViewHolder uuid(@NonNull UUID uuid) {
        onMutation();
        this.uuid = uuid;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash right after the base attach. Any setter used after this point trips the
        // bind-time validation.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SlidersViewHolder)) {
            return false;
        }
        // The base comparison settles id and layout differences first. The three fields below then
        // decide whether Epoxy sees the row as changed.
        if (!super.equals(o)) {
            return false;
        }
        SlidersViewHolder that = (SlidersViewHolder) o;
        if (bannerID != null ? !bannerID.equals(that.bannerID) : that.bannerID != null) {
            return false;
        }
        if (helper != null ? !helper.equals(that.helper) : that.helper != null) {
            return false;
        }
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // scale the parent hash before mixing in this model's fields
        int result = super.hashCode() * 31 * 31 * 31 * 31;
        // Worked example with parent hash 0 and null helper and UUID: the result is 961 times the
        // banner id's hash, because that hash is multiplied by 31 twice.
        result = 31 * result + (bannerID != null ? bannerID.hashCode() : 0);
        result = 31 * result + (helper != null ? helper.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SlidersViewHolder_{"
                + "bannerID="
                + bannerID
                + ", helper="
                + helper
                + ", uuid="
                + uuid
                + "}"
                + super.toString();
    }

    @Override
    public SlidersViewHolder bannerId(@NonNull String bannerId) {
        // onMutation runs before the assignment, so a change after adding is rejected while the
        // old id is still stored.
        this.onMutation();
        this.bannerID = bannerId;
        return this;
    }

    @Override
    public SlidersBannerModel.SlidersBannerHolder createNewHolder(ViewParent parent) {
        // The parent view goes unused, and Epoxy attaches the holder to its view after creating
        // it.
        return new SlidersBannerModel.SlidersBannerHolder();
    }

    @Override
    public void handlePostBind(SlidersBannerHolder holder, int position) {
        // Compares the hash after binding with the one recorded in addTo, and reports this message
        // if the bind changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder epoxyViewHolder,
            SlidersBannerModel.SlidersBannerHolder holder,
            int position) {
        // The pre-bind check catches edits made between addTo and the moment the row is bound.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SlidersViewHolder helper(@NonNull AdsDependencies helper) {
        // Sets the ad dependencies after the mutation check. equals compares this reference with
        // equals, not by identity.
        this.onMutation();
        this.helper = helper;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // The array form of id is routed through ids into the base id calculation.
        return this.ids(ids);
    }
}
