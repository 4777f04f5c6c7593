/*
 * Combines a button with a progress layout and an optional loading caption in one frame, and
 * setLoading switches between them. Every constructor first inflates the layout and caches the
 * three child views. The constructors that take attributes then apply the styled button text and
 * loading text. Clicks and the enabled state go to the inner button, not to the frame.
 */
package com.oblera.android.rocket.northstarui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.android.rocket.northstarui.R;

public class LoadingButton extends FrameLayout {

    private Button button;
    private LinearLayout progressLayout;
    private TextView progressTextView;

    public LoadingButton(final Context context) {
        super(context);
        init(context);
    }

    public LoadingButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
        loadAttributes(context, attrs, 0);
    }

    public LoadingButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        loadAttributes(context, attrs, defStyle);
    }

    private void init(final Context context) {
        inflate(context, R.layout.view_loading_button, this);

        button = (Button) findViewById(R.id.button);
        progressLayout = (LinearLayout) findViewById(R.id.ly_progress);
        progressTextView = (TextView) findViewById(R.id.loading_title_textview);
    }

    /**
     * Shows the caption only when the text is non-empty. A null or empty value leaves the text
     * view GONE, so it takes no space in the progress layout.
     */
    private void updateLoadingText(final CharSequence loadingText) {
        progressTextView.setText(loadingText);

        if (progressTextView.length() != 0) {
            progressTextView.setVisibility(VISIBLE);
        } else {
            progressTextView.setVisibility(GONE);
        }
    }

    private void loadAttributes(final Context context, final AttributeSet attrs, final int defaultStyle) {
        // Both texts are read before the array is recycled, since a TypedArray must not be used
        // after recycle. An attribute left unset gives null, which hides the caption.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton, defaultStyle, 0);

        final CharSequence strTitle = array.getText(R.styleable.LoadingButton_loadingText);
        final CharSequence strText = array.getText(R.styleable.LoadingButton_text);

        array.recycle();

        button.setText(strText);
        updateLoadingText(strTitle);
    }


    public void setText(int resid) {
        button.setText(resid);
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setLoadingText(int resid) {
        setLoadingText(getResources().getString(resid));
    }

    public void setLoadingText(CharSequence text) {
        updateLoadingText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner button receives the touches, and disabling a parent does not disable its
        // children, so enabling only the frame would leave the button clickable.
        button.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        button.setOnClickListener(l);
    }

    public void setLoading(boolean showAsLoading) {
        // INVISIBLE, unlike GONE, keeps the button in layout, so the frame keeps its size while
        // the progress layout shows over it.
        final int buttonVisibility = showAsLoading ? INVISIBLE : VISIBLE;
        final int progressVisibility = showAsLoading ? VISIBLE : GONE;

        button.setVisibility(buttonVisibility);
        progressLayout.setVisibility(progressVisibility);
    }

}
