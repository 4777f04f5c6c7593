/*
 * Binds an AttachmentViewHolder's progress bar and image view to the views with those IDs in the
 * item layout. It also wires a debounced click on the image to onImageClick. bind must run before
 * the holder renders, and unbind sets both fields back to null so the holder stops referencing the
 * views.
 */
package se.alvotia.belarus.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import se.alvotia.belarus.R;

public class AttachmentAdapter$AttachmentViewHolder$$ViewBinder<T extends se.alvotia.belarus.adapters.AttachmentAdapter.AttachmentViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView' and method 'onImageClick'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
  }

  public void unbind(T target) {
    target.progressView = null;
    target.imageView = null;
  }
}
