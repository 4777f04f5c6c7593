/*
 * Fills the map fragment's three view fields from a layout source and clears them on unbind. Each
 * required view is looked up by id and cast to the field's type. The quoted field name is the
 * description the lookup uses when reporting a missing view.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mapbox.mapboxsdk.maps.MapView;

import se.alvotia.belarus.R;

public class MMapFragment$$ViewBinder<T extends se.alvotia.belarus.fragments.MMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.map_tip, "field 'mMapTip'");
    target.mMapTip = finder.castView(view, R.id.map_tip, "field 'mMapTip'");
    view = finder.findRequiredView(source, R.id.choose_button, "field 'mChooseButton'");
    target.mChooseButton = finder.castView(view, R.id.choose_button, "field 'mChooseButton'");
  }

  @Override public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to views from a layout that is
    // being torn down.
    target.mMapView = null;
    target.mMapTip = null;
    target.mChooseButton = null;
  }
}
