/*
 * Epoxy model describing one full-width DeliveryButton. The builder setters call onMutation and
 * store values, and addTo rejects the model unless the bel post price, euro post price and state
 * were set. buildView creates the view in code, and bind copies the fields onto it; the
 * two-argument bind touches only the fields that differ from the previous model. equals and
 * hashCode cover every field, but the listener only by whether it is null, and reset returns the
 * model to its defaults.
 */
package delivery.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.delivery.legacy.ui.DeliveryButton;
import by.zalrezo.delivery.legacy.ui.DeliveryState;
import by.zalrezo.sharedmodels.entity.SpanContent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class DeliveryButtonModel extends EpoxyModel<DeliveryButton>
        implements GeneratedModel<DeliveryButton>, DeliveryButtonBuilder {
    /**
     * Only bits 3, 4 and 7 are ever set, by the three required setters; their indices follow field
     * order (bel price 3, euro price 4, state 7). addTo reads the bits to tell whether a required
     * value was supplied.
     */
    public final BitSet assignedFlags = new BitSet(9);

    public boolean lanvoMexEnabled = false;
    @Nullable public SpanContent lanvoMexInfoBuyer = null;
    @Nullable public SpanContent lanvoMexInfoSeller = null;
    /**
     * Has no default and stays null until setBelPostPriceFormatted is called; addTo fails while it
     * is unset.
     */
    @NonNull public String belPostPriceFormatted;
    @NonNull public String euroPostPriceFormatted;
    @Nullable public String bestPostPriceFormatted = null;
    @Nullable public String ballBack = null;
    /**
     * Required like the two price strings; reset puts it back to null and clears its flag.
     */
    @NonNull public DeliveryState state;
    /**
     * Counted only by presence in equals, hashCode and the diffing bind, so two different non-null
     * listeners look the same to them.
     */
    @Nullable public DeliveryCallback listener = null;

    /**
     * Both visibility callbacks just forward to the superclass and add no handling of their own.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, DeliveryButton view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeliveryButton view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                view);
    }

    /**
     * @param lanvoMexEnabled
     * {@link DeliveryButton#setLanvoMexEnabled(boolean)}
     */
    @Override
    public DeliveryButtonModel setLanvoMexEnabled(boolean lanvoMexEnabled) {
        // onMutation runs before the field changes so that Epoxy can flag edits made after the
        // model was added to a controller; the optional setters set no flag.
        onMutation();
        this.lanvoMexEnabled = lanvoMexEnabled;
        return this;
    }

    /**
     * @param lanvoMexInfoBuyer
     * {@link DeliveryButton#setLanvoMexInfoBuyer(SpanContent)}
     */
    @Override
    public DeliveryButtonModel setLanvoMexInfoBuyer(@Nullable SpanContent lanvoMexInfoBuyer) {
        onMutation();
        this.lanvoMexInfoBuyer = lanvoMexInfoBuyer;
        return this;
    }

    /**
     * @param lanvoMexInfoSeller
     * {@link DeliveryButton#setLanvoMexInfoSeller(SpanContent)}
     */
    @Override
    public DeliveryButtonModel setLanvoMexInfoSeller(@Nullable SpanContent lanvoMexInfoSeller) {
        onMutation();
        this.lanvoMexInfoSeller = lanvoMexInfoSeller;
        return this;
    }

    /**
     * @param belPostPriceFormatted
     * {@link DeliveryButton#setBelPostPriceFormatted}
     */
    @Override
    public DeliveryButtonModel setBelPostPriceFormatted(@NonNull String belPostPriceFormatted) {
        // The @NonNull annotation is not checked at run time, so null is rejected explicitly. The
        // throw comes before the flag is set, so a failed call leaves the value counted as
        // missing.
        if (belPostPriceFormatted == null) {
            throw new IllegalArgumentException("belPostPriceFormatted cannot be null");
        }
        assignedFlags.set(3);
        onMutation();
        this.belPostPriceFormatted = belPostPriceFormatted;
        return this;
    }

    /**
     * @param euroPostPriceFormatted
     * {@link DeliveryButton#setEuroPostPriceFormatted}
     */
    @Override
    public DeliveryButtonModel setEuroPostPriceFormatted(@NonNull String euroPostPriceFormatted) {
        if (euroPostPriceFormatted == null) {
            throw new IllegalArgumentException("euroPostPriceFormatted cannot be null");
        }
        assignedFlags.set(4);
        onMutation();
        this.euroPostPriceFormatted = euroPostPriceFormatted;
        return this;
    }

    /**
     * @param bestPostPriceFormatted
     * {@link DeliveryButton#setBestPostPriceFormatted}
     */
    @Override
    public DeliveryButtonModel setBestPostPriceFormatted(@Nullable String bestPostPriceFormatted) {
        onMutation();
        this.bestPostPriceFormatted = bestPostPriceFormatted;
        return this;
    }

    /**
     * @param ballBack
     * {@link DeliveryButton#setBallBack(String)}
     */
    @Override
    public DeliveryButtonModel setBallBack(@Nullable String ballBack) {
        onMutation();
        this.ballBack = ballBack;
        return this;
    }

    /**
     * @param state
     * state assigned to the button when bound
     */
    @Override
    public DeliveryButtonModel setState(@NonNull DeliveryState state) {
        if (state == null) {
            throw new IllegalArgumentException("state cannot be null");
        }
        // Marks state as supplied for the check in addTo.
        assignedFlags.set(7);
        onMutation();
        this.state = state;
        return this;
    }

    /**
     * @param listener
     * {@link DeliveryButton#setListener(DeliveryCallback)}
     */
    @Override
    public DeliveryButtonModel setListener(@Nullable DeliveryCallback listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void unbind(DeliveryButton view) {
        super.unbind(view);
        // Clears the callback so that a view recycled for another row keeps no reference to this
        // model's listener.
        view.setListener(null);
    }

    @Override
    public void addTo(com.airbnb.epoxy.p_2 modelCollector) {
        super.addTo(modelCollector);
        // The three required checks run after the model has been handed to the collector. They run
        // in the order euro price, state, bel price, and the first missing one is reported: a
        // model with only state set fails with the euro price message.
        addWithDebugValidation(modelCollector);
        if (!assignedFlags.get(4)) {
            throw new IllegalStateException("A value is required for setEuroPostPriceFormatted");
        }
        if (!assignedFlags.get(7)) {
            throw new IllegalStateException("A value is required for state");
        }
        if (!assignedFlags.get(3)) {
            throw new IllegalStateException("A value is required for setBelPostPriceFormatted");
        }
    }

    @Override
    public DeliveryButton buildView(ViewGroup parent) {
        DeliveryButton view = new DeliveryButton(parent.getContext());
        // Fills the parent's width and wraps its content. Because the view is built in code,
        // getDefaultLayout and layout(int) throw.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(DeliveryButton object, int position) {
        // Checks that the model was not changed during bind, then calls initialize only after
        // every property is on the view, so the view starts from its complete state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.initialize();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DeliveryButton object, int position) {
        // Compares the model with its state when it was added, catching edits between addTo and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(DeliveryButton view) {
        // Full bind: every property is pushed unconditionally. state is written straight to the
        // view's field rather than through a setter.
        super.bind(view);
        view.setLanvoMexInfoSeller(lanvoMexInfoSeller);
        view.setBallBack(ballBack);
        view.setBestPostPriceFormatted(bestPostPriceFormatted);
        view.setEuroPostPriceFormatted(euroPostPriceFormatted);
        view.setListener(listener);
        view.state = state;
        view.setLanvoMexInfoBuyer(lanvoMexInfoBuyer);
        view.setLanvoMexEnabled(lanvoMexEnabled);
        view.setBelPostPriceFormatted(belPostPriceFormatted);
    }

    @Override
    public void bind(DeliveryButton view, EpoxyModel previousModel) {
        // A previous model of another type gives no basis for diffing, so everything is bound.
        if (!(previousModel instanceof DeliveryButtonModel)) {
            bind(view);
            return;
        }
        DeliveryButtonModel that = (DeliveryButtonModel) previousModel;
        super.bind(view);
        // Each field uses the same null-safe comparison and calls the setter only on a difference.
        // For example, a previous ballBack of "x" and a current null differ, so setBallBack(null)
        // runs, while null against null skips it.
        if ((lanvoMexInfoSeller != null ? !lanvoMexInfoSeller.equals(that.lanvoMexInfoSeller) : that.lanvoMexInfoSeller != null)) {
            view.setLanvoMexInfoSeller(lanvoMexInfoSeller);
        }
        if ((ballBack != null ? !ballBack.equals(that.ballBack) : that.ballBack != null)) {
            view.setBallBack(ballBack);
        }
        if ((bestPostPriceFormatted != null ? !bestPostPriceFormatted.equals(that.bestPostPriceFormatted) : that.bestPostPriceFormatted != null)) {
            view.setBestPostPriceFormatted(bestPostPriceFormatted);
        }
        if ((euroPostPriceFormatted != null ? !euroPostPriceFormatted.equals(that.euroPostPriceFormatted) : that.euroPostPriceFormatted != null)) {
            view.setEuroPostPriceFormatted(euroPostPriceFormatted);
        }
        // The listener is reapplied only when it appears or disappears. Replacing one non-null
        // listener with another does not call setListener.
        if (((listener == null) != (that.listener == null))) {
            view.setListener(listener);
        }
        if ((state != null ? !state.equals(that.state) : that.state != null)) {
            view.state = state;
        }
        if ((lanvoMexInfoBuyer != null ? !lanvoMexInfoBuyer.equals(that.lanvoMexInfoBuyer) : that.lanvoMexInfoBuyer != null)) {
            view.setLanvoMexInfoBuyer(lanvoMexInfoBuyer);
        }
        if (lanvoMexEnabled != that.lanvoMexEnabled) {
            view.setLanvoMexEnabled(lanvoMexEnabled);
        }
        if ((belPostPriceFormatted != null ? !belPostPriceFormatted.equals(that.belPostPriceFormatted) : that.belPostPriceFormatted != null)) {
            view.setBelPostPriceFormatted(belPostPriceFormatted);
        }
    }

    @Override
    public DeliveryButtonModel reset() {
        // Clearing the flags makes the required-value checks apply again, so a reset model must be
        // given both prices and a state before it can be added.
        assignedFlags.clear();
        lanvoMexEnabled = false;
        lanvoMexInfoBuyer = null;
        lanvoMexInfoSeller = null;
        belPostPriceFormatted = null;
        euroPostPriceFormatted = null;
        bestPostPriceFormatted = null;
        ballBack = null;
        state = null;
        listener = null;
        // The superclass reset runs last, after this model's fields are back to their defaults.
        super.reset();
        return this;
    }

    @Override
    public DeliveryButtonModel show() {
        super.show();
        return this;
    }

    @Override
    public DeliveryButtonModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DeliveryButtonModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DeliveryButtonModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another DeliveryButtonModel can be equal; super.equals then compares the state held
        // by the base model.
        if (!(o instanceof DeliveryButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeliveryButtonModel that = (DeliveryButtonModel) o;
        if (lanvoMexEnabled != that.lanvoMexEnabled) {
            return false;
        }
        if ((lanvoMexInfoBuyer != null ? !lanvoMexInfoBuyer.equals(that.lanvoMexInfoBuyer) : that.lanvoMexInfoBuyer != null)) {
            return false;
        }
        if ((lanvoMexInfoSeller != null ? !lanvoMexInfoSeller.equals(that.lanvoMexInfoSeller) : that.lanvoMexInfoSeller != null)) {
            return false;
        }
        if ((belPostPriceFormatted != null ? !belPostPriceFormatted.equals(that.belPostPriceFormatted) : that.belPostPriceFormatted != null)) {
            return false;
        }
        if ((euroPostPriceFormatted != null ? !euroPostPriceFormatted.equals(that.euroPostPriceFormatted) : that.euroPostPriceFormatted != null)) {
            return false;
        }
        if ((bestPostPriceFormatted != null ? !bestPostPriceFormatted.equals(that.bestPostPriceFormatted) : that.bestPostPriceFormatted != null)) {
            return false;
        }
        if ((ballBack != null ? !ballBack.equals(that.ballBack) : that.ballBack != null)) {
            return false;
        }
        if ((state != null ? !state.equals(that.state) : that.state != null)) {
            return false;
        }
        // Mirrors hashCode, which adds 1 or 0 for the listener, so equal models always hash alike.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151 + (lanvoMexEnabled ? 1 : 0);
        // Each field is folded in as 31 * result + its hash, wrapping on int overflow. With every
        // object field and the listener null, the result is (super.hashCode() * 31^5 + enabled) *
        // 31^8.
        result = 31 * result + (lanvoMexInfoBuyer != null ? lanvoMexInfoBuyer.hashCode() : 0);
        result = 31 * result + (lanvoMexInfoSeller != null ? lanvoMexInfoSeller.hashCode() : 0);
        result = 31 * result + (belPostPriceFormatted != null ? belPostPriceFormatted.hashCode() : 0);
        result = 31 * result + (euroPostPriceFormatted != null ? euroPostPriceFormatted.hashCode() : 0);
        result = 31 * result + (bestPostPriceFormatted != null ? bestPostPriceFormatted.hashCode() : 0);
        result = 31 * result + (ballBack != null ? ballBack.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource for this model; the view comes only from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DeliveryButtonModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    // Always takes the whole span count.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every DeliveryButtonModel reports the same view type, 0.
        return 0;
    }

    @Override
    public DeliveryButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DeliveryButtonModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DeliveryButtonModel assignId(@Nullable CharSequence id) {
        // The builder's assignId and the CharSequence id overload below both end in
        // super.id(CharSequence), so the two set the same id.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Routing through assignId keeps the builder's return type while still meeting the
        // EpoxyModel signature.
        return assignId(id);
    }

    @Override
    public DeliveryButtonModel id(@Nullable CharSequence id, long numberId) {
        super.id(id, numberId);
        return this;
    }

    @Override
    public DeliveryButtonModel id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public DeliveryButtonModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public String toString() {
        // Lists every field with its type suffix, then appends the base model's own string.
        return "DeliveryButtonModel_{lanvoMexEnabled_Boolean=" + lanvoMexEnabled + ", lanvoMexInfoBuyer_SpanContent=" + lanvoMexInfoBuyer
                + ", lanvoMexInfoSeller_SpanContent=" + lanvoMexInfoSeller + ", belPostPriceFormatted_String=" + belPostPriceFormatted
                + ", euroPostPriceFormatted_String=" + euroPostPriceFormatted + ", bestPostPriceFormatted_String=" + bestPostPriceFormatted + ", ballBack_String="
                + ballBack + ", state_DeliveryState=" + state + ", listener_DeliveryCallback=" + listener + "}" + super.toString();
    }

}
