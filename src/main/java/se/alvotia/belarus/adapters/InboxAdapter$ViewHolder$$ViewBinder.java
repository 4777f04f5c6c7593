/*
 * Binds an InboxAdapter.ViewHolder's title, date, image, partner name, spinner layout and spinner
 * fields to the views with matching IDs in a conversation row. Each lookup is required, so a row
 * layout missing one of these IDs fails during binding instead of leaving a null field. unbind
 * sets all six fields back to null so the holder no longer references the row's views.
 */
package se.alvotia.belarus.adapters;

import android.view.View;

import butterknife.ButterKnife;

import se.alvotia.belarus.R;

public class InboxAdapter$ViewHolder$$ViewBinder<T extends se.alvotia.belarus.adapters.InboxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'txtViewTitle'");
    target.txtViewTitle = finder.castView(view, R.id.item_title, "field 'txtViewTitle'");
    view = finder.findRequiredView(source, R.id.date, "field 'dateViewTitle'");
    target.dateViewTitle = finder.castView(view, R.id.date, "field 'dateViewTitle'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.item_partner_name, "field 'txtPartnerName'");
    target.txtPartnerName = finder.castView(view, R.id.item_partner_name, "field 'txtPartnerName'");
    view = finder.findRequiredView(source, R.id.spinner_layout, "field 'spinnerLayout'");
    target.spinnerLayout = finder.castView(view, R.id.spinner_layout, "field 'spinnerLayout'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
  }

  public void unbind(T target) {
    target.txtViewTitle = null;
    target.dateViewTitle = null;
    target.imageView = null;
    target.txtPartnerName = null;
    target.spinnerLayout = null;
    target.spinner = null;
  }
}
