/*
 * Configures one square native-ad banner row for an Epoxy list through three fields: the banner
 * id, ad dependencies and UUID. Each field is written by a setter that calls onMutation before
 * storing its value. Once addTo records the model's hash, the pre- and post-bind hooks compare
 * against it, so hashCode and equals must cover every field. No margins are kept, reset or
 * compared here.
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
 * Binds this model to SquareNativeBannerHolder. The overrides narrow the builder's return types to
 * this class so setters can be chained.
 */
public class BannerNativeSquareViewHolder
        extends SquareNativeBannerModel
        implements GeneratedModel<SquareNativeBannerModel.SquareNativeBannerHolder>, BannerNativeSquareViewHolderBuilder {
    public BannerNativeSquareViewHolder() {
        super();
    }

    @Override
    public BannerNativeSquareViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder id(long id) {
        // Each id overload hands its arguments to the base model, which derives the long id Epoxy
        // uses to match rows. Only the return type changes here.
        super.id(id);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder ids(@Nullable Number... ids) {
        // ids calls the base varargs id through super. The id(Number[]) override at the end of the
        // class can therefore call ids without recursing.
        super.id(ids);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            SquareNativeBannerModel.SquareNativeBannerHolder holder) {
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         SquareNativeBannerModel.SquareNativeBannerHolder holder) {
        // Visibility state changes go unchanged to the parent model.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BannerNativeSquareViewHolder reset() {
        // Nulls the three fields before the base reset, so a recycled instance starts with no
        // banner id, dependencies or UUID.
        this.bannerID = null;
        this.helper = null;
        this.uuid = null;
        super.reset();
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BannerNativeSquareViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SquareNativeBannerModel.SquareNativeBannerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public BannerNativeSquareViewHolder uuid(@NonNull UUID uuid) {
        onMutation();
        this.uuid = uuid;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the hash right after the base attach, so any setter
        // called later fails the bind-time check.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannerNativeSquareViewHolder)) {
            return false;
        }
        // A different base state, such as id or layout, ends the comparison early. Otherwise the
        // three fields decide whether Epoxy rebinds the row.
        if (!super.equals(o)) {
            return false;
        }
        BannerNativeSquareViewHolder that = (BannerNativeSquareViewHolder) o;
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
        // Worked example with parent hash 1 and all three references null: the steps are 923521,
        // 28629151 and 887503681, and the last multiplication wraps to 1742810335.
        result = 31 * result + (bannerID != null ? bannerID.hashCode() : 0);
        result = 31 * result + (helper != null ? helper.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BannerZalrezoNativeSquareViewHolder_{"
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
    public BannerNativeSquareViewHolder bannerId(@NonNull String bannerId) {
        // onMutation precedes the write, so a change after adding to a controller is rejected
        // before bannerID moves.
        this.onMutation();
        this.bannerID = bannerId;
        return this;
    }

    @Override
    public SquareNativeBannerModel.SquareNativeBannerHolder createNewHolder(ViewParent parent) {
        // The parent is unused, and Epoxy attaches the holder to the inflated view afterwards.
        return new SquareNativeBannerModel.SquareNativeBannerHolder();
    }

    @Override
    public void handlePostBind(SquareNativeBannerHolder holder, int position) {
        // After binding, the current hash is compared with the one recorded in addTo. A change
        // made during bind raises this message when debug validation is on.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder epoxyViewHolder,
            SquareNativeBannerModel.SquareNativeBannerHolder holder,
            int position) {
        // The same hash check runs before binding, to catch edits made between addTo and the bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BannerNativeSquareViewHolder helper(@NonNull AdsDependencies helper) {
        // Sets the ad dependencies after the mutation check. Because equals compares this
        // reference with equals, a new but equal object does not force a rebind.
        this.onMutation();
        this.helper = helper;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // The array form of id funnels through ids into the base id calculation.
        return this.ids(ids);
    }
}
