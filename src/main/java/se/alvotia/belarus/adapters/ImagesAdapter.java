/*
 * Backs a list of image slots, where each AdImageE is one slot and a slot marked empty is drawn as
 * a camera-plus placeholder. The list is either shared by reference through setImages or copied
 * into the adapter's own list through setImageBitmaps. addItem fills the first empty slot.
 * deleteItem empties a slot and moves empty slots toward the end, keeping filled images at the
 * front. getView highlights slot 0 only when it holds an image.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.CircleViewEx;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.ImageType;

public class ImagesAdapter extends BaseAdapter {

    /**
     * Null until setImages or setImageBitmaps runs; every reader checks for null and then treats
     * the adapter as having no items.
     */
    private List<AdImageE> images;

    private Context context;
    private int itemLayoutResID;

    public ImagesAdapter(Context context, int itemLayoutResID) {
        this.context = context;
        this.itemLayoutResID = itemLayoutResID;
    }

    /**
     * Keeps the caller's list object itself, so later swaps and sets made here change the caller's
     * list too; no notifyDataSetChanged is called.
     */
    public void setImages(List<AdImageE> avatars) {
        this.images = avatars;
    }

    @Override
    public int getCount() {
        if (images != null) {
            return images.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; negative positions are not
        // checked here.
        if (images != null && images.size() > position) {
            return images.get(position);
        } else {
            return null;
        }
    }

    /**
     * Exchanges the item at position with the one in slot 0; position 0 returns at once and an
     * out-of-range position leaves the list unchanged.
     */
    public void swapAndMakeGeneral(int position) {
        if (position == 0) return;
        if (images != null && images.size() > position) {
            Collections.swap(this.images, 0, position);
            setChangeImage(0);
            setChangeImage(position);
        }
    }

    public void swapItems(int position1, int position2) {
        if (images != null && images.size() > position1 && images.size() > position2) {
            Collections.swap(this.images, position1, position2);
        }
    }

    private void setChangeImage(int position) {
        AdImageE image = images.get(position);
    }

    public void deleteItem(int position) {

        if (images != null && images.size() > position) {
            AdImageE image = images.get(position);
            image.setImageUrl(null);
            image.setImageUri(null);
            image.setImageID(null);
            image.setEmpty(true);
            // shift the emptied slot towards the end of the list
            for (int j = 0; j < images.size() - 1; j++) {
                // Two adjacent empty slots mean the rest is already empty, so the pass stops;
                // otherwise each empty slot moves one step right. Example: deleting index 1 in [A,
                // B, C, _] gives [A, _, C, _], then at j=1 a swap gives [A, C, _, _], and at j=2
                // two empties stop the loop.
                if (isEmpty(j) && isEmpty(j + 1)) break;

                if (isEmpty(j)) {
                    // An empty slot 0 goes through swapAndMakeGeneral so the next item lands in
                    // slot 0; deleting A in [A, B, C] gives [_, B, C], then [B, _, C], then [B, C,
                    // _].
                    if (j == 0) {
                        swapAndMakeGeneral(j + 1);
                    } else {
                        swapItems(j, j + 1);
                    }
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range indexes count as not empty, because getItem returns null for them.
     */
    public boolean isEmpty(int index) {
        AdImageE item = (AdImageE) getItem(index);
        if (item != null) {
            return item.isEmpty();
        }
        return false;
    }

    /**
     * Reuses the first empty slot rather than appending, so the list size never changes here.
     * Returns that slot's index, or 0 when the list is null or has no empty slot; in that case
     * nothing is stored. It does not call notifyDataSetChanged.
     */
    public int addItem(AdImageE adImageE) {
        if (images != null) {
            for (int j = 0; j < images.size(); j++) {
                if (images.get(j).isEmpty()) {
                    adImageE.setEmpty(false);
                    images.set(j, adImageE);
                    return j;
                }
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled view without a tag is inflated again, so getTag is only cast to Holder when
        // it is non-null.
        if (convertView == null || (convertView != null && convertView.getTag() == null)) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(this.itemLayoutResID, null);
            holder = new Holder();
            holder.mCircleImageView = (CircleViewEx) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        AdImageE item = (AdImageE) getItem(position);
        if (item != null) {
            if (item.getImageUrl() != null && item.getImageUrl().length() > 0) {
                // URLs containing drawable or http have the DEFAULT image path replaced by the
                // GALLERY path before loading; any other non-empty string is loaded unchanged.
                if (item.getImageUrl().contains("drawable") || item.getImageUrl().contains("http")) {
                    Glide.with(context).load(item.getImageUrl().replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath())).into(holder.mCircleImageView);
                } else {
                    Glide.with(context).load(item.getImageUrl()).into(holder.mCircleImageView);
                }
                holder.mCircleImageView.setBackgroundResource(android.R.color.transparent);
            } else {
                // Null or empty URL: the slot shows the camera-plus drawable on a green circle
                // background.
                Glide.with(context).load(R.drawable.ic_cam_plus).into(holder.mCircleImageView);
                holder.mCircleImageView.setBackgroundResource(R.drawable.shape_circle_green);
            }

            // Only slot 0 holding an image shows the title and gets the yellow border; every other
            // slot, and an empty slot 0, gets green with the title invisible but still taking its
            // space.
            if (position == 0 && !item.isEmpty()) {
                holder.title.setVisibility(View.VISIBLE);
                holder.mCircleImageView.setBorderColor(R.color.yellow);
            } else {
                holder.mCircleImageView.setBorderColor(R.color.green);
                holder.title.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Copies avatars into the adapter's list, replacing its contents; if that list came from
     * setImages, the caller's list is cleared and refilled as well. Does not notify.
     */
    public void setImageBitmaps(List<AdImageE> avatars) {
        if (images == null) {
            images = new ArrayList<>();
        }

        images.clear();
        images.addAll(avatars);
    }

    private class Holder {
        public CircleViewEx mCircleImageView;
        public TextView title;
    }
}
