/*
 * Epoxy model over SpaceDividerModel that sets a divider's width, height, background and four
 * margins through chainable setters, each returning this typed as SpaceDividerModel_. A caller
 * configures the model, then addTo registers it with a controller and records its state under
 * debug validation. handlePreBind and handlePostBind compare against that record before and after
 * binding. equals and hashCode cover the same seven fields on top of the base state, so two
 * dividers with identical values compare equal, and reset returns every field to 0 or null.
 */
package app.epoxy.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Every setter calls onMutation before changing a field. A model already added to a controller
 * then fails instead of being altered unseen.
 */
public class SpaceDividerModel_ extends SpaceDividerModel implements GeneratedModel<View>, SpaceDividerBuilder {

    @Override
    public void handlePreBind(EpoxyViewHolder vh, View view, int position) {
        // Throws if any field changed after addTo, which would leave the controller's diff out of
        // date.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The numbered name wraps the base setHeight. onMutation runs before the write, so a model
     * that is rejected never has its height changed.
     */
    @Override
    public SpaceDividerModel_ setHeight2(int height) {
        onMutation();
        super.setHeight(height);
        return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain that hides the model can go on calling
     * this class's setters.
     */
    @Override
    public SpaceDividerModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads add no checks of their own; each forwards its arguments to the base id and
     * returns this.
     */
    @Override
    public SpaceDividerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceDividerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceDividerModel_ setIdString(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceDividerModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * key1 and keys2 are passed on unchanged; how several keys combine into one id is left to the
     * base model.
     */
    @Override
    public SpaceDividerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public SpaceDividerModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * layoutRes is passed to the base model as is, with no onMutation call before it.
     */
    @Override
    public SpaceDividerModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Routes through setIdString so both method names set the id the same way.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return setIdString(key);
    }

    /**
     * All four margin setters follow the same order as setHeight2: onMutation, then the base
     * setter, then return this.
     */
    @Override
    public SpaceDividerModel_ setMarginBottom3(int marginBottom) {
        onMutation();
        super.setMarginBottom(marginBottom);
        return this;
    }

    @Override
    public SpaceDividerModel_ setMarginLeft3(int marginLeft) {
        onMutation();
        super.setMarginLeft(marginLeft);
        return this;
    }

    @Override
    public SpaceDividerModel_ setMarginRight2(int marginRight) {
        onMutation();
        super.setMarginRight(marginRight);
        return this;
    }

    @Override
    public SpaceDividerModel_ setMarginTop3(int marginTop) {
        onMutation();
        super.setMarginTop(marginTop);
        return this;
    }

    /**
     * Both visibility callbacks forward their arguments unchanged and add no behaviour for this
     * model.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleTop, int visibleBottom, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SpaceDividerModel_ reset() {
        // Writes through super setters without onMutation, restoring 0 and null before the base
        // reset.
        super.setWidth(0);
        super.setHeight(0);
        super.setBackground(null);
        super.setMarginLeft(0);
        super.setMarginRight(0);
        super.setMarginTop(0);
        super.setMarginBottom(0);
        super.reset();
        return this;
    }

    @Override
    public SpaceDividerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceDividerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceDividerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Example: setWidth2(16) on a fresh model stores width 16, while on a model already added it
     * fails in onMutation and the old width stays.
     */
    @Override
    public SpaceDividerModel_ setWidth2(int width) {
        onMutation();
        super.setWidth(width);
        return this;
    }

    /**
     * Runs after bind with the same check as handlePreBind, so it catches changes made inside bind
     * itself.
     */
    @Override
    public void handlePostBind(View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first; debug validation then records the state that the bind checks
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Must compare the same fields that hashCode mixes in, or equal models could hash differently.
     * Background is compared null-safely with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false at this step.
        if (!(o instanceof SpaceDividerModel_)) {
            return false;
        }
        // The base model's comparison runs first, and a mismatch there ends the check before any
        // divider field is read.
        if (!super.equals(o)) {
            return false;
        }
        SpaceDividerModel_ that = (SpaceDividerModel_) o;
        if (getWidth() != that.getWidth()) {
            return false;
        }
        if (getHeight() != that.getHeight()) {
            return false;
        }
        // Two null backgrounds count as equal, while a non-null background is equal only when its
        // own equals accepts the other.
        if ((getBackground() != null ? !getBackground().equals(that.getBackground()) : that.getBackground() != null)) {
            return false;
        }
        if (getMarginLeft() != that.getMarginLeft()) {
            return false;
        }
        if (getMarginRight() != that.getMarginRight()) {
            return false;
        }
        if (getMarginTop() != that.getMarginTop()) {
            return false;
        }
        if (getMarginBottom() != that.getMarginBottom()) {
            return false;
        }
        return true;
    }

    /**
     * Example: with base hash 0, width 10 and every other field 0 or null, result goes 10, then
     * 310 after height, then 9610 after background. Later steps keep multiplying by 31, and int
     * overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        // Field order must match equals; a null background contributes 0.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + getWidth();
        result = 31 * result + getHeight();
        result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
        result = 31 * result + getMarginLeft();
        result = 31 * result + getMarginRight();
        result = 31 * result + getMarginTop();
        result = 31 * result + getMarginBottom();
        return result;
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public String toString() {
        // Own fields come first, followed by the base class text.
        return "SpaceDivider_{"
                + "width=" + getWidth()
                + ", height=" + getHeight()
                + ", background=" + getBackground()
                + ", marginLeft=" + getMarginLeft()
                + ", marginRight=" + getMarginRight()
                + ", marginTop=" + getMarginTop()
                + ", marginBottom=" + getMarginBottom()
                + "}"
                + super.toString();
    }

    /**
     * A null drawable is accepted, and it later compares equal to another model whose background
     * is also null.
     */
    @Override
    public SpaceDividerModel_ setBackground3(@Nullable Drawable background) {
        onMutation();
        super.setBackground(background);
        return this;
    }
}
