/*
 * Binds an ImageViewHolder's image and checkmark fields to child views of its item view, failing
 * fast if either view is absent or of another type, and sets them back to null on unbind.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;

public class PhotosAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.ImageViewHolder target;

  public PhotosAdapter$ImageViewHolder_ViewBinding(PhotosAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", IconTextView.class);
  }

  @Override
  public void unbind() {
    PhotosAdapter.ImageViewHolder target = this.target;
    // A second unbind call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.checkmark = null;
  }
}
