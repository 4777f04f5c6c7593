package se.alvotia.belarus.component.range_slider;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.text.NumberFormat;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.SectionBaseParameterEx;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.Controller;

public class SectionRangeSliderEx extends View implements SectionBaseParameterEx {

    private static final String TAG = "RangeBar";

    //Initialization variables (default values)
    private int mTickCount = 2;

    //Bar properties
    private SectionSliderBarEx mBar;
    //Connecting line between thumbs
    private SectionSliderConnectionLine mConnectingLine;

    private SectionSliderThumbEx mLeftThumb;
    private SectionSliderThumbEx mRightThumb;

    //If the tick count is set processed first time
    private boolean mFirstSetTickCount = true;

    //Width and height of view
    private int mDefaultWidth = 500;
    /**
     * Read from the application instance during construction, so MApplication must be initialised
     * before this view is created.
     */
    private int mDefaultHeight = (int) MApplication.getInstance().getResources().getDimension(R.dimen.slider_height);

    //Left and right index values of current thumbs
    private int mLeftIndex = 0;
    /**
     * Relies on mTickCount being declared above it; starts at 1 with the default two ticks.
     */
    private int mRightIndex = mTickCount - 1;

    //Listener notified when the left/right index changes
    private OnRangeBarChangeListener mListener;

    private String mFirstPartOfTitle = "";
    private String mTitleText = "";
    private SectionSliderTitleEx mTitle;
    private double mBarMaxValue = 0;
    private double mBarMinValue = 0;
    private double mStep;

    private String mParameterStartID;
    private String mParameterEndID;
    private SectionData mValue;
    private String mSectionID;

    /**
     * 1 means the left thumb and 2 the right. It decides draw order and which thumb onActionDown
     * tests first; any other value makes onActionDown ignore every touch.
     */
    private int mLastChangedThumb = 1;

    //************ CONSTRUCTORS *******************************************************************//

    public SectionRangeSliderEx(Context context) {
        super(context);
    }

    public SectionRangeSliderEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionRangeSliderEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //************ VIEW METHODS *******************************************************************//

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth, measureHeight;

