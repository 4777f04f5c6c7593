/*
 * Draws a horizontal gray bar from leftX to leftX plus length at a fixed y, and snaps thumb
 * positions to evenly spaced ticks along it. The tick spacing is set in the constructor and can be
 * recomputed with setTickCount while the bar's ends stay fixed.
 */
package se.alvotia.belarus.component.range_slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import se.alvotia.belarus.R;
import se.alvotia.belarus.utils.Controller;

public class SectionSliderBarEx {
    private static final int BAR_LINE_COLOR = R.color.gray_goose;

    private final float mLeftX, mRightX, mY;
    private final Paint mPaint;

    private int mNumSegments;
    private float mTickDistance;

    SectionSliderBarEx(Context context, float leftX, float y, float length, int numSegments) {
        mLeftX = leftX;
        mRightX = leftX + length;
        mY = y;
        // The tick count includes both ends of the bar, so the number of gaps is one less. For
        // example, 4 ticks on a 300 px bar give 3 gaps of 100 px each.
        mNumSegments = numSegments - 1;
        mTickDistance = length / mNumSegments;         
       
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(BAR_LINE_COLOR));
        mPaint.setStrokeWidth(Controller.convertDpToPixels(4));        
        mPaint.setAntiAlias(true);
    }

    void draw(Canvas canvas) {     
        canvas.drawLine(mLeftX, mY, mRightX, mY, mPaint);
        
    }    
    float getLeftX() {
        return mLeftX;
    }
    
    float getRightX() {
        return mRightX;
    }

    float getNearestTickCoordinate(SectionSliderThumbEx thumb) {
    		int nearestTickIndex = getNearestTickIndex(thumb);
        return mLeftX + nearestTickIndex * mTickDistance;
    }

    int getNearestTickIndex(SectionSliderThumbEx thumb) {
        // Adding half a gap before the int cast rounds to the nearest tick. With leftX 0 and a gap
        // of 100, a thumb at 160 gives (160 + 50) / 100 = 2.1, which is index 2, and a thumb at
        // 140 gives 1.9, which is index 1.
        return (int) (((thumb.getX() - mLeftX) + (mTickDistance / 2)) / mTickDistance);
    }

    void setTickCount(int tickCount) {
        mNumSegments = tickCount - 1;
        mTickDistance = (mRightX - mLeftX) / mNumSegments;
    }
}
