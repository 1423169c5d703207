package com.obvator.bqfang.ui.viewutil;

import java.util.List;

/**
 * Data of a {@link BrokenLineTrendView}: the Y axis ticks (ascending, drawn evenly spaced), the X
 * labels, the lines, and the colour of a selected point.
 */
public class BrokenLineTrendData {
    /** Y axis tick values, ascending. The rows are evenly spaced even when the values are not. */
    public List<Double> mYLineDataList;
    /** X axis labels, one per point. */
    public List<String> mXLineDataList;
    /** The lines drawn. */
    public List<BrokenLineDimension> mDimensionList;
    /** Colour of the selected point and its X label. */
    public int mSelectColor;
}
