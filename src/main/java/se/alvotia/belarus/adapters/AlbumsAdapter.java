/*
 * Shows albums as square cells, each with a cover image, a name, an image count and an external
 * marker, while the host tracks which albums are checked. The adapter copies the given collection
 * once in its constructor. Check state lives only in the callback, which is asked for it when each
 * row is bound. A tap reports the album and position to the callback and then redraws every row,
 * so the new state becomes visible.
 */
package se.alvotia.belarus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.AlbumData;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder> {

    private List<AlbumData> mAlbums = Collections.emptyList();

    /**
     * These resources are read once, when the class loads, through the application instance, so
     * that instance must exist before the adapter is first used.
     */
    private static final int PADDING = (int) MApplication.getInstance().getResources().getDimension(R.dimen.item_padding_5dp);
    private static final int COLOR_GREEN = MApplication.getInstance().getResources().getColor(R.color.green);
    private static final int COLOR_WHITE = MApplication.getInstance().getResources().getColor(R.color.white);

    private int mRecyclerViewWidth;
    private AlbumAdapterCallback mAlbumAdapterCallback;

    public AlbumsAdapter(Collection<AlbumData> albums, int recyclerViewWidth, AlbumAdapterCallback callback) {
        mAlbums = new ArrayList<>(albums);
        // Stores the width divided by 2.5, not the raw width. For example, a 1000-pixel list gives
        // 400.
        mRecyclerViewWidth = (int) (recyclerViewWidth / 2.5);
        mAlbumAdapterCallback = callback;
    }

    @NonNull
    @Override
    public AlbumsAdapter.AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_album, parent, false);
        setHeight(view);
        return new AlbumViewHolder(view);
    }

    public void setHeight(View view) {
        // The cell side is 1.5 times the stored width divided by the column count, capped at the
        // stored width. With 400 stored and 3 columns, 600 / 3 = 200, which is under 400, so the
        // side is 200. With 1 column, 600 is capped to 400.
        int imageSize = ((int) (mRecyclerViewWidth * 1.5)) / view.getResources().getInteger(R.integer.ads_count_of_columns);
        imageSize = Math.min(mRecyclerViewWidth, imageSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
        params.setMargins(PADDING, PADDING, PADDING, PADDING);
        view.setLayoutParams(params);
    }

    public AlbumData getItem(int position) {
        // Returns null for positions at or past the end instead of throwing.
        return position < getItemCount() ? mAlbums.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder viewHolder, int position) {
        AlbumData albumData = getItem(position);
        // Without a callback the row is not bound at all, because check state can only come from
        // the callback.
        if (albumData != null && mAlbumAdapterCallback != null)
            viewHolder.render(albumData, mAlbumAdapterCallback.isAlbumChecked(position));
    }

    @Override
    public int getItemCount() {
        return mAlbums.size();
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title) TextView titleView;
        @BindView(R.id.image) ImageView imageView;
        @BindView(R.id.count) TextView countView;
        @BindView(R.id.external_indicator)
        TextView externalIndicator;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void render(AlbumData albumData, boolean isChecked) {
            titleView.setText(albumData.getName());
            // The empty-string prefix turns the count into text. Passing the int directly would be
            // read as a string resource ID.
            countView.setText("" + albumData.getAlbumImagesCount());
            externalIndicator.setVisibility(albumData.isExternal() ? View.VISIBLE : View.GONE);
            if (isChecked) {
                setChecked();
            } else {
                setUnchecked();
            }

            if (albumData.getCoverImage() != null) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(albumData.getCoverImage().getPath())
                        .apply(new RequestOptions().centerCrop())
                        .into(imageView);
            } else {
                // Clearing cancels any pending load and empties a recycled view that may still
                // show the previous album's cover.
                Glide.with(imageView).clear(imageView);
            }
            // The listener is reattached on every bind. It reads the adapter position at tap time,
            // not the position the row was bound with.
            initListeners();
        }


        private void initListeners() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mAlbumAdapterCallback != null && position != RecyclerView.NO_POSITION) {
                        // getAdapterPosition can be NO_POSITION (-1) during a layout change; such
                        // taps are ignored.
                        mAlbumAdapterCallback.onAlbumClick(getItem(position), position);
                        // A full refresh makes each visible row ask the callback again for its
                        // check state.
                        notifyDataSetChanged();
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

        /**
         * Checked rows get a green background and an image inset of PADDING on every side, which
         * leaves a green frame around the image. Unchecked rows are white with no inset. The cast
         * requires the image's parent to be a FrameLayout.
         */
        private void updateView(int color, int offset) {
            itemView.setBackgroundColor(color);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(offset, offset, offset, offset);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The host owns selection: it receives taps and answers whether a position is checked.
     */
    public interface AlbumAdapterCallback {
        void onAlbumClick(AlbumData albumData, int position);
        boolean isAlbumChecked(int position);
    }

}
