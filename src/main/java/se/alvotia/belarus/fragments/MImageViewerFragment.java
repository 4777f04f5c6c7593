/*
 * Shows one image picked for an ad, with delete and make-general buttons that forward to the host
 * activity's ImageViewerCallback. The arguments supply the image location and the item's list
 * position. Remote or drawable sources load through Glide with a listener that hides the progress
 * view on success. Any other source loads directly, and the progress view hides at once. The
 * instance is retained across configuration changes, and it adds a home button and options menu.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.ImageViewerActivity;
import se.alvotia.belarus.component.ImageViewerCallback;
import se.alvotia.belarus.models.enums.ImageType;

public class MImageViewerFragment extends MBaseFragment
{
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.delete_button)
    Button deleteButton;

    @BindView(R.id.make_general_button)
    Button makeGeneralButton;

    @BindView(R.id.progress)
    View progress;

    /**
     * This is set only when the host is an ImageViewerActivity; under any other host it stays
     * null, and both button taps do nothing.
     */
    private ImageViewerCallback callback;

    public static MImageViewerFragment getInstance(Bundle args)
    {
        MImageViewerFragment fragment = new MImageViewerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        if (activity instanceof ImageViewerActivity)
        {
            // The cast relies on ImageViewerActivity implementing ImageViewerCallback.
            callback = (ImageViewerCallback) activity;
        }
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.screen_insert_ad_image_viewer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Retaining the instance keeps its fields, such as callback, across configuration changes,
        // while the view is still rebuilt each time.
        setRetainInstance(true);

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData()
    {
        Bundle bundle = getArguments();

        if (bundle == null)
        {
            return;
        }

        // Position 0 hides the make-general button, and a missing key also reads as 0.
        if (getArguments().getInt("key_list_item_position", 0) == 0)
        {
            makeGeneralButton.setVisibility(View.GONE);
        }

        String imageUrl = bundle.getString("key_image_url");

        // Only sources containing "drawable" or "http" take this path. The path segment for the
        // default image type is swapped for the gallery one, so the larger gallery variant is
        // requested.
        if (imageUrl != null && (imageUrl.contains("drawable") || imageUrl.contains("http")))
        {
            Glide.with(getActivity())
                 .load(imageUrl.replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath()))
                 .apply(new RequestOptions().fitCenter())
                 .addListener(new RequestListener<Drawable>()
                 {
                     @Override
                     public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                             isFirstResource)
                     {
                         // Returning false lets Glide handle the failure as usual; the progress
                         // view is left visible.
                         return false;
                     }

                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                    DataSource dataSource, boolean isFirstResource)
                     {
                         // Returning true tells Glide the listener has handled the result, so the
                         // drawable is set here by hand and the target itself is not updated.
                         progress.setVisibility(View.GONE);
                         image.setImageDrawable(resource);

                         return true;
                     }
                 })
                 .into(new DrawableImageViewTarget(image));
        }
        else
        {
            // Any other source, including a null one, is loaded as given. The progress view hides
            // immediately, without waiting for the load to finish.
            Glide.with(getActivity())
                 .load(imageUrl)
                 .apply(new RequestOptions().fitCenter())
                 .into(image);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners()
    {
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    callback.delete();
                }
            }
        });

        makeGeneralButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    callback.makeGeneral();
                }
            }
        });
    }
}
