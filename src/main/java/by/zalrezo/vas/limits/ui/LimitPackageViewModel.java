/*
 * Epoxy model that drives one LimitPackageView row in a RecyclerView. Setters record padding,
 * checked state, background color, the required LimitPackageType and a selection listener, and
 * bind pushes them into a view built in code rather than inflated from a layout. Each setter calls
 * onMutation first, and addTo refuses a model whose package was never set. equals and hashCode
 * cover the same fields so Epoxy can diff old and new models, and the two-argument bind uses a
 * previous model to update only changed properties on a recycled view.
 */
package by.zalrezo.vas.limits.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class LimitPackageViewModel extends EpoxyModel<LimitPackageView> implements GeneratedModel<LimitPackageView>, LimitPackageViewModelBuilder {
    /**
     * Records which setters have run. Only bit 3, set by setLimitPackage, is ever read, and addTo
     * reads it; reset clears every bit.
     */
    public final BitSet assignedFlags = new BitSet(5);

    public boolean checked = false;

    @Nullable
    public Integer limitBackgroundColor = null;

    public int padding = 0;

    @NonNull
    public LimitPackageType limitPackage;

    @Nullable
    public LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener = null;

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource, and both this method and
        // layout() throw to block any inflation path.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LimitPackageViewModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LimitPackageViewModel setLimitBackgroundColor(@Nullable Integer bgColor) {
        // onMutation must come before the write so Epoxy can reject changes to a model that is
        // already added to a controller.
        this.onMutation();
        this.limitBackgroundColor = bgColor;
        return this;
    }

    @Override
    public LimitPackageViewModel setPadding(int padding) {
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public LimitPackageViewModel setLimitPackage(@NonNull LimitPackageType limitPackage) {
        // @NonNull is not enforced at runtime, so null is rejected here before the flag is set.
        if (limitPackage == null) {
            throw new IllegalArgumentException("limitPackage cannot be null");
        } else {
            // Setting bit 3 lets addTo confirm that a package was supplied, and the bit stays set
            // until reset.
            assignedFlags.set(3);
            this.onMutation();
            this.limitPackage = limitPackage;
            return this;
        }
    }

    @Override
    public LimitPackageViewModel setOnLimitPackageSelectedListener(@Nullable LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener) {
        this.onMutation();
        this.onLimitPackageSelectedListener = onLimitPackageSelectedListener;
        return this;
    }

    @Override
    public LimitPackageViewModel setChecked(boolean checked) {
        this.onMutation();
        this.checked = checked;
        return this;
    }

    @Override
    public LimitPackageViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public LimitPackageView buildView(ViewGroup parent) {
        LimitPackageView v = new LimitPackageView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the parent's width and its
        // height wraps its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Checked after super.addTo and debug validation, so a missing package surfaces as an
        // IllegalStateException while the controller builds its models.
        if (!assignedFlags.get(3)) {
            throw new IllegalStateException("A value is required for setLimitPackage");
        }
    }

    @Override
    public void unbind(LimitPackageView holder) {
        super.unbind(holder);
        // Clearing the listener stops a recycled view from calling back into the model it was last
        // bound to.
        holder.setOnLimitPackageSelectedListener((LimitPackageView.OnLimitPackageSelectedListener)null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LimitPackageView object, int position) {
        // Compares the model's current state with the state it had when added, and throws with
        // this message if they differ.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LimitPackageView object, int position) {
        // Same check after binding, which catches a bind call that mutated the model.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LimitPackageViewModel show() {
        super.show();
        return this;
    }

    @Override
    public LimitPackageViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LimitPackageViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public LimitPackageViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LimitPackageViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LimitPackageViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LimitPackageViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LimitPackageViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void bind(LimitPackageView object) {
        // A full bind sets every property, including a null color or listener, so nothing from a
        // previous row carries over to a recycled view.
        super.bind(object);
        object.setPadding(this.padding);
        object.setChecked(this.checked);
        object.setLimitBackgroundColor(this.limitBackgroundColor);
        object.setLimitPackage(this.limitPackage);
        object.setOnLimitPackageSelectedListener(this.onLimitPackageSelectedListener);
    }

    @Override
    public void bind(LimitPackageView object, EpoxyModel previousModel) {
        // A previous model of another type gives no usable baseline, so this falls back to the
        // full bind.
        if (!(previousModel instanceof LimitPackageViewModel)) {
            this.bind(object);
        } else {
            LimitPackageViewModel that = (LimitPackageViewModel)previousModel;
            super.bind(object);
            // Only changed fields are pushed: padding 8 followed by 8 skips setPadding, while 8
            // followed by 16 calls it.
            if (this.padding != that.padding) {
                object.setPadding(this.padding);
            }

            if (this.checked != that.checked) {
                object.setChecked(this.checked);
            }

            // Null-safe comparison, so a switch from a color to null still calls the setter,
            // passing null.
            if (this.limitBackgroundColor != null) {
                if (!this.limitBackgroundColor.equals(that.limitBackgroundColor)) {
                    object.setLimitBackgroundColor(this.limitBackgroundColor);
                }
            } else if (that.limitBackgroundColor != null) {
                object.setLimitBackgroundColor(this.limitBackgroundColor);
            }

            if (this.limitPackage != null) {
                if (!this.limitPackage.equals(that.limitPackage)) {
                    object.setLimitPackage(this.limitPackage);
                }
            } else if (that.limitPackage != null) {
                object.setLimitPackage(this.limitPackage);
            }

            // Listeners are compared only by nullness, as in equals, so replacing one non-null
            // listener with another does not call the setter.
            if ((this.onLimitPackageSelectedListener == null) != (that.onLimitPackageSelectedListener == null)) {
                object.setOnLimitPackageSelectedListener(this.onLimitPackageSelectedListener);
            }

        }
    }

    @Override
    public LimitPackageViewModel stringId(@Nullable CharSequence id) {
        // Stores the CharSequence as the Epoxy id, and id(CharSequence) below routes here so both
        // overloads share one path.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        return stringId(id);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LimitPackageView view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth, int visibleHeight, LimitPackageView view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, view);
    }

    @Override
    public LimitPackageViewModel reset() {
        // Returns every field to its default and clears the flags, so setLimitPackage must be
        // called again before the model can be added.
        this.assignedFlags.clear();
        this.checked = false;
        this.limitBackgroundColor = null;
        this.padding = 0;
        this.limitPackage = null;
        this.onLimitPackageSelectedListener = null;
        super.reset();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each model take a full row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        // Field-by-field equality used in Epoxy diffing, after super.equals has compared the base
        // model state. Listeners count only by nullness, so a fresh listener object on each
        // rebuild does not mark the row as changed.
        if (o == this) {
            return true;
        } else if (!(o instanceof LimitPackageViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LimitPackageViewModel that = (LimitPackageViewModel)o;
            if (this.checked != that.checked) {
                return false;
            } else {
                if (this.limitBackgroundColor != null) {
                    if (!this.limitBackgroundColor.equals(that.limitBackgroundColor)) {
                        return false;
                    }
                } else if (that.limitBackgroundColor != null) {
                    return false;
                }

                if (this.padding != that.padding) {
                    return false;
                } else {
                    if (this.limitPackage != null) {
                        if (!this.limitPackage.equals(that.limitPackage)) {
                            return false;
                        }
                    } else if (that.limitPackage != null) {
                        return false;
                    }

                    if ((this.onLimitPackageSelectedListener == null) != (that.onLimitPackageSelectedListener == null)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals in the same order, with the listener reduced to 1 or 0.
        // Each later step multiplies by 31, so padding 8 adds 8 × 961 = 7688 before int overflow
        // wraps the sum.
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power
        result = 28629151 * result + (this.checked ? 1 : 0);
        result = 31 * result + (this.limitBackgroundColor != null ? this.limitBackgroundColor.hashCode() : 0);
        result = 31 * result + this.padding;
        result = 31 * result + (this.limitPackage != null ? this.limitPackage.hashCode() : 0);
        result = 31 * result + (this.onLimitPackageSelectedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, then appends the base model's own toString.
        return "LimitPackageViewModel_{checked_Boolean=" + this.checked + ", limitBackgroundColor_Integer=" + this.limitBackgroundColor + ", padding_Int=" + this.padding + ", limitPackage_LimitPackageType=" + this.limitPackage + ", onLimitPackageSelectedListener_OnLimitPackageSelectedListener=" + this.onLimitPackageSelectedListener + "}" + super.toString();
    }
}
