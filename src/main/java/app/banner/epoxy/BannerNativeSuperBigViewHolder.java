/*
 * Configures one super-big native-ad banner row for an Epoxy list. It carries a top and bottom
 * margin besides the banner id, ad dependencies and UUID. The setters call onMutation before each
 * write, and addTo records the model's hash. The pre- and post-bind hooks compare against that
 * hash while debug validation is on, so equals and hashCode have to include all five values. reset
 * returns every one of them to its default before the base reset.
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
 * Ties the model to SuperBigNativeBannerHolder and implements the matching builder interface. The
 * overrides return this class so setters can be chained.
 */
public class BannerNativeSuperBigViewHolder
        extends SuperBigNativeBannerModel
        implements GeneratedModel<SuperBigNativeBannerModel.SuperBigNativeBannerHolder>, BannerNativeSuperBigViewHolderBuilder {
    public BannerNativeSuperBigViewHolder() {
        super();
    }

    @Override
    public SuperBigNativeBannerModel.SuperBigNativeBannerHolder createNewHolder(
            ViewParent parent) {
        // The parent argument is not used. Epoxy hands the holder its item view after creation.
        return new SuperBigNativeBannerModel.SuperBigNativeBannerHolder();
    }

    @Override
    public void handlePostBind(SuperBigNativeBannerModel.SuperBigNativeBannerHolder holder, int position) {
        // A change made inside the bind call alters the hash recorded at addTo, and Epoxy then
        // reports this message when debug validation is enabled.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder epoxyViewHolder,
            SuperBigNativeBannerModel.SuperBigNativeBannerHolder holder,
            int position) {
        // Checked again before binding, to catch changes made after the model was added but before
        // it was bound.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BannerNativeSuperBigViewHolder helper(@NonNull AdsDependencies helper) {
        // The mutation check comes before the assignment, so a rejected write leaves the previous
        // dependencies in place.
        this.onMutation();
        this.helper = helper;
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder id(long id) {
        // The id overloads forward to the base model, which derives the long id Epoxy uses to pair
        // old and new rows. Only the return type is narrowed.
        super.id(id);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder ids(@Nullable Number... ids) {
        // ids reaches the base varargs id via super. The id(Number[]) override further down calls
        // ids without any recursion.
        super.id(ids);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            SuperBigNativeBannerModel.SuperBigNativeBannerHolder holder) {
        // Visibility callbacks pass through to the parent model untouched.
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            SuperBigNativeBannerModel.SuperBigNativeBannerHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BannerNativeSuperBigViewHolder reset() {
        // Margins reset to 0 and the three references to null before the base reset. A reused
        // instance then hashes and compares like a fresh one.
        super.setMarginTop(0);
        super.setMarginBottom(0);
        this.bannerID = null;
        this.helper = null;
        this.uuid = null;
        super.reset();
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BannerNativeSuperBigViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SuperBigNativeBannerModel.SuperBigNativeBannerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public BannerNativeSuperBigViewHolder uuid(@NonNull UUID uuid) {
        onMutation();
        this.uuid = uuid;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo attaches the model first, then addWithDebugValidation records the hash
        // that the bind hooks compare with. Setters belong before this call.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannerNativeSuperBigViewHolder)) {
            return false;
        }
        // After the base comparison, the margins are compared as ints and the references with
        // null-tolerant equals. Any difference makes Epoxy rebind the row.
        if (!super.equals(o)) {
            return false;
        }
        BannerNativeSuperBigViewHolder that = (BannerNativeSuperBigViewHolder) o;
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
        // Worked example with parent hash 1, both margins 0 and three null references: the steps
        // are 923521, 28629151 and 887503681, then overflow wraps the result to 1742810335,
        // -1807454463 and finally -196513505.
        result = 31 * result + getMarginTop();
        result = 31 * result + getMarginBottom();
        result = 31 * result + (bannerID != null ? bannerID.hashCode() : 0);
        result = 31 * result + (helper != null ? helper.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BannerZalrezoNativeSuperBigViewHolder_{"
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
    public BannerNativeSuperBigViewHolder bannerId(@NonNull String bannerId) {
        // Stores the banner id only after onMutation has accepted the change. This field takes
        // part in both equals and hashCode.
        this.onMutation();
        this.bannerID = bannerId;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // The array form of id is sent through ids, so both forms give the same base id.
        return this.ids(ids);
    }
}
