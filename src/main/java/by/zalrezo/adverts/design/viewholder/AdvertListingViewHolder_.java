/*
 * Epoxy model for one listing advert that holds its display values (advert, listener, top padding,
 * style and ribbon decorator) and four optional lifecycle callbacks on top of
 * AdvertListingViewHolder. Every setter calls onMutation() before writing, which lets Epoxy detect
 * changes made after the model was added. addTo records the state, and the pre-bind and post-bind
 * hooks check that it has not changed since. equals and hashCode compare the data values but only
 * whether each callback or listener is present. reset() returns every value to its empty default
 * before resetting the base model.
 */
package by.zalrezo.adverts.design.viewholder;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AdvertListingViewHolder_ extends AdvertListingViewHolder implements GeneratedModel<AdvertListingViewHolder.AdvertHighlightViewHolder>, AdvertListingViewHolderBuilder {
    /**
     * Set by onBind and called from handlePostBind; null means nothing runs after binding.
     */
    private OnModelBoundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * super.addTo adds the model to the controller; addWithDebugValidation then records its state
     * so the later validate calls have something to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before binding and fails if the model's state differs from when it was added, which
     * catches setter calls made after addTo.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            AdvertListingViewHolder.AdvertHighlightViewHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first, and the second check then catches state changes made during
     * binding, including any made by that listener.
     */
    @Override
    public void handlePostBind(AdvertListingViewHolder.AdvertHighlightViewHolder object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AdvertListingViewHolder_ onBind(
            OnModelBoundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The superclass unbind runs before the listener here, whereas the two visibility methods
     * below call their listener before the superclass.
     */
    @Override
    public void unbind(AdvertListingViewHolder.AdvertHighlightViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AdvertListingViewHolder_ onUnbind(
            OnModelUnboundListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            AdvertListingViewHolder.AdvertHighlightViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AdvertListingViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, AdvertListingViewHolder.AdvertHighlightViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AdvertListingViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AdvertListingViewHolder_, AdvertListingViewHolder.AdvertHighlightViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Writes the advert field inherited from AdvertListingViewHolder directly, while paddingTop
     * and style go through superclass setters.
     */
    @Override
    public AdvertListingViewHolder_ advert(ListingAdvert advert) {
        onMutation();
        this.advert = advert;
        return this;
    }

    public ListingAdvert advert() {
        return advert;
    }

    @Override
    public AdvertListingViewHolder_ listener(by.zalrezo.adverts.design.viewholder.AdvertListingViewHolder.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public AdvertListingViewHolder.Listener listener() {
        return listener;
    }

    /**
     * Marks the mutation first, then stores the value through the superclass setter; paddingTop()
     * reads it back through the matching getter.
     */
    @Override
    public AdvertListingViewHolder_ paddingTop(int paddingTop) {
        onMutation();
        super.setPaddingTop(paddingTop);
        return this;
    }

    public int paddingTop() {
        return super.getPaddingTop();
    }

    @Override
    public AdvertListingViewHolder_ style(AdvertListingViewHolder.Style style) {
        onMutation();
        super.setStyle(style);
        return this;
    }

    public AdvertListingViewHolder.Style style() {
        return super.getStyle();
    }

    @Override
    public AdvertListingViewHolder_ ribbonDecorator(RibbonDecorator ribbonDecorator) {
        onMutation();
        this.ribbonDecorator = ribbonDecorator;
        return this;
    }

    public RibbonDecorator ribbonDecorator() {
        return ribbonDecorator;
    }

    /**
     * These id, layout, spanSizeOverride, show and hide overrides only call super and narrow the
     * return type, so a chain keeps AdvertListingViewHolder_ as its type.
     */
    @Override
    public AdvertListingViewHolder_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public AdvertListingViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AdvertListingViewHolder_ hide() {
        super.hide();
        return this;
    }

    /**
     * Returns a new AdvertHighlightViewHolder each time Epoxy needs a holder for this model.
     */
    @Override
    protected AdvertListingViewHolder.AdvertHighlightViewHolder createNewHolder(android.view.ViewParent parent) {
        return new AdvertListingViewHolder.AdvertHighlightViewHolder();
    }

    /**
     * Clears every value so the instance can be reused: the four callbacks, advert, listener and
     * ribbonDecorator become null, paddingTop becomes 0 and style null through the setters, and
     * super.reset then resets the base model.
     */
    @Override
    public AdvertListingViewHolder_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        advert = null;
        listener = null;
        super.setPaddingTop(0);
        super.setStyle(null);
        ribbonDecorator = null;
        super.reset();
        return this;
    }

    /**
     * Equality tells Epoxy's diffing whether a rebuilt model differs from the bound one, so only
     * values that should trigger a rebind are compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdvertListingViewHolder_)) return false;
        if (!super.equals(o)) return false;
        AdvertListingViewHolder_ that = (AdvertListingViewHolder_) o;
        // Callbacks count only by presence: two models with different non-null bound listeners are
        // still equal, so a fresh lambda on each build does not force a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The advert, style and ribbon decorator are compared with their own equals, so a changed
        // advert makes the models unequal.
        if (advert != null ? !advert.equals(that.advert) : that.advert != null) {
            return false;
        }
        // Like the callbacks, the click listener counts only by whether it is set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (getPaddingTop() != that.getPaddingTop()) {
            return false;
        }
        if (getStyle() != null ? !getStyle().equals(that.getStyle()) : that.getStyle() != null) {
            return false;
        }
        if (ribbonDecorator != null ? !ribbonDecorator.equals(that.ribbonDecorator) : that.ribbonDecorator != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals term by term so that equal models hash equally. Each step computes 31 *
     * result plus one term; for example, a set bound listener turns a result r into 31 * r + 1,
     * and an unset one turns it into 31 * r.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (advert != null ? advert.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        // Padding is added as its raw int, so a top padding of 8 adds 8 after the multiply.
        result = 31 * result + getPaddingTop();
        result = 31 * result + (getStyle() != null ? getStyle().hashCode() : 0);
        result = 31 * result + (ribbonDecorator != null ? ribbonDecorator.hashCode() : 0);
        return result;
    }

    /**
     * Lists the data values but none of the four callbacks; super.toString appends the base model
     * details after the closing brace.
     */
    @Override
    public String toString() {
        return "AdvertListingViewHolder_{" +
                "advert=" + advert +
                ", listener=" + listener +
                ", paddingTop=" + getPaddingTop() +
                ", style=" + getStyle() +
                ", ribbonDecorator=" + ribbonDecorator +
                "}" + super.toString();
    }
}
