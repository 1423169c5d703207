package com.obvator.bqfang.ui.viewutil;

import java.util.List;

/**
 * One line of a {@link BrokenLineTrendView}: its values, one per X label, and its colour.
 */
public class BrokenLineDimension {
    /** Values in X order; one per entry of BrokenLineTrendData.mXLineDataList. */
    public List<Double> mDatasList;
    /** Colour of the line and its points. */
    public int mBrokenLineColor;
}
