/*
 * A settings-style row inflated from a layout, with a title, an optional subtitle, an error line,
 * an optional left image and a right-hand icon. The constructor inflates the children before
 * applying XML attributes, because every setter writes to those children. The right icon follows
 * both the arrow flag and the enabled state: it shows an arrow when the cell is enabled and the
 * flag is set, and a lock whenever the cell is disabled. While an error is set, it takes the
 * subtitle's place on screen.
 */
package com.oblera.android.rocket.northstarui.components.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblera.android.rocket.northstarui.R;

public class OptionsCellView extends RelativeLayout {

    private TextView titleLabel;
    private TextView subtitleLabel;
    private TextView errorLabel;
    private ImageView rightDrawable;
    private ImageView image;
    /**
     * Applied only while the cell is enabled; a disabled cell shows the lock whatever this flag
     * says.
     */
    private boolean rightDrawableVisible;

    public OptionsCellView(final Context context) {
        this(context, null);
    }

    public OptionsCellView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsCellView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate first, because initAttributes calls setters that dereference the child views.
        init();
        initAttributes(context, attrs, defStyleAttr);
    }

    public void setTitle(final String title) {
        titleLabel.setText(title);
    }

    public void setTitleColor(final int color) {
        titleLabel.setTextColor(color);
    }

    public void setSubtitle(final String subtitle) {
        subtitleLabel.setText(subtitle);
        updateSubtitleVisibility();
    }

    /**
     * A null error hides the error line and lets the subtitle show again if it has text. Any
     * non-null error, even an empty one, shows the error line and makes the subtitle INVISIBLE, so
     * the subtitle keeps its space.
     */
    public void setError(final String error) {
        errorLabel.setText(error);
        if (error == null) {
            errorLabel.setVisibility(View.GONE);
            updateSubtitleVisibility();
        } else {
            errorLabel.setVisibility(View.VISIBLE);
            subtitleLabel.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftImage(final int imageRes) {
        // Ids of zero or below are ignored without hiding the image, so a missing leftImage
        // attribute (default 0) leaves the image view untouched.
        if (imageRes > 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
            updateLayoutParams();
        }
    }

    public void setRightArrowVisible(final boolean visible) {
        rightDrawableVisible = visible;
        // Enabling re-runs updateState, which applies the new flag; this also re-enables a cell
        // that was disabled.
        setEnabled(true);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        updateState(enabled);
    }

    private void init() {
        final View root = inflate(getContext(), R.layout.layout_options_cell_view, this);

        titleLabel = (TextView) root.findViewById(R.id.option_cell_title);
        subtitleLabel = (TextView) root.findViewById(R.id.option_cell_subtitle);
        errorLabel = (TextView) root.findViewById(R.id.option_cell_error);
        image = (ImageView) root.findViewById(R.id.option_cell_image);
        rightDrawable = (ImageView) root.findViewById(R.id.option_cell_right_drawable);

        updateSubtitleVisibility();
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionsCellView, defStyleAttr, 0);
        try {
            setTitle(typedArray.getString(R.styleable.OptionsCellView_title));
            setSubtitle(typedArray.getString(R.styleable.OptionsCellView_subtitle));
            setLeftImage(typedArray.getResourceId(R.styleable.OptionsCellView_leftImage, 0));

            if (typedArray.hasValue(R.styleable.OptionsCellView_titleColor)) {
                setTitleColor(typedArray.getColor(R.styleable.OptionsCellView_titleColor, 0));
            }
            setRightArrowVisible(typedArray.getBoolean(R.styleable.OptionsCellView_rightArrowVisible, true));
            // Starts with the error line hidden and the subtitle visibility recomputed.
            setError(null);
        } finally {
            typedArray.recycle();
        }
    }

    private void updateSubtitleVisibility() {
        // Empty or unset subtitle text collapses the subtitle to GONE.
        subtitleLabel.setVisibility(subtitleLabel.getText().length() > 0 ? VISIBLE : GONE);
    }

    private void updateRightDrawableVisibility() {
        rightDrawable.setVisibility(rightDrawableVisible ? View.VISIBLE : View.GONE);
    }

    private void updateState(final boolean enabled) {
        if (enabled) {
            rightDrawable.setImageResource(R.drawable.ic_keyboard_arrow_right_grey);
            updateRightDrawableVisibility();
        } else {
            // The lock is shown even when the arrow flag is off.
            rightDrawable.setImageResource(R.drawable.ic_lock);
            rightDrawable.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void updateLayoutParams() {
        // Moves the title beside the image and clears the parent-left and parent-start alignments
        // so they do not pull it back to the edge. Before API 17 removeRule is not available, so
        // addRule with subject 0 clears the rule instead.
        final RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLabel.getLayoutParams();

        titleLayoutParams.addRule(RIGHT_OF, image.getId());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            titleLayoutParams.addRule(END_OF, image.getId());
            titleLayoutParams.removeRule(ALIGN_PARENT_LEFT);
            titleLayoutParams.removeRule(ALIGN_PARENT_START);
        } else {
            titleLayoutParams.addRule(ALIGN_PARENT_LEFT, 0);
        }

        titleLabel.setLayoutParams(titleLayoutParams);
    }

}
