package com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator;

/**
 * Description of a chart drawn by {@link AAChartView}: type, titles, colours, axes, tooltip and
 * series. Every setter returns this model so calls can be chained.
 */
public class AAChartModel {

    /** "spline" draws smooth curves; "line" and any other type draw straight segments. */
    public String chartType = "line";
    public String title = "";
    public String subtitle = "";
    public String yAxisTitle = "";
    /** A colour resource id or a colour value; null leaves the view's own background. */
    public Integer backgroundColor;
    public String[] categories;
    public boolean dataLabelsEnabled;
    public float yAxisGridLineWidth;
    public boolean touchEventEnabled;
    public boolean yAxisVisible = true;
    public boolean xAxisVisible = true;
    public float yAxisLineWidth;
    public String tooltipValueSuffix = "";
    /** Values the Y axis is labelled with; without them the axis gets evenly spaced labels. */
    public Object[] yData;
    public boolean tooltipCrosshairs;
    public Float yAxisMax;
    public Float yAxisMin;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel touchEventEnabled(boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel yAxisVisible(boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel xAxisVisible(boolean xAxisVisible) {
        this.xAxisVisible = xAxisVisible;
        return this;
    }

    public AAChartModel yAxisLineWidth(float yAxisLineWidth) {
        this.yAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel yData(Object[] yData) {
        this.yData = yData;
        return this;
    }

    public AAChartModel tooltipCrosshairs(boolean tooltipCrosshairs) {
        this.tooltipCrosshairs = tooltipCrosshairs;
        return this;
    }

    public AAChartModel yAxisMax(Float yAxisMax) {
        this.yAxisMax = yAxisMax;
        return this;
    }

    public AAChartModel yAxisMin(Float yAxisMin) {
        this.yAxisMin = yAxisMin;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
