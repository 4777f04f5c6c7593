/*
 * Shows a location message in a conversation as a map with a marker, a title and a direction text.
 * Two presenters drive it: a text presenter from MESSAGE_WITH_LOCATION_PRESENTER_CREATOR handles
 * status, seen state and content clicks, and LocationMessagePresenter calls back into the Ui
 * methods here to set the name, direction and camera. Clicks on the content go to a location click
 * listener, which opens its intent through openIntent. The map loads asynchronously, so render
 * stores the message and onMapReady replays it once the map exists. The methods near the end pass
 * lifecycle events to the map view and log any failure instead of throwing it.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererFactory
import com.oblera.domain.messaging.ui.location.LocationMessageClickListener
import com.oblera.domain.messaging.ui.presenters.LocationMessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenter
import com.oblera.domain.messaging.ui.presenters.MessagePresenterFactory
import com.oblera.domain.messaging.ui.utils.BitmapExtractor
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.views.RoundedMapView
import com.oblera.domain.messaging.usecases.GetPreviousMessages
import timber.log.Timber
import com.oblera.domain.messaging.ui.utils.context

/**
 * Zoom passed to newLatLngZoom in moveCameraToPosition; on the Google Maps scale a higher number
 * shows a closer view.
 */
private const val ZOOM_LEVEL = 16f

/**
 * objectLocator defaults to the shared MessagingUI locator, and init takes all of the validator,
 * coordinate and intent helpers from it.
 */
