/*
 * Shows one zoomable image from the "key_image_url" argument in a SubsamplingScaleImageView, with
 * a progress bar while it loads. Glide decodes the image into a bitmap, and a custom ViewTarget
 * passes it to the view. Load start, failure and success each change the UI through the base
 * class's updateUIPost. Two public methods rotate the image in quarter turns.
 */
package se.alvotia.belarus.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.snackbar.Snackbar;

import se.alvotia.belarus.R;

public class MGalleryItemFragment extends MBaseFragment
{
    @BindView(R.id.scaled_image_view)
    SubsamplingScaleImageView mScaledImageView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null)
        {
            // Loading runs only when arguments exist; without them the progress bar and image keep
            // their layout defaults.
            Glide.with(getActivity()).asBitmap()
                 .load(getArguments().get("key_image_url"))
                 .into(new ViewTarget<SubsamplingScaleImageView, Bitmap>(mScaledImageView)
                 {
                     @Override
                     public void onLoadStarted(@Nullable Drawable placeholder)
                     {
                         super.onLoadStarted(placeholder);

                         // Glide calls this when the request starts, so the progress bar shows for
                         // the whole load.
                         updateUIPost(() -> mProgressBar.setVisibility(View.VISIBLE));
                     }

                     @Override
                     public void onLoadFailed(@Nullable Drawable errorDrawable)
                     {
                         super.onLoadFailed(errorDrawable);

                         updateUIPost(() ->
                         {
                             Snackbar.make(getView(), getString(R.string.error_text_loading_of_image), Snackbar
                                     .LENGTH_LONG).show();

                             mProgressBar.setVisibility(View.GONE);
                         });
                     }

                     @Override
                     public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                             transition)
                     {
                         // Inside this anonymous ViewTarget, the name view refers to the target's
                         // own view field, which is mScaledImageView. It does not refer to the
                         // outer onViewCreated parameter.
                         view.setImage(ImageSource.bitmap(resource));

                         updateUIPost(() -> mProgressBar.setVisibility(View.GONE));
                     }
                 });
        }
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view)
    {
        super.initComponents(inflater, view);

        // A minimum DPI of 50 caps how far the user can zoom in on the image.
        mScaledImageView.setMinimumDpi(50);
        // A double tap zooms in on the tapped point right away, with no animation.
        mScaledImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
    }

    public void rotateLeftImage()
    {
        // The view's orientation is one of 0, 90, 180 or 270. Subtracting 90 from 0 gives -90,
        // which wraps to 270; from 90 it gives 0, and from 270 it gives 180.
        int currentOrientation = mScaledImageView.getOrientation() - 90;
        if (currentOrientation < 0)
        {
            currentOrientation = 270;
        }

        mScaledImageView.setOrientation(currentOrientation % 360);
    }

    public void rotateRightImage()
    {
        // The step adds 90 and wraps with modulo: 270 plus 90 is 360, which becomes 0.
        mScaledImageView.setOrientation((mScaledImageView.getOrientation() + 90) % 360);
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.screen_ad_gallery_item;
    }
}
