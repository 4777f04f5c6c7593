/*
 * Builds a full-size, vertically stacked and centered block holding a progress bar and an optional
 * title. init inflates the layout, caches both children and sets the orientation, match-parent
 * layout params and centered gravity. The constructors that receive attributes then apply the
 * title and the progress bar size. The public setters reuse the same private helpers, so the rule
 * for hiding the title and the fallback for the bar size hold for code and XML alike.
 */
package com.oblera.android.rocket.northstarui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblera.android.rocket.northstarui.R;

public class LoadingScreen extends LinearLayout {

    private TextView progressTextView;
    private ProgressBar progressBar;

    public LoadingScreen(Context context) {
        super(context);
        init(context);
    }

    public LoadingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        loadAttributes(context, attrs, 0);
    }

    public LoadingScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        loadAttributes(context, attrs, defStyle);
    }

    private void init(final Context context) {
        inflate(context, R.layout.layout_loading_screen, this);

        progressTextView = (TextView) findViewById(R.id.loading_screen_title_textview);
        progressBar = (ProgressBar) findViewById(R.id.loading_screen_progressbar);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
    }

    private void loadAttributes(final Context context, final AttributeSet attrs, final int defaultStyle) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingScreen, defaultStyle, 0);

        final String strTitle = array.getString(R.styleable.LoadingScreen_loadingTitleText);
        // getDimension returns pixels as a float and the cast truncates, so 47.6 becomes 47. A
        // missing attribute yields 0, which resizeProgressBar replaces with the default size.
        final int progressBarSize = (int) array.getDimension(R.styleable.LoadingScreen_progressBarSize, 0);

        array.recycle();

        updateLoadingText(strTitle);
        resizeProgressBar(progressBarSize);
    }

    private void resizeProgressBar(int progressBarSize) {
        // Any size below one pixel, including 0 and negatives, falls back to the library
        // dimension. Width and height are then set to the same value, keeping the bar square.
        if (progressBarSize < 1) {
            progressBarSize = getResources().getDimensionPixelSize(R.dimen.northstar_loading_screen_progressbar_size);
        }
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.width = progressBarSize;
        layoutParams.height = progressBarSize;
        progressBar.setLayoutParams(layoutParams);
    }

    private void updateLoadingText(final String loadingText) {
        progressTextView.setText(loadingText);

        // A null or empty title leaves the text view GONE, so only the progress bar is centered.
        final int textViewImage = (progressTextView.length() != 0) ? VISIBLE : GONE;
        progressTextView.setVisibility(textViewImage);
    }

    public void setLoadingText(String loadingText) {
        updateLoadingText(loadingText);
    }

    public void setProgressBarSize(int loadingProgressBarSize) {
        resizeProgressBar(loadingProgressBarSize);
    }

}
