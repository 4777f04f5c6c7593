/*
 * Holds the spacing and background of a divider row and lets a controller set them through chained
 * calls before adding the model. Each setter calls onMutation before writing, so a model already
 * added to a controller rejects further changes. The bind hooks also throw if the hashCode moved
 * anyway. equals and hashCode cover all four margins, height, width and background, including the
 * fields that have no setter here.
 */
package by.zalrezo.re.ui.epoxy;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the space divider, adding change tracking, value equality and chainable setters.
 */
public class SpaceDivider_ extends SpaceDivider implements GeneratedModel<View>, SpaceDividerBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Keeps what the bind hooks need to detect a change made after this call.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpaceDivider_ height(int height) {
    // onMutation runs before the write, so a rejected change leaves the old height in place.
    onMutation();
    super.setHeight(height);
    return this;
  }

  @Override
  public SpaceDivider_ marginLeft(int marginLeft) {
    onMutation();
    super.setMarginLeft(marginLeft);
    return this;
  }

  @Override
  public SpaceDivider_ marginRight(int marginRight) {
    onMutation();
    super.setMarginRight(marginRight);
    return this;
  }

  @Override
  public SpaceDivider_ background(@Nullable Drawable background) {
    onMutation();
    super.setBackground(background);
    return this;
  }

  @Override
  public SpaceDivider_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpaceDivider_)) return false;
    // Base model fields such as id and layout must match first.
    if (!super.equals(o)) return false;
    SpaceDivider_ that = (SpaceDivider_) o;
    if (getMarginLeft() != that.getMarginLeft()) return false;
    if (getMarginRight() != that.getMarginRight()) return false;
    if (getMarginTop() != that.getMarginTop()) return false;
    if (getMarginBottom() != that.getMarginBottom()) return false;
    if (getHeight() != that.getHeight()) return false;
    if (getWidth() != that.getWidth()) return false;
    // The background is compared by its equals method, so a Drawable without value equality counts
    // as changed whenever a new instance is passed.
    return getBackground() != null ? getBackground().equals(that.getBackground()) : that.getBackground() == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + getMarginLeft();
    result = 31 * result + getMarginRight();
    result = 31 * result + getMarginTop();
    result = 31 * result + getMarginBottom();
    result = 31 * result + getHeight();
    result = 31 * result + getWidth();
    // Folds in every field that equals compares, so equal models hash the same. For example, a
    // height change from 1 to 2 with nothing else different raises the result by 31 times 31, that
    // is 961.
    result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpaceDivider_{"
        + "marginLeft=" + getMarginLeft()
        + ", marginRight=" + getMarginRight()
        + ", marginTop=" + getMarginTop()
        + ", marginBottom=" + getMarginBottom()
        + ", height=" + getHeight()
        + ", width=" + getWidth()
        + ", background=" + getBackground()
        + "}"
        + super.toString();
  }
}
