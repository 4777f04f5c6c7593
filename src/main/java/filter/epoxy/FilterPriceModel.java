/*
 * Epoxy model for the price filter row, holding a FilterItem.Price and a PriceListener that are
 * set through chained builder methods. The item and listener setters call onMutation before
 * assigning, and addTo together with the bind hooks checks that this state stays unchanged from
 * being added to being bound. equals compares the item by value and the listener only by presence,
 * and hashCode mixes the same two terms so the pair stays consistent.
 */
package filter.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for the price filter item.
 */
public class FilterPriceModel extends PriceFilterModel
        implements GeneratedModel<PriceFilterModel.PriceHolder>, FilterSectionModelBuilder {
    // region Override stuff
    @Override
    public FilterPriceModel id(long r0) {
        super.id(r0);
        return this;
    }

    @Override
    public FilterPriceModel id(long r0, long r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterPriceModel idText(CharSequence r0) {
        // Sets the id through the base id(CharSequence).
        super.id(r0);
        return this;
    }

    @Override
    public FilterPriceModel id(CharSequence r0, long r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterPriceModel id(CharSequence r0, CharSequence... r1) {
        super.id(r0, r1);
        return this;
    }

    @Override
    public FilterPriceModel id(Number... r0) {
        super.id(r0);
        return this;
    }

    @Override
    public FilterPriceModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FilterPriceModel listener(@NonNull PriceFilterModel.PriceListener listener) {
        // Flags a change to a model that is already added to a controller, before the listener is
        // replaced.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, PriceFilterModel.PriceHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PriceFilterModel.PriceHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FilterPriceModel reset() {
        // Clears the item and listener before the base reset, so a reused model starts with
        // neither.
        this.filterItem = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public FilterPriceModel show() {
        super.show();
        return this;
    }

    @Override
    public FilterPriceModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FilterPriceModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
    // endregion

    // region Generated model part
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the state that handlePreBind and handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterPriceModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PriceFilterModel that = (FilterPriceModel) o;
        // Two null items are equal to each other, and a null item never equals a non-null one.
        if ((this.filterItem == null) ? (that.filterItem != null) : !this.filterItem.equals(that.filterItem)) {
            return false;
        }
        // Listeners count only by presence, so replacing one non-null listener with another leaves
        // the models equal and Epoxy does not rebind for it.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a super hash of 1, a null item and a listener, 28629151 * 1 + 0 gives
        // 28629151, then 31 * 28629151 + 1 gives 887503682, which still fits in an int.
        result = 28629151 * result + ((filterItem != null) ? filterItem.hashCode() : 0);
        result = 31 * result + ((listener != null) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the item and the listener before the base model's own text.
        return "FilterPriceViewHolder_{"
                + "filterItem=" + filterItem
                + ", listener=" + listener
                + "}" + super.toString();
    }

    @Override
    public void unbind(PriceFilterModel.PriceHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected PriceFilterModel.PriceHolder createNewHolder(ViewParent parent) {
        // The parent is unused, and the holder is created empty.
        return new PriceFilterModel.PriceHolder();
    }

    @Override
    public FilterPriceModel filterItem(@NonNull FilterItem.Price filterItem) {
        onMutation();
        this.filterItem = filterItem;
        return this;
    }

    @Override
    public void handlePostBind(PriceFilterModel.PriceHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PriceFilterModel.PriceHolder holder, int position) {
        // Catches a setter called between addTo and binding, and reports the message with the row
        // position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position
        );
    }

    @Override
    public FilterPriceModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FilterPriceModel id(@Nullable CharSequence key) {
        // The untyped id overload forwards to idText so both paths set the id the same
        // way.
        return idText(key);
    }
    // endregion
}
