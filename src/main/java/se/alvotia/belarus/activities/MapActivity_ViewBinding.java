/*
 * Binds three views of a MapActivity into its fields, and unbind clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. Both look views up at once, so the layout must already be inflated.
 */
package se.alvotia.belarus.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionFieldWithMapEx;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and puts the quoted field name in the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mChooseButton = Utils.findRequiredViewAsType(source, R.id.choose_button, "field 'mChooseButton'", Button.class);
    target.addressInput = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInput'", SectionFieldWithMapEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Nulling target before the fields makes a second unbind fail here instead of quietly clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mChooseButton = null;
    target.addressInput = null;
  }
}
