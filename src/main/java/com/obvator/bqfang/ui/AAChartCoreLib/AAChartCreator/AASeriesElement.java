package com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator;

/**
 * One series of an {@link AAChartModel}: its name (shown in the tooltip) and its values, one per
 * category. Values are Numbers or numeric Strings; anything else leaves a gap.
 */
public class AASeriesElement {

    public String name;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
