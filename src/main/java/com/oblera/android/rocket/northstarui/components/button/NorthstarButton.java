/*
 * A single-line button whose colours follow one of three types and which can show a left icon
 * tinted to match its text. Construction reads the type and icon from XML attributes, then builds
 * one background drawable that each type change tints with a colour selector. Measuring forces a
 * fixed height from resources, clamps the width to the spec, and fills any zero margin with the
 * default padding. The icon is placed with padding computed from the measured width and the text
 * width, so its position depends on the last measure pass.
 */
package com.oblera.android.rocket.northstarui.components.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.oblera.android.rocket.northstarui.R;

public class NorthstarButton extends AppCompatButton {
    private static final int NO_MARGIN = 0;

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_ALTERNATIVE = 3;

    /**
     * One of the TYPE_ constants; any other value is styled like TYPE_PRIMARY.
     */
    private int buttonType;
    private int textColor;
    /**
     * Mutated and tinted in place on every style update, so it must exist before
     * updateButtonStyleForType runs.
     */
    private Drawable background;
    private int iconResId;
    /**
     * The default padding, used as side padding when there is no icon and as the fill-in value for
     * zero margins.
     */
    private int offset;


    public NorthstarButton(final Context context) {
        this(context, null);
    }

    public NorthstarButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NorthstarButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes come first because init styles the button from buttonType and iconResId.
        initAttributes(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMargins();

        final int measuredWidth = getMeasuredWidth();
        // The height ignores heightMeasureSpec entirely; every button is as tall as this
        // dimension.
        final int defaultHeight = (int) getResources().getDimension(R.dimen.northstar_button_height);

        setMeasuredDimension(calculateWidth(widthMeasureSpec, measuredWidth),
                defaultHeight);
    }

    /**
     * Replaces each margin that is exactly zero with offset, so explicit non-zero margins survive.
     * Example: offset 16 and margins 0, 8, 0, 8 become 16, 8, 16, 8, and a layout is requested.
     * With offset 0 nothing changes and no layout is requested.
     */
    private void setMargins() {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            final boolean changed = offset != NO_MARGIN && (marginLayoutParams.leftMargin == NO_MARGIN
                    || marginLayoutParams.topMargin == NO_MARGIN || marginLayoutParams.rightMargin == NO_MARGIN
                    || marginLayoutParams.bottomMargin == NO_MARGIN);

            if (marginLayoutParams.leftMargin == NO_MARGIN) {
                marginLayoutParams.leftMargin = offset;
            }
            if (marginLayoutParams.topMargin == NO_MARGIN) {
                marginLayoutParams.topMargin = offset;
            }
            if (marginLayoutParams.rightMargin == NO_MARGIN) {
                marginLayoutParams.rightMargin = offset;
            }
            if (marginLayoutParams.bottomMargin == NO_MARGIN) {
                marginLayoutParams.bottomMargin = offset;
            }

            // Only when a margin was changed, so the change is picked up on the next layout.
            if (changed) {
                requestLayout();
            }
        }
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of measured width and limit (measured
     * 300 with limit 250 gives 250), and UNSPECIFIED keeps the measured width.
     */
    private int calculateWidth(final int widthMeasureSpec, final int measuredWidth) {
        int width = measuredWidth;
        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else if (mode == MeasureSpec.AT_MOST) {
            width = Math.min(measuredWidth, sizeWidth);
        }

        return width;
    }

    public void setButtonType(final int buttonType) {
        this.buttonType = buttonType;

        updateButtonStyleForType();
    }

    public void setIcon(final int iconResId) {
        this.iconResId = iconResId;

        updateIcon();
    }

    /**
     * Steps through the three types, wrapping from TYPE_ALTERNATIVE back to TYPE_PRIMARY.
     */
    public void testChangeType() {
        buttonType++;

        if (buttonType == TYPE_ALTERNATIVE + 1) {
            buttonType = 1;
        }

        updateButtonStyleForType();
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NorthstarButton, defStyleAttr, 0);

        buttonType = typedArray.getInt(R.styleable.NorthstarButton_type, TYPE_PRIMARY);
        // Defaults to -1 when the attribute is absent; updateIcon only draws ids above zero.
        iconResId = typedArray.getResourceId(R.styleable.NorthstarButton_icon, -1);

        typedArray.recycle();
    }

    private void init() {
        offset = (int) getResources().getDimension(R.dimen.northstar_padding_default);

        // Order matters: the background must exist before it is tinted, and textColor must be set
        // before updateIcon colours the icon with it.
        initBackground();

        updateButtonStyleForType();

        updateIcon();

        setGravity(Gravity.CENTER);
        setPadding(offset, 0, offset, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_normal));

        setMaxLines(1);
    }

    private void initBackground() {
        background = ContextCompat.getDrawable(getContext(), R.drawable.button_primary);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(background);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(background);
        }
    }

    private void updateButtonStyleForType() {
        ColorStateList capacity = null;

        textColor = ContextCompat.getColor(getContext(), R.color.textColorDefault);

        switch (buttonType) {
            case TYPE_PRIMARY:
                capacity = ContextCompat.getColorStateList(getContext(), R.color.button_primary_selector);
                break;

            case TYPE_SECONDARY:
                capacity = ContextCompat.getColorStateList(getContext(), R.color.button_secondary_selector);
                break;

            case TYPE_ALTERNATIVE:
                capacity = ContextCompat.getColorStateList(getContext(), R.color.button_alternative_selector);
                textColor = ContextCompat.getColor(getContext(), R.color.textColorAlternative);

                break;

            default:
                capacity = ContextCompat.getColorStateList(getContext(), R.color.button_primary_selector);
        }

        setTextColor(textColor);
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // users of the same drawable resource.
        DrawableCompat.setTintList(background.mutate(), capacity);
    }

    private void updateIcon() {
        if (iconResId > 0) {
            final Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId).mutate();
            // SRC_IN draws the filter colour only where the icon's pixels are, which gives the icon
            // the text colour.
            drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Shift the icon towards the centred text
            int distanceToText = getDistanceToText();
            // Example: measured width 400 and text width 100 give a distance of 150. A 26 px icon
            // then gets left padding 150 - 20 = 130 and drawable padding -(150 - 5) = -145, which
            // pulls the icon close to the text.
            setPadding(distanceToText - (int) (drawable.getIntrinsicWidth() / 1.3), 0, 0, 0);
            setCompoundDrawablePadding(-(distanceToText - drawable.getIntrinsicWidth() / 5));

            return;
        }

        // With no icon, clear the compound drawables and restore symmetric side padding.
        setCompoundDrawables(null, null, null, null);
        setPadding(offset, 0, offset, 0);
    }

    private int getDistanceToText() {
        // Half the horizontal space left beside the text. It uses the measured width, which is
        // zero until the view has been measured.
        return (getMeasuredWidth() - getTextWidth()) / 2;
    }

    private int getTextWidth() {
        final Rect textBounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), textBounds);

        return textBounds.width();
    }
}
