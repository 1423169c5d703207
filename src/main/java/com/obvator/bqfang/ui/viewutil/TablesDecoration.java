package com.obvator.bqfang.ui.viewutil;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the tag grids of the filter panels: an even gap between columns and between rows,
 * with no gap on the outer edges. Under a non-grid layout manager only the rows are spaced.
 */
public class TablesDecoration extends RecyclerView.ItemDecoration {

    /** Gap between columns and between rows, in dp. */
    private static final int SPACE_DP = 10;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int space = Math.round(SPACE_DP * view.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            // Each column gives up the same total width: with 4 columns and 10px the offsets are
            // (0,7.5) (2.5,5) (5,2.5) (7.5,0), rounded to whole pixels.
            outRect.left = space * column / spanCount;
            outRect.right = space - space * (column + 1) / spanCount;
            outRect.top = row > 0 ? space : 0;
            outRect.bottom = 0;
        } else {
            outRect.set(0, position > 0 ? space : 0, 0, 0);
        }
    }
}
