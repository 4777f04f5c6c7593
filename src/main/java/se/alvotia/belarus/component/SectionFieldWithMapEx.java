/*
 * Address section that keeps a typed or chosen address next to a comma-separated coordinate
 * string. The constructor connects a MapSuggestionAdapter, backed by GeoHttpService, to the
 * autocomplete field. Picking a suggestion fills the text and mCoordinates.
 * setCoordinatesAndAddress either shows the given values directly or looks up the address from the
 * coordinates on an io thread and shows the result on the main thread. A clear icon sits at the
 * right end of the field while it has text and is enabled; tapping it resets the text, value and
 * coordinates and hides the map block. Lookup subscriptions are collected in a CompositeDisposable
 * that is renewed on attach and disposed on detach.
 */
package se.alvotia.belarus.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.MapSuggestionAdapter;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.geo.GeoHttpService;
import se.alvotia.belarus.geo.address.FullAddress;
import se.alvotia.belarus.geo.suggestion.GeoSuggestion;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.AnimationUtil;

public class SectionFieldWithMapEx extends SectionParameterEx {

    private FrameLayout mMapLayout;
    private ImageView mMapThumb;
    private ImageView mTopLayer;
    private TextView mHelp;
    private SectionAutocompleteTextViewEx mAddress;
    /**
     * Comma-separated coordinate string, or null when no point is known. getCoordinates returns it
     * as is.
     */
    private String mCoordinates;
    private ProgressBar loadingIndicator;

    /**
     * Collects the address lookup subscriptions. It is created here so calls made before attach
     * still have a container.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    private GeoHttpService geoHttpService;

    private static final int STATIC_IMAGE_MAX_WIDTH = 1280;
    private static final int STATIC_IMAGE_MAX_HEIGHT = 1280;
    /**
     * Static, so every instance shares it. Its intrinsic width also sets the touch area of the
     * clear button in the touch listener.
     */
    private static final Drawable CLEAR_ICON = VectorDrawableCompat.create(MApplication.getInstance().getResources(), R.drawable.ic_clear_black_24dp, null);

    MapSuggestionAdapter adapter;
    private OnSuggestionPickedListener onSuggestionPickedListener;

    public SectionFieldWithMapEx(final Context context) {
        this(context, null);
    }

    /**
     * Uses mAddress right after super returns, so the field must already be assigned by then. The
     * adapter receives the same GeoHttpService that the coordinate lookup uses.
     */
    public SectionFieldWithMapEx(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final String title = getResources().getString(R.string.title_address);
        setTitleText(title);
        manageClearButton();
        geoHttpService = GeoHttpService.Companion.create();

        adapter = new MapSuggestionAdapter(mContext, geoHttpService);
        mAddress.setAdapter(adapter);
    }

    public void setOnSearchFailedListener(MapSuggestionAdapter.OnSearchFailedListener failedListener) {
        this.adapter.setOnSearchFailedListener(failedListener);
    }

    public void setOnSuggestionPickedListener(OnSuggestionPickedListener onSuggestionPickedListener) {
        this.onSuggestionPickedListener = onSuggestionPickedListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A disposed CompositeDisposable disposes anything added later, so after a detach a new
        // one is needed before lookups can run again.
        disposable = new CompositeDisposable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public String getAddress(){
        return escapeHtmlTags(mAddress.getText().toString());
    }

    /**
     * Parses the text as HTML and returns its plain rendered text, so tags are dropped and
     * entities become characters; for example "a <b>b</b> &amp; c" becomes "a b & c". API 24 and
     * above pass FROM_HTML_MODE_LEGACY; older versions use the single-argument form.
     */
    private String escapeHtmlTags(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(text).toString();
        }
    }

    public void setCoordinatesAndAddress(@Nullable String coordinates, @Nullable String address) {
        // Cleared first, so if nothing is shown below, getCoordinates returns null.
        mCoordinates = null;
        // A non-empty address wins and no network call is made. Coordinates are looked up only
        // when the address is null or empty.
        if (address != null && address.length() != 0) {
            showPoint(coordinates, address);
        } else if (coordinates != null && coordinates.length() > 0) {
            // Only the first two parts are sent; for example "53.9,27.5" is sent as "53.9" and
            // "27.5". A string without a comma does nothing.
            String[] splitCoordinates = coordinates.split(",");
            if (splitCoordinates.length > 1) {
                Disposable disposable = Single.fromObservable(geoHttpService
                            .getFullAddress(splitCoordinates[0], splitCoordinates[1]))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(fullAddressResponse -> {
                                // Success requires code "200" and at least one entry. The first
                                // entry's own coordinates and address replace the input.
                                if (fullAddressResponse.getCode().equals("200") && fullAddressResponse.getData().size() != 0) {
                                    FullAddress fullAddress = fullAddressResponse.getData().get(0);
                                    showPoint(fullAddress.formCoordinatesString(), fullAddress.getAddress());
                                } else {
                                    // Falls back to the original coordinates. The address here is
                                    // null or empty, so only the map block can change.
                                    showPoint(coordinates, address);
                                }
                            },
                            throwable -> showPoint(coordinates, address));
                // The local variable shadows the field; this.disposable is the shared container
                // that is disposed on detach.
                this.disposable.add(disposable);
            }
        }
    }


