/*
 * Configures one big native-ad banner row for an Epoxy list. Callers chain setters for the banner
 * id, ad dependencies and UUID, and each setter calls onMutation before it writes its field. The
 * caller then adds the model to an EpoxyController, where addTo records the model's hash when
 * Epoxy debug validation is on. The pre- and post-bind hooks compare against that recorded hash,
 * so equals and hashCode must take in every configurable field, both margins included. reset
 * clears all of these fields so the instance can be reused.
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
 * The holder type parameter ties this model to BigNativeBannerHolder. The builder interface
 * supplies the chained setter signatures, and the overrides below narrow them to return this
 * class.
 */
public class BannerNativeBigViewHolder
        extends BigNativeBannerModel
        implements GeneratedModel<BigNativeBannerModel.BigNativeBannerHolder>, BannerNativeBigViewHolderBuilder {
    public BannerNativeBigViewHolder() {
        super();
    }

    @Override
    public BigNativeBannerModel.BigNativeBannerHolder createNewHolder(ViewParent parent) {
        // The parent is ignored here, and Epoxy attaches the holder to its inflated item view
        // after creating it.
        return new BigNativeBannerModel.BigNativeBannerHolder();
    }

    @Override
    public void handlePostBind(BigNativeBannerModel.BigNativeBannerHolder holder, int position) {
        // Runs after binding. If any field changed inside the bind call, the hash no longer
        // matches the one recorded in addTo, and Epoxy reports this message while debug validation
        // is on.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder epoxyViewHolder,
            BigNativeBannerModel.BigNativeBannerHolder holder,
            int position) {
        // The same check runs before binding, to catch changes made after addTo but before the row
        // is drawn.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BannerNativeBigViewHolder helper(@NonNull AdsDependencies helper) {
        // onMutation runs first so Epoxy can reject a write to a model already added to a
        // controller. If it throws, the field keeps its old value.
        this.onMutation();
        this.helper = helper;
        return this;
    }

    @Override
    public BannerNativeBigViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public BannerNativeBigViewHolder id(long id) {
        // Each id overload delegates to the base model, which turns its arguments into the long id
        // Epoxy uses to match rows across updates. The override only narrows the return type so
        // calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder ids(@Nullable Number... ids) {
        // ids reaches the base varargs id through super. Because of that, the id(Number[])
        // override at the end of the class, which calls ids, does not loop back into itself.
        super.id(ids);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            BigNativeBannerModel.BigNativeBannerHolder holder) {
        // Both visibility callbacks pass their arguments unchanged to the parent model.
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            BigNativeBannerModel.BigNativeBannerHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BannerNativeBigViewHolder reset() {
        // Both margins go back to 0 and the banner id, dependencies and UUID are nulled before the
        // base reset. This way a reused instance carries nothing from its previous row.
        super.setMarginTop(0);
        super.setMarginBottom(0);
        this.bannerID = null;
        this.helper = null;
        this.uuid = null;
        super.reset();
        return this;
    }

    @Override
    public BannerNativeBigViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public BannerNativeBigViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BannerNativeBigViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(BigNativeBannerModel.BigNativeBannerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public BannerNativeBigViewHolder uuid(@NonNull UUID uuid) {
        onMutation();
        this.uuid = uuid;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo attaches the model, and addWithDebugValidation then records the current
        // hash for the bind checks. Every setter call therefore belongs before this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannerNativeBigViewHolder)) {
            return false;
        }
        // The base comparison runs first, and the fields below are compared only between two
        // models of this class. A mismatch in any of them makes Epoxy treat the row as changed and
        // bind it again.
        if (!super.equals(o)) {
            return false;
        }
        BannerNativeBigViewHolder that = (BannerNativeBigViewHolder) o;
        if (getMarginTop() != that.getMarginTop()) {
            return false;
        }
        if (getMarginBottom() != that.getMarginBottom()) {
            return false;
        }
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
        // Worked example with parent hash 0, marginTop 8, marginBottom 16 and three null
        // references: the result steps through 8, 264, 8184, 253704 and ends at 7864824. Int
        // products wrap silently on overflow.
        result = 31 * result + getMarginTop();
        result = 31 * result + getMarginBottom();
        result = 31 * result + (bannerID != null ? bannerID.hashCode() : 0);
        result = 31 * result + (helper != null ? helper.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BannerZalrezoNativeBigViewHolder_{"
                + "marginTop="
                + getMarginTop()
                + ", marginBottom="
                + getMarginBottom()
                + ", bannerID="
                + bannerID
                + ", helper="
                + helper
                + ", uuid="
                + uuid
                + "}"
                + super.toString();
    }

    @Override
    public BannerNativeBigViewHolder bannerId(@NonNull String bannerId) {
        // Stores the banner id after the mutation check. equals and hashCode both read this field.
        this.onMutation();
        this.bannerID = bannerId;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // The array form of id is routed through ids, so both spellings reach the same base id
        // calculation.
        return this.ids(ids);
    }
}
