/*
 * Epoxy model for one ad link row. It holds a url, creates its AVAdLinkViewHolder, and its chained
 * setters return this typed model so builder calls compose. The url goes through onMutation before
 * it is stored. After the model is added to a collector, the base checks before and after bind
 * compare its current state with the state recorded at add time. That comparison relies on equals
 * and hashCode, so they must cover the url.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the ad link item.
 */
public class AVAdLinkModel extends AVAdLinkModelBase implements GeneratedModel<AVAdLinkViewHolder>, AVAdLinkModelBuilder {

    /**
     * Each id overload forwards to the base id logic and returns this typed model, so chained
     * calls keep access to setUrl without casts.
     */
    @Override
    public AVAdLinkModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AVAdLinkModel id(@Nullable CharSequence key, @Nullable CharSequence... keyFormatArgs) {
        super.id(key, keyFormatArgs);
        return this;
    }

    @Override
    public AVAdLinkModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AVAdLinkModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, AVAdLinkViewHolder avAdLinkViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, avAdLinkViewHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AVAdLinkViewHolder avAdLinkViewHolder) {
        super.onVisibilityStateChanged(visibilityState, avAdLinkViewHolder);
    }

    /**
     * Clears url before the base reset, so a reused model starts from the null default that the
     * builder documents.
     */
    @Override
    public AVAdLinkModel reset() {
        this.url = null;
        super.reset();
        return this;
    }

    @Override
    public AVAdLinkModel show() {
        super.show();
        return this;
    }

    @Override
    public AVAdLinkModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVAdLinkModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(AVAdLinkViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public AVAdLinkModel setUrl(@NonNull String url) {
        // onMutation runs before the write, so the base class checks this change before the new
        // url is stored.
        onMutation();
        this.url = url;
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.p_2 modelCollector) {
        // super.addTo puts the model into the collector. addWithDebugValidation then records its
        // state as the baseline that handlePreBind and handlePostBind compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AVAdLinkModel)) return false;
        if (!super.equals(o)) return false;
        AVAdLinkModel that = (AVAdLinkModel) o;
        // Two null urls count as equal, and a null url never equals a non-null one.
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int _result = super.hashCode() * 28629151;
        // Example: base hash 2 with a null url gives 2 * 28629151 = 57258302. A url adds its own
        // hash, and int overflow wraps silently.
        _result = _result + (url != null ? url.hashCode() : 0);
        return _result;
    }

    @Override
    public AVAdLinkViewHolder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder each time and ignores the parent.
        return new AVAdLinkViewHolder();
    }

    @Override
    public String toString() {
        return "AVAdLinkModel_{"
                + "url=" + url
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(AVAdLinkViewHolder holder, int position) {
        // Throws if url or base state differs from what was recorded at add time, because the
        // model was changed inside the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              AVAdLinkViewHolder holder, int position) {
        // Runs before binding and catches changes made after the model was added but before this
        // position was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }




    @Override
    public AVAdLinkModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AVAdLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVAdLinkModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AVAdLinkModel idSelf(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    // The base id(CharSequence) goes through idSelf so it returns this model.
    @Override
    public EpoxyModel<AVAdLinkViewHolder> id(@Nullable CharSequence key) {
        return idSelf(key);
    }
}
