/*
 * Connects an album row's view fields to child views found by ID in the row layout, and later
 * detaches them. The constructor needs an already inflated row so every lookup can succeed. unbind
 * drops its holder reference before clearing the fields, so a second call throws instead of
 * clearing again.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class AlbumsAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumsAdapter.AlbumViewHolder target;

  public AlbumsAdapter$AlbumViewHolder_ViewBinding(AlbumsAdapter.AlbumViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
    target.externalIndicator = Utils.findRequiredViewAsType(source, R.id.external_indicator, "field 'externalIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumsAdapter.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.countView = null;
    target.externalIndicator = null;
  }
}
