/*
 * Spaces action items horizontally in a RecyclerView by giving each item half the requested gap on
 * both sides.
 */
package com.oblera.domain.messaging.ui.integration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class IntegrationActionItemDecoration extends RecyclerView.ItemDecoration {

    private int halfSpaceLeftRight;

    public IntegrationActionItemDecoration(int spaceLeftRight){
        // Integer division drops an odd remainder: 9 gives 4 per side, so neighbouring items end
        // up 8 apart.
        this.halfSpaceLeftRight = (spaceLeftRight / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and bottom offsets are not set here.
        outRect.left = halfSpaceLeftRight;
        outRect.right = halfSpaceLeftRight;
    }
}
