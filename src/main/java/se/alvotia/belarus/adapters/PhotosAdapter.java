/*
 * Shows a grid of photos from a private copy of the given collection, loading each path with Glide
 * and letting the user toggle a selection by tapping a cell. Selection state lives outside the
 * adapter: the PhotoAdapterCallback says whether a path is checked and whether another may be
 * added, and it records additions and removals. Cell height is derived from the width passed at
 * construction, so that width must be known before the adapter is built. Checked cells get a green
 * background that shows through a padded image margin, while unchecked cells get white with no
 * margin.
 */
package se.alvotia.belarus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.ImageData;

@SuppressWarnings("unused")
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ImageViewHolder> {

    /**
     * These resource lookups run once, when the class loads, so MApplication.getInstance() must
     * already return the application by then.
     */
    private final static int COLOR_GREEN = MApplication.getInstance().getResources().getColor(R.color.green);
    private final static int COLOR_WHITE = MApplication.getInstance().getResources().getColor(R.color.white);
    private final static int PADDING = (int) MApplication.getInstance().getResources().getDimension(R.dimen.item_padding_5dp);

    private List<ImageData> mPhotos;
    private PhotoAdapterCallback mPhotoAdapterCallback;

    private int mRecyclerViewWidth;

    /**
     * The collection is copied, so later changes to the caller's collection do not reach the
     * adapter; a null collection throws here.
     */
    public PhotosAdapter(Collection<ImageData> photos, int recyclerViewWidth, PhotoAdapterCallback photoAdapterCallback) {
        mPhotos = new ArrayList<>(photos);
        mRecyclerViewWidth = recyclerViewWidth;

        mPhotoAdapterCallback = photoAdapterCallback;
    }

    @Override
    public PhotosAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_photo, parent, false);
        setHeight(v);
        return new ImageViewHolder(v);
    }

    public void setHeight(View v) {
        // Height is the width divided by the column-count resource plus two. For example, a width
        // of 1080 px and a count of 3 give 1080 / 5 = 216 px, and integer division drops any
        // remainder.
        int height = mRecyclerViewWidth / (v.getResources().getInteger(R.integer.ads_count_of_columns) + 2);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The same PADDING value that insets a checked image is applied here on all four sides of
        // the cell.
        lp.setMargins(PADDING, PADDING, PADDING, PADDING);
        v.setLayoutParams(lp);
    }

    public ImageData getItem(int position) {
        // Positions past the end return null instead of throwing, but negative positions are not
        // guarded.
        return position < getItemCount() ? mPhotos.get(position) : null;
    }

    @Override
    public void onBindViewHolder(PhotosAdapter.ImageViewHolder holder, int position) {
        ImageData photo = getItem(position);
        // Items without a path are skipped, so a recycled holder keeps showing its previous image
        // and check state.
        if (photo != null && photo.getPath() != null) {
            holder.render(photo);
        }
    }

    @Override
    public int getItemCount() {
        if (mPhotos != null) {
            return mPhotos.size();
        }
        return 0;
    }

    /*_____________________________*
     |           VIEW HOLDER       |
     *_____________________________*/

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.checkmark)
        IconTextView checkmark;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void render(ImageData photo) {
            // Clearing first cancels any pending load from the view's previous item, so that load
            // cannot land on this recycled view.
            Glide.with(imageView).clear(imageView);
            Glide.with(imageView.getContext()).asBitmap().load(photo.getPath()).apply(new RequestOptions().centerCrop()).into(imageView);

            // The listener is reinstalled on every bind, and it looks up the item by adapter
            // position at click time rather than keeping the bound photo.
            initListeners();

            // With no callback, the check colour and image margins stay as they were.
            if (mPhotoAdapterCallback != null) {
                if (mPhotoAdapterCallback.isCheckedItem(photo.getPath())) {
                    setChecked();
                } else {
                    setUnchecked();
                }
            }
        }

        private void initListeners() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder no longer maps to a data position, so the tap
                    // is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ImageData item = getItem(position);
                    if (item != null && item.getPath() != null) {
                        String path = item.getPath();
                        if (mPhotoAdapterCallback != null) {
                            if (mPhotoAdapterCallback.isCheckedItem(path)) {
                                mPhotoAdapterCallback.removeCheckedItem(path);
                                setUnchecked();
                            } else {
                                // When the callback reports no room for more selections, tapping
                                // an unchecked photo does nothing.
                                if (mPhotoAdapterCallback.checkCheckedItemsSize()) {
                                    mPhotoAdapterCallback.addCheckedItem(path);
                                    setChecked();
                                }
                            }
                        }
                    }
                }
            });
        }

        private void setChecked() {
            updateView(COLOR_GREEN, PADDING);
        }

        private void setUnchecked() {
            updateView(COLOR_WHITE, 0);
        }

        private void updateView(int colorType, int margin) {
            checkmark.setTextColor(colorType);
            itemView.setBackgroundColor(colorType);
            // The cast assumes the image sits inside a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Implemented by whatever owns the selection, keyed by photo path; checkCheckedItemsSize
     * answers whether one more path may be added.
     */
    public interface PhotoAdapterCallback {
        boolean checkCheckedItemsSize();

        void addCheckedItem(String path);

        void removeCheckedItem(String path);

        boolean isCheckedItem(String path);
    }
}
