/*
 * Image holder with a progress bar that can be shown while an image loads. The constructor
 * inflates the layout, finds the image and progress views, and then caps the image size from the
 * ImageViewEx styleable. The other methods pass calls on to those two views, and getImage gives
 * direct access to the ImageView.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import se.alvotia.belarus.R;

public class ImageViewEx extends LinearLayout {

    private ImageView image;
    private ProgressBar progress;

    public ImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageViewEx,
                0, 0);

        try {

            // getDimension returns pixels, so the defaults 100 and 80 used for absent attributes
            // are raw pixel values, not dp. intValue truncates, so 99.7 becomes 99.
            Float imageWidth = a.getDimension(1, 100);
            Float imageHeight = a.getDimension(0, 80);

            // ImageView applies a maximum width and height only when adjustViewBounds is true.
            image.setMaxWidth(imageWidth.intValue());
            image.setMaxHeight(imageHeight.intValue());

        } finally {
            a.recycle();
        }
    }

    private View inflateView(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_image_view, this, true);

        initComponents(view);

        return view;
    }

    private void initComponents(View view) {
        image = (ImageView) view.findViewById(R.id.image);
        progress = (ProgressBar) view.findViewById(R.id.progress);
    }

    public void showProgress(boolean visibility) {
        // false uses GONE, so the bar gives up its space instead of leaving an empty gap.
        progress.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bm) {
        image.setImageBitmap(bm);
    }

    public ImageView getImage() {
        return image;
    }

    public void setImageMaxWidth(int maxWidth) {
        image.setMaxWidth(maxWidth);
    }

    public void setImageMaxHeight(int maxHeight) {
        image.setMaxHeight(maxHeight);
    }
}
