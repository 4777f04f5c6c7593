/*
 * A horizontal layout that inflates a chip layout into itself and toggles its selected state when
 * its inner container is tapped, then reports the new state to an optional listener. Each
 * constructor stores the context and any attributes before running init, which inflates the
 * layout, reads the styled attributes and applies only those given. The selected flag survives
 * recreation by wrapping the parent's saved state in a Bundle alongside it.
 */
package com.oblera.android.rocket.northstarui.components.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.android.rocket.northstarui.R;

/**
 * A selectable chip view
 * with custom background, text and text color
 *
 */
public class ChipView extends LinearLayout {

  /**
   * Bundle keys pairing the parent's saved state with the selected flag; saving and restoring must
   * use the same keys.
   */
  private static final String BUNDLE_KEY_SUPER = "KEY_SUPER";
  private static final String BUNDLE_KEY_SELECTED = "KEY_SELECTED";

  protected LinearLayout container;
  protected TextView textViewLabel;

  private Context context;

  // attrs
  private AttributeSet attrs;
  private int defStyleAttr;
  private Drawable attrBackground;
  private String attrLabelText;
  private int attrLabelTextColor;
  private ColorStateList attrLabelTextColorStateList;

  /**
   * Resolved in createView before fetchAttributes runs, since it is both the fallback for the
   * textColor attribute and the marker for whether that attribute was set.
   */
  private int defaultTextColor;

  private OnChipClickListener chipClickListener;

  public ChipView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  public ChipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.attrs = attrs;
    init();
  }

  public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    this.attrs = attrs;
    this.defStyleAttr = defStyleAttr;
    init();
  }

  public CharSequence getText() {
    return textViewLabel.getText();
  }

  public void setText(String text) {
    textViewLabel.setText(text);
  }

  public void setOnChipClickListener(OnChipClickListener chipClickListener) {
    this.chipClickListener = chipClickListener;
  }

  public interface OnChipClickListener {

    void onChipClicked(ChipView chipView, boolean isSelected);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(BUNDLE_KEY_SUPER, super.onSaveInstanceState());
    bundle.putBoolean(BUNDLE_KEY_SELECTED, isSelected());
    return bundle;
  }

  /**
   * A Bundle is unpacked into the selected flag and the parent's state; any other Parcelable, or a
   * Bundle without the parent key, is handed to the parent unchanged.
   */
  @Override protected void onRestoreInstanceState(Parcelable state) {
    Parcelable parcelable = null;

    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      setSelected(bundle.getBoolean(BUNDLE_KEY_SELECTED, false));

      parcelable = bundle.getParcelable(BUNDLE_KEY_SUPER);
    }

    super.onRestoreInstanceState(parcelable != null ? parcelable : state);
  }

  /**
   * Order matters: the views must exist before attributes are applied to them, and
   * defaultTextColor must be read before fetchAttributes uses it.
   */
  private void init() {
    createView();
    fetchAttributes();
    applyAttributes();
  }

  private void createView() {
    View view =
        inflate(getContext(), R.layout.layout_chip_view, this);
    final ChipView instance = this;
    container = view.findViewById(R.id.chip_container);
    // Selection is toggled before the listener runs, so the listener receives the new state; an
    // unselected chip reports true after one tap.
    container.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        setSelected(!isSelected());

        if (chipClickListener != null) {
          chipClickListener.onChipClicked(instance, isSelected());
        }
      }
    });
    textViewLabel = (TextView) view.findViewById(R.id.chip_label);

    defaultTextColor = getResources().getColor(R.color.chipViewTextColorDefault);
  }

  private void fetchAttributes() {
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(
        attrs, R.styleable.ChipView, defStyleAttr, 0);

    try {
      attrBackground = typedArray.getDrawable(R.styleable.ChipView_backgroundDrawable);
      attrLabelText = typedArray.getString(R.styleable.ChipView_text);
      attrLabelTextColor = typedArray.getColor(R.styleable.ChipView_textColor, defaultTextColor);
      attrLabelTextColorStateList =
          typedArray.getColorStateList(R.styleable.ChipView_textColorStateList);
    } finally {
      typedArray.recycle();
    }
  }

  private void applyAttributes() {
    // A chip built in code without attributes keeps its inflated look, and the fetched values are
    // ignored.
    if (attrs == null) {
      return;
    }

    if (attrBackground != null) {
      applyBackgroundAttr();
    }

    if (attrLabelText != null) {
      textViewLabel.setText(attrLabelText);
    }

    // A textColor equal to the default is treated as unset, so the inflated label color stays.
    if (attrLabelTextColor != defaultTextColor) {
      textViewLabel.setTextColor(attrLabelTextColor);
    }

    // Applied after the single color, so a state list wins when both attributes are given.
    if (attrLabelTextColorStateList != null) {
      textViewLabel.setTextColor(attrLabelTextColorStateList);
    }
  }

  @SuppressWarnings("deprecation")
  private void applyBackgroundAttr() {
    int sdkVersion = android.os.Build.VERSION.SDK_INT;

    // API 16 and newer use setBackground; older versions fall back to the deprecated
    // setBackgroundDrawable.
    if (sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
      container.setBackground(this.attrBackground);
    } else {
      container.setBackgroundDrawable(this.attrBackground);
    }
  }
}
