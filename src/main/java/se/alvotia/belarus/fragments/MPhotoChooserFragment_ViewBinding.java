/*
 * Binds MPhotoChooserFragment's view fields and attaches its three click handlers, and unbind()
 * undoes both. The constructor looks up each view by id, casts it, and keeps each clicked view in
 * a field of this binding. unbind() first nulls the target's fields, then uses those kept views to
 * detach their listeners.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.alvotia.belarus.R;

public class MPhotoChooserFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() and null afterwards; that null is how a repeated unbind() is
   * detected.
   */
  private MPhotoChooserFragment target;

  /**
   * This view and the two below are kept only so that unbind() can remove their click listeners.
   */
  private View showHideAlbumClickView;

  private View doneClickView;

  private View cameraClickView;

  public MPhotoChooserFragment_ViewBinding(final MPhotoChooserFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAlbumsRecyclerView = Utils.findRequiredViewAsType(source, R.id.albums_recycler, "field 'mAlbumsRecyclerView'", RecyclerView.class);
    target.mPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.photos_recycler, "field 'mPhotosRecyclerView'", RecyclerView.class);
    target.mCheckedCountView = Utils.findRequiredViewAsType(source, R.id.checked_count, "field 'mCheckedCountView'", TextView.class);
    target.mTilteAlbumView = Utils.findRequiredViewAsType(source, R.id.title_album, "field 'mTilteAlbumView'", TextView.class);
    target.mTitlePhotoView = Utils.findRequiredViewAsType(source, R.id.title_photo, "field 'mTitlePhotoView'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.show_hide_album, "field 'mShowOrHideButton' and method 'showOrHideAlbum'");
    target.mShowOrHideButton = Utils.castView(view, R.id.show_hide_album, "field 'mShowOrHideButton'", ImageView.class);
    showHideAlbumClickView = view;
    // A debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, then forwards the click to the fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrHideAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'mDoneButton' and method 'onDoneClick'");
    target.mDoneButton = Utils.castView(view, R.id.done, "field 'mDoneButton'", FloatingActionButton.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // The camera view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.camera, "method 'takePicture'");
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture();
      }
    });
  }

  @Override
  public void unbind() {
    MPhotoChooserFragment target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAlbumsRecyclerView = null;
    target.mPhotosRecyclerView = null;
    target.mCheckedCountView = null;
    target.mTilteAlbumView = null;
    target.mTitlePhotoView = null;
    target.mShowOrHideButton = null;
    target.mDoneButton = null;

    // Removing the listeners stops these views from holding references to the fragment after
    // unbinding.
    showHideAlbumClickView.setOnClickListener(null);
    showHideAlbumClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
  }
}