class LocationMessageRenderer(
    rootView: View,
    mapViewBundle: Bundle?,
    glideRequestManager: RequestManager,
    messagingImageResourceProvider: MessagingImageResourceProvider,
    private val bitmapExtractor: BitmapExtractor,
    messagePresenterFactory: MessagePresenterFactory,
    rendererLifeCycleBinder: RendererFactory.RendererLifeCycleBinder,
    previousMessages: GetPreviousMessages,
    objectLocator: MessagingUIObjectLocator = MessagingUI.objectLocator
) : AbstractMessageRenderer<Message>(
    rootView = rootView,
    initialBackgroundInRes = R.drawable.mc_conversation_message_bubble_in_with_image,
    sameGroupBackgroundInRes = R.drawable.mc_conversation_message_bubble_in_with_image,
    initialBackgroundOutRes = R.drawable.mc_conversation_message_bubble_out_with_image,
    sameGroupBackgroundOutRes = R.drawable.mc_conversation_message_bubble_out_with_image,
    glideRequestManager = glideRequestManager,
    uiOptions = messagingImageResourceProvider
), OnMapReadyCallback, LocationMessagePresenter.Ui, LocationMessageClickListener.IntentOpener {
    private val mapView: RoundedMapView = rootView.findViewById(R.id.mc_message_map_view)
    private val titleTextView: TextView = rootView.findViewById(R.id.mc_location_message_title)
    private val messageContainer: LinearLayout =
        rootView.findViewById(R.id.mc_location_message_container)

    private val locationMessagePresenter: LocationMessagePresenter
    /**
     * Null until the first render; onMapReady and showMessage do nothing while it is null.
     */
    private var message: Message? = null

    /**
     * Null until onMapReady runs, so any moveCameraToPosition call made before that is skipped
     * entirely.
     */
    private var googleMap: GoogleMap? = null
    private var placeMarker: Marker? = null

    override fun decorateViewContent(): View = messageContainer

    /**
     * onCreate must reach the map view before getMapAsync. If either throws, the error is only
     * logged, googleMap stays null and the map is never shown.
     */
    init {
        try {
            mapView.onCreate(mapViewBundle)
            mapView.getMapAsync(this)
        } catch (ex: RuntimeException) {
            Timber.e(ex)
        }

        rendererLifeCycleBinder.bindToLifeCycle(this)

        // The renderer passes itself as the IntentOpener, so location clicks end in openIntent.
        // The creator ignores the generic MessageClickListener that the factory supplies.
        messagePresenter =
            messagePresenterFactory.provideMessagePresenter(
                this,
                MESSAGE_WITH_LOCATION_PRESENTER_CREATOR(
                    LocationMessageClickListener.create(
                        objectLocator.provideLocationMessageValidator(),
                        objectLocator.provideLatLngUtil(),
                        objectLocator.provideUriProviderWrapper(),
                        this
                    )
                ),
                previousMessages
            )

        locationMessagePresenter = LocationMessagePresenter(
            objectLocator.provideLatLngUtil(),
            this
        )
    }

    /**
     * If render already ran, the stored message is sent to the location presenter again so that it
     * can now move the camera.
     */
    override fun onMapReady(googleMapProvided: GoogleMap) {
        googleMap = googleMapProvided
        message?.let { locationMessagePresenter.onMapReady(it) }
        googleMapProvided.uiSettings.isZoomControlsEnabled = true
    }

    override fun moveCameraToPosition(title: String, latLng: LatLng) {
        // clear() removes every marker from the map, and placeMarker is also removed so the field
        // does not keep an old marker.
        googleMap?.run {
            clear()
            placeMarker?.remove()
            val markerOptions = MarkerOptions().position(latLng).title(title)
            // If the vector drawable cannot be turned into a bitmap, the marker keeps the default
            // icon.
            bitmapExtractor.getBitmapFromVectorDrawable(
                context(),
                R.drawable.ic_location_marker
            )?.let {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it))
            }
            placeMarker = addMarker(markerOptions)
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL))
            // The map becomes visible only after a marker has been placed on it.
            mapView.visibility = View.VISIBLE
        }
    }

    override fun showLocationName(name: String) {
        titleTextView.text = name
    }

    override fun showLocationDirection(direction: String) {
        messageContent.text = direction
    }

    /**
     * The message is stored before the presenters run, so a map that becomes ready later can still
     * use it. The click listener is bound again on every render.
     */
    override fun render(message: Message, adapterPosition: Int) {
        super.render(message, adapterPosition)
        this.message = message

        bindViewListeners()

        this.message?.let {
            (messagePresenter as MessagePresenter<Message, MessagePresenter.Ui>).render(it)
            locationMessagePresenter.render(it)
        }
    }

    private fun bindViewListeners() {
        messageContent.setOnClickListener {
            (messagePresenter as MessagePresenter<Message, MessagePresenter.Ui>).onContentClick()
        }
    }

    /**
     * The text is ignored; the stored message is rendered again through the location presenter.
     */
    override fun showMessage(text: String) {
        message?.let {
            locationMessagePresenter.render(it)
        }
    }

    /**
     * This renderer shows no error view, so both error callbacks are left empty.
     */
    override fun hideErrorView() {
        // Nothing to do here
    }

    override fun showErrorView() {
        // Nothing to do here
    }

    /**
     * Each lifecycle method passes the event to the map view and logs a RuntimeException under
     * that method's name.
     */
    fun onResume() {
        try {
            mapView.onResume()
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onResume()")
        }
    }

    fun onPause() {
        try {
            mapView.onPause()
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onPause()")
        }
    }

    fun onDestroy() {
        try {
            mapView.onDestroy()
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onDestroy()")
        }
    }

    fun onLowMemory() {
        try {
            mapView.onLowMemory()
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onLowMemory()")
        }
    }

    fun onStop() {
        try {
            mapView.onStop()
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onStop()")
        }
    }

    fun onSaveInstanceState(bundle: Bundle) {
        try {
            mapView.onSaveInstanceState(bundle)
        } catch (ex: RuntimeException) {
            Timber.e(ex, "onSaveInstanceState(...)")
        }
    }

    /**
     * Called by the location click listener; the activity is started from this renderer's view
     * context.
     */
    override fun openIntent(intent: Intent) {
        context().startActivity(intent)
    }
}
