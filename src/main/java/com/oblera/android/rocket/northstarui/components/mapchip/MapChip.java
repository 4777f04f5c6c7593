/*
 * A chip variant that, after the parent has inflated and styled its views, makes the container
 * taller with its own background, restyles the label to a single ellipsized line in a fixed color,
 * and inserts a location icon as the container's first child. The icon can later be swapped
 * through setMapIcon.
 */
package com.oblera.android.rocket.northstarui.components.mapchip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.oblera.android.rocket.northstarui.R;
import com.oblera.android.rocket.northstarui.components.chip.ChipView;

/**
 * MapChip is a specialized ChipView for use on a map.
 * It shows a location icon in front of the label.
 *
 */

public class MapChip extends ChipView {

  private ImageView icon;

  public MapChip(Context context) {
    this(context, null);
  }

  public MapChip(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapChip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs after the parent constructor, so these changes override any background or text color
    // set through the chip attributes.
    init();
  }

  private void init() {
    adjustContainer();
    adjustTextView();
    adjustImageView();
  }

  private void adjustContainer() {
    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
    int additionalHeight =
        (int) getResources().getDimension(R.dimen.northstar_map_chip_height_difference);
    // The height difference dimension is added to whatever height the inflated layout declares.
    layoutParams.height = layoutParams.height + additionalHeight;
    container.setLayoutParams(layoutParams);

    container.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_chip));
  }

  private void adjustTextView() {
    textViewLabel.setTextColor(getResources().getColor(R.color.mapchip_text_color));

    textViewLabel.setLines(1);
    textViewLabel.setSingleLine();
    textViewLabel.setEllipsize(TextUtils.TruncateAt.END);

    LinearLayout.LayoutParams textViewLabelLayoutParams =
        (LinearLayout.LayoutParams) textViewLabel.getLayoutParams();
    // remove left margin to have icon on the very side
    textViewLabelLayoutParams.leftMargin = 0;

    textViewLabel.setLayoutParams(textViewLabelLayoutParams);
  }

  private void adjustImageView() {
    icon = new ImageView(getContext());

    // Index 0 puts the icon ahead of the label, whose left margin is zeroed so the icon's own
    // small side margins set the spacing.
    container.addView(icon, 0);

    icon.setImageResource(R.drawable.ic_location);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    layoutParams.setMargins(
        (int) getResources().getDimension(R.dimen.margin_small),
        0,
        (int) getResources().getDimension(R.dimen.margin_small), 0);

    icon.setLayoutParams(layoutParams);
  }

  /**
   * Replaces the location icon set in adjustImageView with the given resource.
   */
  public void setMapIcon(@DrawableRes int drawable){
    icon.setImageResource(drawable);
  }

  public Drawable getMapIcon(){
    return icon.getDrawable();
  }

  public ImageView getIconImageView() {
    return icon;
  }

  public View getContainerView(){
    return container;
  }

}
