/*
 * Supplies a ViewPager with one inflated page per ad image. Each page loads a remote image, a
 * tiled pattern or a camera placeholder, chosen from the image's URL. Until setImages is called
 * the pager has no pages. setImages copies the list, and the host must notify the adapter for a
 * change to show. Tapping a page reports its position to the listener.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.utils.TilingDrawable;

public class ImagesPagerAdapter extends PagerAdapter {

    private List<AdImageE> images;
    private Context mContext;
    private ImagesPagerAdapterListener mListener;
    private int itemLayoutResID;

    public ImagesPagerAdapter(Context context, int itemLayoutResID, ImagesPagerAdapterListener listener) {
        mContext = context;
        this.itemLayoutResID = itemLayoutResID;
        mListener = listener;
    }

    public void setImages(List<AdImageE> images) {
        // A null list leaves the previous images in place rather than clearing them.
        if (images != null) {
            this.images = new ArrayList<>();
            this.images.addAll(images);
        }
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    private AdImageE getItem(int position) {
        // Returns null past the end or when there are no images. The page is then still added,
        // with no image loaded.
        return images != null && images.size() > position ? images.get(position) : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, final int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(itemLayoutResID, collection, false);
        initListeners(layout, position);
        ImageView view = layout.findViewById(R.id.image);
        AdImageE adImage = getItem(position);
        if (adImage != null) {
            if (adImage.getImageUrl() != null) {
                // URLs containing "http" are loaded from the network after the DEFAULT path
                // segment is replaced with the GALLERY one.
                if (adImage.getImageUrl().contains("http")) {
                    Glide.with(mContext).load(adImage.getImageUrl().replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath()))
                            .into(new DrawableImageViewTarget(view));

                } else if (adImage.getImageUrl().contains("drawable")) {
                    // A URL containing "drawable" gets a tiled pattern as the image view's
                    // background instead of a loaded image. Other non-null URLs load nothing.
                    TilingDrawable tilingDrawable = new TilingDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_ad_view_pattern));
                    // setBackground exists only from API 16 (JELLY_BEAN), so older devices need
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        view.setBackgroundDrawable(tilingDrawable);
                    } else {
                        view.setBackground(tilingDrawable);
                    }
                }
            } else {
                // An image with no URL at all shows the camera placeholder.
                Glide.with(mContext).load(R.drawable.ic_cam_my_ads).into(view);
            }
        }
        // The returned page is also the key object, which isViewFromObject relies on by comparing
        // it with the view itself.
        collection.addView(layout);
        return layout;
    }

    private void initListeners(View layout, final int position) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickPhoto(position);
                }
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface ImagesPagerAdapterListener {
        void onClickPhoto(int position);
    }

}
