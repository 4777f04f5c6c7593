package se.alvotia.belarus.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * The round picture of the ad form's photo row (ImagesAdapter): the view is clipped to a circle
 * and, once setBorderColor is given a colour resource, drawn with a ring of that colour (the
 * adapter marks the main photo green and the others yellow).
 */
public class CircleViewEx extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasBorder;

    public CircleViewEx(Context context) {
        this(context, null);
    }

    public CircleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    /** Draws the ring in the colour of the given colour resource. */
    public void setBorderColor(@ColorRes int colorResId) {
        borderPaint.setColor(ContextCompat.getColor(getContext(), colorResId));
        hasBorder = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasBorder) {
            float half = borderPaint.getStrokeWidth() / 2;
            float radius = Math.min(getWidth(), getHeight()) / 2f - half;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }
}