    /**
     * The map and help views are made visible only for a coordinate string with at least two comma
     * parts, and nothing here hides them again. A null address leaves the text alone; an empty one
     * clears it.
     */
    private void showPoint(@Nullable String coordinates, @Nullable String address) {
        if (coordinates != null && coordinates.length() > 0 && coordinates.split(",").length > 1) {
            mCoordinates = coordinates;
            mMapLayout.setVisibility(View.VISIBLE);
            mHelp.setVisibility(View.VISIBLE);
        }
        if (address != null) {
            mAddress.setText("");
            mAddress.append(address);
        }
    }

    public String getCoordinates() {
        return mCoordinates;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mAddress = findViewById(R.id.address);
        mMapThumb = findViewById(R.id.map_thumb);
        mTopLayer = findViewById(R.id.top_map_layer);
        mMapLayout = findViewById(R.id.map_layout);
        mHelp = findViewById(R.id.help);
        loadingIndicator = findViewById(R.id.loading_indicator);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        mAddress.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
        // Only the ACTION_UP of a touch counts. The clear button is considered hit when x lies
        // within the icon width plus the right padding from the right edge; for example width 600,
        // padding 16 and icon 48 give x > 536. Returning false lets the field handle the touch as
        // usual.
        mAddress.setOnTouchListener((v, event) -> {
            // кнопка удаления не нужна?
            if (mAddress.getCompoundDrawables()[2] == null) return false;
            if (event.getAction() != MotionEvent.ACTION_UP) return false;
            if (event.getX() > mAddress.getWidth() - mAddress.getPaddingRight() - CLEAR_ICON.getIntrinsicWidth()) {
                mAddress.setText("");
                // mValue can be null when no value is bound, so only an existing value is reset.
                if (mValue != null) mValue.setValue(null);
                mMapLayout.setVisibility(View.GONE);
                mHelp.setVisibility(View.GONE);
                mCoordinates = null;
                removeClearButton();
            }
            return false;
        });

        // The suggestion text is converted from HTML before it is shown, and the coordinates come
        // from the suggestion itself. The listener is optional.
        mAddress.setOnItemClickListener((parent, view, position, id) -> {
            GeoSuggestion suggestion = (GeoSuggestion) parent.getItemAtPosition(position);
            mAddress.setText("");
            mAddress.append(escapeHtmlTags(suggestion.getSuggestion()));
            mCoordinates = suggestion.formCoordinatesString();
            if (onSuggestionPickedListener != null) {
                onSuggestionPickedListener.onSuggestionPicked(suggestion);
            }
        });
        addTextChangedListener();
    }

    /**
     * Each call adds another watcher. It is public, so calling it again would run the handlers
     * twice for every change.
     */
    public void addTextChangedListener() {
        mAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the clear icon on every edit so it appears with the first character
                // and disappears when the text is emptied.
                manageClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mErrorTitle.isShown()) {
                    clearErrorTitle();
                }
                // The title is hidden when the field is empty. It is animated in only when text
                // exists and the title is not yet visible, so it is not animated again on every
                // keystroke.
                if (mAddress.length() == 0) {
                    AnimationUtil.setShowTitle(false, SectionFieldWithMapEx.this);
                } else if (mAddress.length() > 0 && mTitleView.getVisibility() != View.VISIBLE) {
                    AnimationUtil.setShowTitle(true, SectionFieldWithMapEx.this);
                }
            }
        });
    }

    /**
     * While loading, the field is emptied and disabled. manageClearButton runs after the enabled
     * state changes, because that state decides whether the icon shows.
     */
    public void setIsLoading(boolean isLoading) {
        if (isLoading) {
            mAddress.setText("");
            mAddress.setEnabled(false);
            manageClearButton();
            loadingIndicator.setVisibility(VISIBLE);
        } else {
            loadingIndicator.setVisibility(GONE);
            mAddress.setEnabled(true);
            manageClearButton();
        }
    }

    /**
     * The icon is shown only when the field has text and is enabled; otherwise it is removed.
     */
    private void manageClearButton() {
        if (mAddress.getText().length() == 0 || !mAddress.isEnabled()) {
            removeClearButton();
        } else {
            addClearButton();
        }
    }

    private void addClearButton() {
        mAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, CLEAR_ICON, null);
    }

    private void removeClearButton() {
        mAddress.setSelection(0);
        mAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Losing focus moves focus to the title view. The title alpha is animated between 0.75 and 1
     * only while the title is visible.
     */
    private void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            mAddress.requestFocus();
            mAddress.setCursorVisible(true);
        } else {
            mAddress.setCursorVisible(false);
            mAddress.clearFocus();
            mTitleView.requestFocus();
        }
        if (hasFocus && mTitleView.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(mTitleView, "alpha", 0.75f, 1f).start();
        } else if (mTitleView.getVisibility() == View.VISIBLE) {
            mTitleView.setAlpha(1f);
            ObjectAnimator.ofFloat(mTitleView, "alpha", 1f, 0.75f).start();
        }
    }

    public void setAddress(@Nullable String address) {
        // Setting text can start filtering in an AutoCompleteTextView, so the drop-down is
        // dismissed to keep the suggestion list from staying open.
        mAddress.setText(address);
        mAddress.dismissDropDown();
    }

    /**
     * Stores the string only; the map and help visibility stay as they are.
     */
    public void setCoordinates(String coordinatesString) {
        mCoordinates = coordinatesString;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_field_with_map;
    }

    @Override
    public void setParameter(SectionParameter param) {
    }

    /**
     * Callback fired after a suggestion's text and coordinates have been applied to the field.
     */
    public interface OnSuggestionPickedListener {

        void onSuggestionPicked(GeoSuggestion geoSuggestion);
    }

}
