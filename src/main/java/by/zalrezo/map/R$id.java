/*
 * Integer identifiers for the views and menu entries of the map screens. They cover the map and
 * its drawing overlay, the search field with its animator and progress, the toolbar and its
 * progress, the bottom sheet, the counter and several buttons. Each field is a compile-time
 * constant, so its value is copied into any class that reads it when that class is compiled.
 * Editing a value here does not reach those classes until they are rebuilt.
 */
package by.zalrezo.map;

public final class R$id {

    public static final int advertsBottomSheet = 2131361921;

    public static final int btnDismiss = 2131362137;

    public static final int chooseButton = 2131362194;

    public static final int clear = 2131362201;

    public static final int container = 2131362240;

    public static final int counter = 2131362258;

    public static final int counterContainer = 2131362259;

    public static final int drawButton = 2131362376;

    public static final int listingBottomButton = 2131362945;

    public static final int map = 2131362974;

    public static final int mapContainer = 2131362977;

    public static final int mapDrawingOverlay = 2131362978;

    public static final int mapView = 2131362980;

    public static final int menu_filters = 2131363211;

    public static final int menu_listing = 2131363213;

    public static final int myLocationButton = 2131363283;

    public static final int remap_geocoder_screen_container = 2131363500;

    public static final int remap_screen_container = 2131363501;

    public static final int resetRegion = 2131363511;

    public static final int search = 2131363567;

    public static final int searchAnimator = 2131363568;

    public static final int searchContainer = 2131363572;

    public static final int searchProgress = 2131363574;

    public static final int toolbar = 2131363781;

    public static final int toolbarProgress = 2131363785;
}