        //Width measurements of Custom View
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An AT_MOST width takes all the available width; the 500 px default applies only when the
        // width is unspecified.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            //Use the given size
            measureWidth = widthSize;
        } else {
            //Can be whatever the size is
            measureWidth = mDefaultWidth;
        }

        //Height measurements of Custom View
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            //No larger than the given size
            measureHeight = Math.min(mDefaultHeight, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            measureHeight = heightSize;
        } else {
            //Can be whatever the size is
            measureHeight = mDefaultHeight;
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //Set all graphics to be relative to view size
        Context ctx = getContext();

        // The bar sits at two thirds of the height, leaving room for the title drawn above it.
        float yPos = h / 1.5f;
        // All drawing objects are rebuilt on every size change, so a thumb's pressed state does
        // not survive it.
        mLeftThumb = new SectionSliderThumbEx(ctx, yPos);
        mRightThumb = new SectionSliderThumbEx(ctx, yPos);

        float thumbHalfWidth = mLeftThumb.getHalfWidth();
        float barLength = w - 2 * thumbHalfWidth;

        mBar = new SectionSliderBarEx(ctx, getMarginLeft(), yPos, barLength,
                mTickCount);

        // Thumbs are centred on ticks, offset by half a thumb width. Example: width 500 and half
        // width 20 give a bar of 460; with 11 ticks, index 2 sits at 2/10 * 460 + 20 = 112.
        mLeftThumb.setX(mLeftIndex / (float) (mTickCount - 1) * barLength
                + thumbHalfWidth);
        mRightThumb.setX(mRightIndex / (float) (mTickCount - 1) * barLength
                + thumbHalfWidth);

        int newLeftIndex = mBar.getNearestTickIndex(mLeftThumb);
        int newRightIndex = mBar.getNearestTickIndex(mRightThumb);

        if (newLeftIndex != mLeftIndex || newRightIndex != mRightIndex) {
            mLeftIndex = newLeftIndex;
            mRightIndex = newRightIndex;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
        }
        updateTitleText();
        mConnectingLine = new SectionSliderConnectionLine(ctx, yPos);
        mTitle = new SectionSliderTitleEx(ctx, yPos - mLeftThumb
                .getHalfWidth() * 1.2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw bar, connecting line, thumbs and title; the last changed thumb is drawn on top
        mBar.draw(canvas);
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        if (mLastChangedThumb == 1) {
            mRightThumb.draw(canvas);
            mLeftThumb.draw(canvas);
        } else {
            mLeftThumb.draw(canvas);
            mRightThumb.draw(canvas);
        }
        mTitle.draw(canvas, mTitleText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //If range bar is disable don't react to touch events
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(event.getX(), event.getY());
            case MotionEvent.ACTION_MOVE:
                onActionMove(event.getX());
                // Disallow RangeBar's parent from intercepting touch events,
                // in case the user scrolls beyond the bounds of the View or
                // for any reason moves more vertically than horizontally.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // Cancel is handled like a release, so a cancelled drag still commits the thumb at its
            // snapped position.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                onActionUp(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }

    //************ GETTER & SETTER METHODS ********************************************************//

    /**
     * Set a listener that will be called whenever a thumbs index changes
     *
     * @param listener The listener that will be called
     */
    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Sets number of ticks in the bar
     *
     * @param ticks int that represents number of ticks in the bar
     * @throws IllegalArgumentException if the tickCount is less than 2
     */
    public void setTickCount(int ticks) {
        if (!isValidTickCount(ticks)) {
            Log.e(TAG, "tickCount less than 2; invalid tickCount.");
            throw new IllegalArgumentException(
                    "tickCount less than 2; invalid tickCount.");
        }
        mTickCount = ticks;

        // On the first call the thumbs span the whole range. setThumbIndices, a thumb press and
        // setParameter clear this flag so that later calls keep the current selection.
        if (mFirstSetTickCount) {
            mLeftIndex = 0;
            mRightIndex = mTickCount - 1;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
        }

        // If setTickCount(int) is called after a user interaction check to see
        // if current indexes are within new tick count.
        if (indexOutOfRange(mLeftIndex, mRightIndex)) {
            mLeftIndex = 0;
            mRightIndex = mTickCount - 1;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
        }
        createBar();
        createThumbs();
        updateTitleText();
    }

    /**
     * Sets the indices of range bar thumbs
     *
     * @param leftThumbIndex  int that represents the index of the left thumb
     * @param rightThumbIndex int that represents the index of the right thumb
     * @throws IllegalArgumentException if the indices are outside the range of 0 to mTickCount
     */
    public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
        if (indexOutOfRange(leftThumbIndex, rightThumbIndex)) {
            String msg = "A thumb index is out of bounds. Check that it is between 0 and "
                    + "mTickCount - 1";
            Log.e(TAG, msg);
            throw new IllegalArgumentException(msg);
        }

        if (mFirstSetTickCount) {
            mFirstSetTickCount = false;
        }

        mLeftIndex = leftThumbIndex;
        mRightIndex = rightThumbIndex;

        createThumbs();

        if (mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
        }
        invalidate();
        requestLayout();
    }

    /**
     * Gets the index of the left thumb
     *
     * @return int
     */
    public int getLeftIndex() {
        return mLeftIndex;
    }

    /**
     * Gets the index of the right thumb
     *
     * @return int
     */
    public int getRightIndex() {
        return mRightIndex;
    }

    //************ CALCULATION / LOGIC HELPER METHODS *********************************************//

    private void createBar() {
        mBar = new SectionSliderBarEx(getContext(), getMarginLeft(), getYPos(), getBarLength(), mTickCount);
        invalidate();
    }

    /**
     * Initializes thumbs based on current indices
     */
    private void createThumbs() {
        Context ctx = getContext();
        float yPos = getYPos();

        mLeftThumb = new SectionSliderThumbEx(ctx, yPos);
        mRightThumb = new SectionSliderThumbEx(ctx, yPos);

        // getMarginLeft reads mLeftThumb, so it has to follow the thumb creation above to use the
        // new thumb's half width. Before layout getWidth() is 0; onSizeChanged recalculates the
        // positions afterwards.
        float marginLeft = getMarginLeft();
        float barLength = getBarLength();

        mLeftThumb.setX(mLeftIndex / (float) (mTickCount - 1) * barLength
                + marginLeft);
        mRightThumb.setX(mRightIndex / (float) (mTickCount - 1) * barLength
                + marginLeft);
        invalidate();
    }

    /**
     * Gets the left margin of the bar (half the thumb width)
     *
     * @return float The left margin
     */
    private float getMarginLeft() {
        if (mLeftThumb != null) {
            return mLeftThumb.getHalfWidth();
        } else {
            return 0;
        }
    }

    /**
     * Gets the length of the bar
     *
     * @return float The bar length
     */
    private float getBarLength() {
        return getWidth() - 2 * getMarginLeft();
    }

    /**
     * Gets the y position of bar
     *
     * @return float yPos
     */
    private float getYPos() {
        return getHeight() / 1.5f;
    }

    /**
     * Checks to make sure indices are within range
     *
     * @param leftThumbIndex  int
     * @param rightThumbIndex int
     * @return boolean If the index is out of range
     */
    private boolean indexOutOfRange(int leftThumbIndex, int rightThumbIndex) {
        return leftThumbIndex < 0
                || leftThumbIndex >= mTickCount
                || rightThumbIndex < 0
                || rightThumbIndex >= mTickCount;
    }

    private boolean onActionDown(float x, float y) {
        // The last changed thumb is hit-tested first. onDraw draws that thumb on top, so when the
        // thumbs overlap, the visible one is grabbed.
        if (mLastChangedThumb == 1) {
            if (!mLeftThumb.isPressed() && mLeftThumb.isInTargetZone(x, y)) {
                pressThumb(mLeftThumb);
            } else if (!mRightThumb.isPressed() && mRightThumb.isInTargetZone(x, y)) {
                pressThumb(mRightThumb);
            } else if (Math.abs(y - getYPos()) < Controller.convertDpToPixels(5)) {
                return true;
            } else {
                return false;
            }
            return true;
        } else if (mLastChangedThumb == 2) {
            if (!mRightThumb.isPressed() && mRightThumb.isInTargetZone(x, y)) {
                pressThumb(mRightThumb);
            } else if (!mLeftThumb.isPressed() && mLeftThumb.isInTargetZone(x, y)) {
                pressThumb(mLeftThumb);
            } else if (Math.abs(y - getYPos()) < Controller.convertDpToPixels(5)) {
                return true;
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the thumb as pressed.
     *
     * @param thumb The thumb to press
     */
    private void pressThumb(SectionSliderThumbEx thumb) {
        if (mFirstSetTickCount) {
            mFirstSetTickCount = false;
        }
        thumb.press();
        invalidate();
    }

    private void onActionUp(float x, float y) {

        if (x < mBar.getLeftX()) {
            x = mBar.getLeftX();
        } else if (x > mBar.getRightX()) {
            x = mBar.getRightX();
        }

        // A dragged thumb only snaps here; its indices were already updated during ACTION_MOVE.
        if (mLeftThumb.isPressed()) {
            releaseThumb(mLeftThumb);
        } else if (mRightThumb.isPressed()) {
            releaseThumb(mRightThumb);
        } else {
            // A tap that grabbed no thumb moves the nearer thumb to the tapped x, clamped to the
            // bar ends above, and snaps it. On a tie, the left thumb takes taps to its left and
            // the right thumb takes taps to its right. A tap exactly midway between two separate
            // thumbs moves neither.
            float leftThumbXDistance = Math.abs(mLeftThumb.getX() - x);
            float rightThumbXDistance = Math.abs(mRightThumb.getX() - x);

            if (leftThumbXDistance < rightThumbXDistance) {
                mLeftThumb.setX(x);
                releaseThumb(mLeftThumb);
                mLastChangedThumb = 1;
            } else if (rightThumbXDistance < leftThumbXDistance) {
                mRightThumb.setX(x);
                releaseThumb(mRightThumb);
                mLastChangedThumb = 2;
            } else if (rightThumbXDistance == leftThumbXDistance) {
                if (x < mLeftThumb.getX()) {
                    mLeftThumb.setX(x);
                    releaseThumb(mLeftThumb);
                    mLastChangedThumb = 1;
                } else if (mRightThumb.getX() < x) {
                    mRightThumb.setX(x);
                    releaseThumb(mRightThumb);
                    mLastChangedThumb = 2;
                }
            }

            int newLeftIndex = mBar.getNearestTickIndex(mLeftThumb);
            int newRightIndex = mBar.getNearestTickIndex(mRightThumb);

            if (newLeftIndex != mLeftIndex || newRightIndex != mRightIndex) {
                mLeftIndex = newLeftIndex;
                mRightIndex = newRightIndex;
                if (mListener != null) {
                    mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
                }
            }
        }
        updateTitleText();
    }

    private void onActionMove(float x) {
        if (mLeftThumb.isPressed()) {
            moveThumb(mLeftThumb, x);
            mLastChangedThumb = 1;
        } else if (mRightThumb.isPressed()) {
            moveThumb(mRightThumb, x);
            mLastChangedThumb = 2;
        }

        int newLeftIndex = mBar.getNearestTickIndex(mLeftThumb);
        int newRightIndex = mBar.getNearestTickIndex(mRightThumb);

        // Both thumbs at the right end: swap them so the left one can be dragged back
        if (mLeftThumb.getX() == mRightThumb.getX()) {
            // Both thumbs share one x here, so the indices computed above still hold after the
            // swap.
            if (mLeftThumb.getX() == mBar.getRightX()) {
                SectionSliderThumbEx leftThumb = mLeftThumb;
                mLeftThumb = mRightThumb;
                mRightThumb = leftThumb;
            }
        }

        // The title is rebuilt only when an index changes, not on every move event.
        if (newLeftIndex != mLeftIndex || newRightIndex != mRightIndex) {
            mLeftIndex = newLeftIndex;
            mRightIndex = newRightIndex;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
            updateTitleText();
        }
    }

    /**
     * Rebuilds the title text from the current thumb indices
     */
    private void updateTitleText() {
        if (mTickCount != 0) {
            NumberFormat formatter = NumberFormat.getInstance();
            String title = mFirstPartOfTitle + " ";
            // Both values are counted up from the minimum, as in getSectionValue.
            // Example: min 0, max 95, step 10 gives 10 ticks; right index 9 shows 90 here, as
            // getSectionValue yields. Equal indices show a single value.
            if (mLeftIndex != mRightIndex)
                title = title + formatter.format(mBarMinValue + mLeftIndex * mStep) + " - " + formatter.format(mBarMinValue + mRightIndex * mStep);
            else title = title + formatter.format(mBarMinValue + mLeftIndex * mStep);
            mTitleText = title;
        }
        invalidate();
    }

    /**
     * Snaps the thumb to the nearest tick and returns it to a normal state.
     *
     * @param thumb The thumb to return to a normal state
     */
    private void releaseThumb(SectionSliderThumbEx thumb) {

        // get nearest tick coordinate
        float nearestTickCoordinate = mBar.getNearestTickCoordinate(thumb);

        // Check to make sure thumbs aren't overlapping
        if ((thumb.equals(mLeftThumb) && nearestTickCoordinate < mRightThumb.getX())
                || (thumb.equals(mRightThumb) && nearestTickCoordinate > mLeftThumb.getX())) {
            // Snaps only when the nearest tick lies strictly on the thumb's own side of the other
            // thumb. Otherwise the thumb takes the other thumb's x, so both may end up on one
            // tick.
            thumb.setX(nearestTickCoordinate);
        } else if (thumb.equals(mLeftThumb)) {
            thumb.setX(mRightThumb.getX());
        } else if (thumb.equals(mRightThumb)) {
            thumb.setX(mLeftThumb.getX());
        }

        thumb.release();
        invalidate();
    }

    /**
     * Moves the thumb to the given x position without letting it pass the other thumb.
     *
     * @param thumb The thumb to move
     * @param x     float The current X position to be placed
     */
    private void moveThumb(SectionSliderThumbEx thumb, float x) {
        // Positions outside the bar are ignored rather than clamped, so a fast drag past an end
        // leaves the thumb at its last in-bounds x until release.
        if (x < mBar.getLeftX() || x > mBar.getRightX()) {
            return;
        }

        // A thumb moves freely while the committed indices differ. When the indices are equal, it
        // may only move away from the other thumb. Otherwise it is pinned to the other thumb's x.
        // These checks use the indices stored by the previous move event.
        if ((thumb.equals(mLeftThumb) && mLeftIndex < mRightIndex)
                || (thumb.equals(mLeftThumb) && (mLeftIndex == mRightIndex) && (mRightThumb.getX() > x))
                || (thumb.equals(mRightThumb) && mRightIndex > mLeftIndex)
                || (thumb.equals(mRightThumb) && (mRightIndex == mLeftIndex) && (mLeftThumb.getX() < x))) {
            thumb.setX(x);
            invalidate();
        } else if (thumb.equals(mLeftThumb)) {
            thumb.setX(mRightThumb.getX());
        } else if (thumb.equals(mRightThumb)) {
            thumb.setX(mLeftThumb.getX());
        }
    }

    /**
     * At least 2 ticks are required because thumb positions are divided by tickCount - 1.
     */
    private boolean isValidTickCount(int tickCount) {
        return tickCount > 1;
    }

    @Override
    public String getSectionID() {
        return this.mSectionID;
    }

    @Override
    public void setSectionID(String sectionID) {
        this.mSectionID = sectionID;
    }

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public Map<String, Object> getValues() {
        return null;
    }

    @Override
    public SectionData getSectionValue() {
        // Both ends are the minimum plus index times step. Example: min 0, step 10, indices 2 and
        // 7 give 20 and 70.
        return new SectionData(mParameterStartID, mParameterEndID, (mLeftIndex * mStep) + mBarMinValue, (mRightIndex * mStep) + mBarMinValue);
    }

    @Override
    public void setSectionValue(SectionData value) {
        this.mValue = value;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isGroupSection() {
        return false;
    }

    @Override
    public void setSubTitleText(String title) {
    }

    @Override
    public void setTitleText(String title) {
        mFirstPartOfTitle = title;
        updateTitleText();
    }

    @Override
    public void setErrorText(String errorText) {
    }

    @Override
    public void setSubErrorText(String substitleText, String subErrorText) {
    }

    @Override
    public void setParameter(SectionParameter parameter) {
        mFirstPartOfTitle = parameter.getName();
        mParameterStartID = parameter.getParameterStartID();
        mParameterEndID = parameter.getParameterEndID();
        mBarMinValue = parameter.getMinValue();
        mBarMaxValue = parameter.getMaxValue();
        mStep = parameter.getStep();
        // setSectionValue must run before setParameter for a stored range to take precedence over
        // the parameter's default range. The start and end values are cast to Double, so they must
        // hold Double objects.
        if (mValue != null) {
            updateIndexes((Double) mValue.getStartValue(), (Double) mValue.getEndValue());
        } else {
            updateIndexes(parameter.getStartRange(), parameter.getEndRange());
        }
        // Cleared before setTickCount so the indices just derived are kept. setTickCount still
        // resets them to the full range when either falls outside 0 to tickCount - 1; for example,
        // a start below the minimum gives a negative index.
        mFirstSetTickCount = false;
        setTickCount(mTickCount);
    }

    @Override
    public void setChangeListener(SCallback callBack) {

    }

    /**
     * Derives the tick grid from the parameter. Example: min 0, max 100, step 10 gives 11 ticks; a
     * start of 20 gives left index 2, and an end of 75 truncates to right index 7. With a step of
     * 0 the tick count and both indices keep their previous values.
     */
    private void updateIndexes(double min, double max) {

        double range = Math.abs(mBarMaxValue - mBarMinValue);
        if (mStep != 0){
            mTickCount = (int) (range / mStep) + 1;
            mLeftIndex = (int) ((min - mBarMinValue) / mStep);
            mRightIndex = (int) ((max - mBarMinValue) / mStep);
        }

    }

    //************ INSTANCE STATE *****************************************************************//

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putInt("TICK_COUNT", mTickCount);
        bundle.putInt("LEFT_INDEX", mLeftIndex);
        bundle.putInt("RIGHT_INDEX", mRightIndex);
        bundle.putBoolean("FIRST_SET_TICK_COUNT", mFirstSetTickCount);
        bundle.putString("TITLE", mTitleText);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The tick count is restored before the indices, so setThumbIndices below checks them
            // against it and rebuilds the thumbs before the superclass state is applied.
            mTickCount = bundle.getInt("TICK_COUNT");
            mLeftIndex = bundle.getInt("LEFT_INDEX");
            mRightIndex = bundle.getInt("RIGHT_INDEX");
            mFirstSetTickCount = bundle.getBoolean("FIRST_SET_TICK_COUNT");
            mTitleText = bundle.getString("TITLE");
            //Initialize thumbs to the desired indices
            setThumbIndices(mLeftIndex, mRightIndex);
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Interface for callbacks when the selected RangeBar thumbs change
     */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(SectionRangeSliderEx rangeSlider, int leftThumbIndex,
                                   int rightThumbIndex);
    }
}
