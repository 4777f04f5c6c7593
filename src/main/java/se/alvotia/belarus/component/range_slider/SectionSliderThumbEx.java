/*
 * Holds one draggable slider thumb: a fixed y, a movable x and a pressed flag that switches how
 * the thumb is drawn. The owner positions the thumb with setX, hit-tests touches with
 * isInTargetZone and toggles press and release. draw reads the current state each time it is
 * called, so state changes show on the next redraw.
 */
package se.alvotia.belarus.component.range_slider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import se.alvotia.belarus.R;
import se.alvotia.belarus.utils.Controller;

public class SectionSliderThumbEx {
    private static final int THUMB_COLOR_PRESSED = R.color.dark_green;
    private static final int THUMB_COLOR_CIRCLE = R.color.green;
    private static final int THUMB_COLOR_ROUND = R.color.white;
    /**
     * The sizes named DP are already converted to pixels, and being static they are computed once,
     * when the class is first loaded.
     */
    private static final float THUMB_RADIUS_DP = Controller.convertDpToPixels(15);
    private static final float TARGET_RADIUS_DP = Controller.convertDpToPixels(15);
    private static final float STOKE_WIDTH_DP = Controller.convertDpToPixels(3);

    private final float mY;

    private float mX;
    private Paint mPaintNormal;
    private Paint mPaintPressed;
    private Paint mPaintCircle;
    private boolean mIsPressed;

    SectionSliderThumbEx(Context context, float y) {
    	
    		mIsPressed = false;
    		
        Resources resources = context.getResources();
        
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setColor(resources.getColor(THUMB_COLOR_CIRCLE));
        mPaintCircle.setStrokeWidth(STOKE_WIDTH_DP);    
        mPaintCircle.setAntiAlias(true);
        
        mPaintNormal = new Paint();
        mPaintNormal.setColor(resources.getColor(R.color.white));
        mPaintNormal.setStrokeWidth(STOKE_WIDTH_DP);    
        mPaintNormal.setAntiAlias(true);
               
        mPaintPressed = new Paint();
        mPaintPressed.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintPressed.setColor(resources.getColor(THUMB_COLOR_PRESSED));
        mPaintPressed.setAntiAlias(true);
        
        mY = y;
    }

    void setX(float x) {
        mX = x;
    }

    float getX() {
        return mX;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }
    
    public float getHalfWidth() {
    		// Half the radius plus six stroke widths.
    		return THUMB_RADIUS_DP / 2 + STOKE_WIDTH_DP * 6;
    }

    boolean isInTargetZone(float x, float y) {
        // The hit area is a square of side twice TARGET_RADIUS_DP centred on the thumb, not a
        // circle, so touches near the square's corners also count.
        return Math.abs(x - mX) <= TARGET_RADIUS_DP && Math.abs(y - mY) <= TARGET_RADIUS_DP;
    }

    void draw(Canvas canvas) {
    	// A pressed thumb is one filled dark-green disc. Otherwise a white disc (Paint's default
    	// FILL style) is drawn first and the green stroke ring is drawn after it, so the ring
    	// stays visible on top of the fill.
    	if (mIsPressed) {
    		canvas.drawCircle(mX, mY, THUMB_RADIUS_DP, mPaintPressed);
		} else {
			canvas.drawCircle(mX, mY, THUMB_RADIUS_DP, mPaintNormal);
        canvas.drawCircle(mX, mY, THUMB_RADIUS_DP, mPaintCircle);
		}
    }    
    
}
