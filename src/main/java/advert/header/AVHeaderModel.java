/*
 * Epoxy model for the advert header row, with AdvertHeaderHolder as its view holder. Its chained
 * setters store the advert, analytics, listener and display flags. Each setter calls onMutation
 * before writing, so a change made after the model has joined an EpoxyController is rejected
 * before any field is touched. handlePreBind and handlePostBind then check that nothing changed
 * between adding and binding, or during binding. equals and hashCode cover every stored field and
 * flag, which is what Epoxy's diffing uses to decide whether the row must be rebound. Field
 * storage and the update helpers live in AdViewHeaderModel; this class wraps them in the builder
 * contract.
 */
package advert.header;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.AdViewVM;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.adview.ui.data.ServiceLabel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

public class AVHeaderModel extends AdViewHeaderModel implements GeneratedModel<AdvertHeaderHolder>, AVHeaderModelBuilder {

    /**
     * The visibility and unbind hooks only delegate to AdViewHeaderModel; they exist to fix the
     * view type to AdvertHeaderHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, AdvertHeaderHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AdvertHeaderHolder view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(AdvertHeaderHolder holder) {
        super.unbind(holder);
    }

    /**
     * The advert goes straight into the inherited field, while the flags, price and labels go
     * through update helpers. onMutation must stay first so that a rejected change leaves the
     * model untouched.
     */
    @Override
    public AVHeaderModel setAdvert(@NonNull AdvertAV advert) {
        onMutation();
        this.advert = advert;
        return this;
    }

    @Override
    public AVHeaderModel setBookingPrice(@Nullable String price) {
        onMutation();
        updateBookingPrice(price);
        return this;
    }

    @Override
    public AdvertHeaderHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new, empty holder.
        return new AdvertHeaderHolder();
    }

    @Override
    public void handlePostBind(AdvertHeaderHolder holder, int position) {
        // Runs after binding. The position lets the error name the row whose model changed inside
        // the bind call.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position
        );
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AdvertHeaderHolder holder, int position) {
        // Runs before binding and uses the same check as handlePostBind, so edits made while the
        // model sat in the controller are caught before any view is touched.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position
        );
    }

    @Override
    public AVHeaderModel hide() {
        super.hide();
        return this;
    }

    /**
     * Every id overload forwards to EpoxyModel and returns this, so ids can be chained with the
     * typed setters.
     */
    @Override
    public AVHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVHeaderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * The builder-interface name for a string key. It calls super.id(key) directly; calling the
     * id(CharSequence) override here would loop, because that override routes back to this method.
     */
    @Override
    public AVHeaderModel setId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AVHeaderModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AVHeaderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AVHeaderModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public AVHeaderModel setShowPrice(boolean showPrice) {
        onMutation();
        updateShowPrice(showPrice);
        return this;
    }

    @Override
    public AVHeaderModel setShowTime(boolean showTime) {
        onMutation();
        updateShowTime(showTime);
        return this;
    }

    @Override
    public AVHeaderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AVHeaderModel setListener(@NonNull AdViewHeaderModel.SoltaDexListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AVHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AVHeaderModel that = (AVHeaderModel) o;
        // Null-safe comparison: null matches only null; otherwise AdvertAV.equals decides. The
        // same pattern is used for analytics, price and labels.
        if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
            return false;
        }
        if (screenAnalytics != null ? !screenAnalytics.equals(that.screenAnalytics) : that.screenAnalytics != null) {
            return false;
        }
        if (isFavorite() != that.isFavorite()) {
            return false;
        }
        if (isShowPrice() != that.isShowPrice()) {
            return false;
        }
        if (isShowTime() != that.isShowTime()) {
            return false;
        }
        if (isNewFavoriteApiVersion() != that.isNewFavoriteApiVersion()) {
            return false;
        }
        if ((getBookingPrice() != null ? !getBookingPrice().equals(that.getBookingPrice()) : that.getBookingPrice() != null))
            return false;
        if (isShowFavorite() != that.isShowFavorite()) {
            return false;
        }
        if (isShowBookingCardPromo() != that.isShowBookingCardPromo()) {
            return false;
        }
        // Labels compare through List.equals, element by element in order.
        if ((getServiceLabels() != null ? !getServiceLabels().equals(that.getServiceLabels()) : that.getServiceLabels() != null)) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public AVHeaderModel reset() {
        advert = null;
        screenAnalytics = null;
        updateShowPrice(false);
        updateNewFavoriteApiVersion(false);
        updateFavorite(false);
        updateShowTime(false);
        updateBookingPrice(null);
        updateShowBookingCardPromo(false);
        updateShowFavorite(false);
        updateServiceLabels(null);
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public AVHeaderModel setScreenAnalytics(@NonNull AdViewVM.ScreenAnalytics screenAnalytics) {
        onMutation();
        this.screenAnalytics = screenAnalytics;
        return this;
    }

    @Override
    public AVHeaderModel setServiceLabels(@NonNull List<ServiceLabel> serviceLabels) {
        onMutation();
        updateServiceLabels(serviceLabels);
        return this;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (advert != null ? advert.hashCode() : 0);
        result = 31 * result + (screenAnalytics != null ? screenAnalytics.hashCode() : 0);
        result = 31 * result + (isFavorite() ? 1 : 0);
        result = 31 * result + (isShowPrice() ? 1 : 0);
        result = 31 * result + (isShowTime() ? 1 : 0);
        result = 31 * result + (isNewFavoriteApiVersion() ? 1 : 0);
        result = 31 * result + (getBookingPrice() != null ? getBookingPrice().hashCode() : 0);
        result = 31 * result + (isShowFavorite() ? 1 : 0);
        result = 31 * result + (isShowBookingCardPromo() ? 1 : 0);
        result = 31 * result + (getServiceLabels() != null ? getServiceLabels().hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public AVHeaderModel show() {
        super.show();
        return this;
    }

    @Override
    public AVHeaderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVHeaderModel setShowFavorite(boolean showFavorite) {
        onMutation();
        updateShowFavorite(showFavorite);
        return this;
    }

    @Override
    public AVHeaderModel setShowBookingCardPromo(boolean show) {
        onMutation();
        updateShowBookingCardPromo(show);
        return this;
    }

    @Override
    public AVHeaderModel setNewFavoriteApiVersion(boolean isNewFavoriteApiVersion) {
        onMutation();
        updateNewFavoriteApiVersion(isNewFavoriteApiVersion);
        return this;
    }

    @Override
    public AVHeaderModel setFavorite(boolean isFavorite) {
        onMutation();
        updateFavorite(isFavorite);
        return this;
    }

    @Override
    public AVHeaderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "AVHeaderModel_{" +
                "advert=" + advert +
                ", screenAnalytics=" + screenAnalytics +
                ", isFavorite=" + isFavorite() +
                ", showPrice=" + isShowPrice() +
                ", showTime=" + isShowTime() +
                ", isNewFavoriteApiVersion=" + isNewFavoriteApiVersion() +
                ", bookingPrice=" + getBookingPrice() +
                ", showFavorite=" + isShowFavorite() +
                ", showBookingAcmeCardPromo=" + isShowBookingCardPromo() +
                ", serviceLabels=" + getServiceLabels() +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public EpoxyModel<AdvertHeaderHolder> id(@Nullable CharSequence key) {
        return setId(key);
    }

}
