/*
 * Shows a Mapbox map with one marker and, in draggable mode, lets the user pick a point and send
 * it back as the activity result. Coordinates, address and the draggable flag come from the
 * fragment arguments. When the map is ready, the point is drawn from those arguments. If no
 * coordinates were given, a queued job looks up the address and places the point later, unless the
 * user has already long-pressed a point. The latest "latitude,longitude" string and address stay
 * in fields that the choose button returns, and the MapView receives every lifecycle call the
 * fragment gets.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.other.map.MapData;
import se.alvotia.belarus.persistence.job.GetCoordinatesJob;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;

public class MMapFragment extends MBaseFragment
{
    /**
     * Filled by the generated ViewBinder and set back to null on unbind.
     */
    @Bind(R.id.mapview) MapView mMapView;
    @Bind(R.id.map_tip) TextView mMapTip;
    @Bind(R.id.choose_button) Button mChooseButton;

    /**
     * A "latitude,longitude" string. It is overwritten by every point showPoint draws and is the
     * value the choose button returns.
     */
    private String mCoordinates;
    /**
     * The marker that showPoint added last. A non-null value stops a late address lookup from
     * adding a second marker.
     */
    private Marker mCurrentMarker;
    private String mAddress;
    /**
     * When true, the tip and the choose button are shown and a long press moves the point.
     */
    private Boolean mIsDraggable = false;

    /**
     * The args bundle is read in onCreate under the keys "coordinates", "address" and
     * "is_draggable".
     */
    public static MMapFragment getInstance(Bundle args)
    {
        MMapFragment fragment = new MMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // With no arguments, coordinates and address stay null and the map is not draggable, so no
        // marker is drawn.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            mCoordinates = bundle.getString("coordinates");
            mAddress = bundle.getString("address");
            mIsDraggable = bundle.getBoolean("is_draggable", false);
        }
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.screen_map_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Creation and the saved state go to the MapView, which pairs with the onSaveInstanceState
        // forwarding at the end of the class.
        mMapView.onCreate(savedInstanceState);

    }

    /**
     * Chooses how to place the first point. In draggable mode, coordinates that were given are
     * drawn directly, and missing ones trigger an address lookup. In view-only mode the
     * coordinates are drawn directly, and nothing is drawn if they are empty.
     */
    public void showPointOnTheMap(final MapboxMap mapboxMap)
    {
        if (mIsDraggable)
        {
            mMapTip.setVisibility(View.VISIBLE);
            mChooseButton.setVisibility(View.VISIBLE);

            if (mCoordinates != null && mCoordinates.length() > 0) {
                showPoint(mapboxMap, mCoordinates, mAddress);
            }
            else {
                // Look up the coordinates of the address in the background
                JobQueue.getInstance().addNewJob(new GetCoordinatesJob(MApplication.getInstance().getResources().getString(R.string.map_country) + mAddress, startCallback, new SCallback() {
                    @Override
                    public void run(final Object obj) {
                        // The callback may arrive off the main thread, so map changes are posted
                        // to the view's thread. A null result leaves the map without a marker, and
                        // a point already picked by a long press is kept.
                        mMapView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (obj != null && mCurrentMarker == null)
                                {
                                    // The lookup result is cast to MapData, and its coordinates
                                    // and full address become the shown point.
                                    MapData mapData = (MapData) obj;
                                    showPoint(mapboxMap, mapData.getCoordinates(), mapData.getFullAddress());
                                }
                            }
                        });
                    }
                }));
                getActivity().startService(new Intent(getActivity(), SyncService.class));

            }
        }
        else{
            showPoint(mapboxMap, mCoordinates, mAddress);
        }
    }

    /**
     * Parses "lat,lng" and draws that point. For example, "53.9,27.56" splits into ["53.9",
     * "27.56"] and gives LatLng(53.9, 27.56). Input with fewer than two parts draws nothing, and
     * parts after the second are ignored. A non-numeric part makes parseDouble throw a
     * NumberFormatException.
     */
    private void showPoint(MapboxMap mapboxMap, String coordinates, String title) {

        if (coordinates != null && coordinates.length() > 0) {
            String[] split = coordinates.split(",");
            if (split.length > 1)
            {
                // These fields are updated only for a point that is actually drawn, so the choose
                // button returns the point on screen.
                mCoordinates = coordinates;
                mAddress = title;
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])))
                        .title(title);

                // This marker reference is what the long-press handler removes before it draws a
                // new point.
                mCurrentMarker = options.getMarker();
                mapboxMap.addMarker(options);
                CameraPosition position = new CameraPosition.Builder()
                        .target(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]))) // Sets the new camera position
                        .zoom(17) // Sets the zoom
                        .tilt(30) // Set the camera tilt
                        .build(); // Creates a CameraPosition from the builder
                // Moves the camera to the point at zoom 17 with a 30-degree tilt over 2500 ms.
                mapboxMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(position), 2500);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        showHomeButton();
    }

    @Override
    protected void initListeners() {
        // The map arrives asynchronously, so the first point and the long-press handler can only
        // be set up inside this callback.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                // The tap listener is installed after the first point is requested; a late address
                // lookup does not replace a point the user has already picked.
                mapboxMap.getUiSettings().setZoomControlsEnabled(true);
                showPointOnTheMap(mapboxMap);

                if (mIsDraggable)
                {
                    mapboxMap.setOnMapLongClickListener(new MapboxMap.OnMapLongClickListener() {
                        @Override
                        public void onMapLongClick(@NonNull LatLng point) {
                            // The old marker is removed first, so only one marker is on the map at
                            // a time.
                            if (mCurrentMarker != null)
                            {
                                mapboxMap.removeMarker(mCurrentMarker);
                                mCurrentMarker = null;
                            }
                            // Writing the picked point into the arguments lets onCreate read it
                            // back if the fragment is recreated. The address is cleared because a
                            // tapped point has no looked-up address.
                            Bundle arguments = getArguments();
                            if (arguments != null)
                            {
                                arguments.putString("coordinates", point.getLatitude() + "," + point.getLongitude());
                                arguments.putString("address", "");
                            }
                            // For example, a press at 53.9, 27.56 builds "53.9,27.56", which
                            // showPoint splits back into the same LatLng.
                            showPoint(mapboxMap, point.getLatitude() + "," + point.getLongitude(), "");
                        }
                    });
                }
            }
        });

        // Returns whatever point is current. Both extras are null if no point was ever drawn.
        mChooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("coordinates", mCoordinates);
                result.putExtra("address", mAddress);

                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
            }
        });
    }

    // Forward the fragment's lifecycle to the mapView
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the fragment's view, not in onDestroy.
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
