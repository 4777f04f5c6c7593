package by.zalrezo.map.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.map.ImageProviders
import by.zalrezo.core.android.utils.Android
import by.zalrezo.map.R
import by.zalrezo.mediator.widget.MapSectionWidget
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView

/**
 * The advert's map section: a non-interactive map with one pin at the advert's location. The map
 * runs only while the widget is attached to a window.
 */
class MapSectionWidgetImpl(
    context: Context,
    attrs: AttributeSet?,
) : MapSectionWidget(context, attrs) {

    private val mapView: MapView

    private var pin: PlacemarkMapObject? = null

    private var started = false

    init {
        View.inflate(context, R.layout.map_section_widget, this)
        mapView = findViewById(R.id.mapView)
        mapView.setNoninteractive(true)
        mapView.mapWindow.map.setNightModeEnabled(Android.isDarkThemeEnabled(context))
    }

    /**
     * Moves the pin (placed on the first call) and the camera to the given point.
     */
    override fun setCoordinates(latitude: Double, longitude: Double) {
        val point = Point(latitude, longitude)
        val placemark = pin ?: mapView.mapWindow.map.mapObjects.addPlacemark().also {
            it.setIcon(ImageProviders.createSvgProvider(context, R.drawable.map_ic_map_section_pin))
            pin = it
        }
        placemark.geometry = point
        mapView.mapWindow.map.move(CameraPosition(point, PIN_ZOOM, 0f, 0f))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!started) {
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
            started = true
        }
    }

    override fun onDetachedFromWindow() {
        if (started) {
            mapView.onStop()
            MapKitFactory.getInstance().onStop()
            started = false
        }
        super.onDetachedFromWindow()
    }

    private companion object {
        /** The zoom the advert's map screen uses for a single point. */
        const val PIN_ZOOM = 15f
    }
}
