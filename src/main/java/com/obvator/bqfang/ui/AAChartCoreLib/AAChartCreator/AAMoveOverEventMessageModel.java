package com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator;

/**
 * What an {@link AAChartView} reports when a finger moves over a point: the series name, the
 * point's index and category, and its value.
 */
public class AAMoveOverEventMessageModel {
    /** Name of the series the point belongs to. */
    public String name;
    /** Category label of the point ("" when there is none). */
    public String category;
    /** Index of the point along the X axis. */
    public Integer index;
    /** X of the point, the same as its index. */
    public Double x;
    /** Value of the point. */
    public Double y;
}
