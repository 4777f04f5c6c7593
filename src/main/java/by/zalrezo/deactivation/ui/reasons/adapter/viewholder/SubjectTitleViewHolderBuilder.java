package by.zalrezo.deactivation.ui.reasons.adapter.viewholder;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generated Epoxy model SubjectTitleViewHolder.
 */
public interface SubjectTitleViewHolderBuilder {
  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(long id);

  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(long id1, long id2);

  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(CharSequence key);

  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(CharSequence key, long id);

  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Sets the model id.
   */
  SubjectTitleViewHolderBuilder id(Number... ids);

  /**
   * Set an OnModelBoundListener that will be called when the bound data is set on the model.
   */
  SubjectTitleViewHolderBuilder onBind(
      OnModelBoundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelUnboundListener that will be called when the model has been unbound.
   */
  SubjectTitleViewHolderBuilder onUnbind(
      OnModelUnboundListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener that will be called when the visibility state of
   * the model changes.
   */
  SubjectTitleViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener);

  /**
   * Set an OnModelVisibilityChangedListener that will be called when the visibility data changes.
   */
  SubjectTitleViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SubjectTitleViewHolder_, SubjectTitleViewHolder.ViewHolder> listener);

  /**
   * setting for title field
   *
   * @param title Argument for title
   */
  SubjectTitleViewHolderBuilder title(DeactivationItem.SubjectTitle title);

  /**
   * Set the layout resource for this model.
   *
   * @param layoutRes Model layout to use
   */
  SubjectTitleViewHolderBuilder layout(int layoutRes);

  /**
   * Defines how many spans this model will be when added to a grid.
   */
  SubjectTitleViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
