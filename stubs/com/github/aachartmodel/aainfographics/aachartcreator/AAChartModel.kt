// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel of AAChartCore,
// which no registry serves here. Written from StatisticsFragment: fluent setters that return the
// model, plus the set... forms it calls; every value stays readable for AAChartView and tests.
package com.github.aachartmodel.aainfographics.aachartcreator

/** What AAChartView draws. A null value means the chart's default. */
class AAChartModel {
    var chartType: AAChartType? = null
        private set
    /** An Int colour or a "#RRGGBB" string. */
    var backgroundColor: Any? = null
        private set
    /** Colours of the points (pie) or of the series (columns) that set none, as "#RRGGBB". */
    var colorsTheme: Array<Any>? = null
        private set
    var categories: Array<String>? = null
        private set
    /** AASeriesElement entries. */
    var series: Array<Any>? = null
        private set
    var dataLabelsEnabled: Boolean? = null
        private set
    var xAxisLabelsEnabled: Boolean? = null
        private set
    var yAxisLabelsEnabled: Boolean? = null
        private set
    var xAxisVisible: Boolean? = null
        private set
    var legendEnabled: Boolean? = null
        private set
    var tooltipEnabled: Boolean? = null
        private set
    var gradientColorEnable: Boolean? = null
        private set

    fun chartType(prop: AAChartType): AAChartModel {
        chartType = prop
        return this
    }

    fun backgroundColor(prop: Any): AAChartModel {
        backgroundColor = prop
        return this
    }

    fun colorsTheme(prop: Array<Any>): AAChartModel {
        colorsTheme = prop
        return this
    }

    fun categories(prop: Array<String>): AAChartModel {
        categories = prop
        return this
    }

    fun series(prop: Array<Any>): AAChartModel {
        series = prop
        return this
    }

    fun dataLabelsEnabled(prop: Boolean): AAChartModel {
        dataLabelsEnabled = prop
        return this
    }

    fun xAxisLabelsEnabled(prop: Boolean): AAChartModel {
        xAxisLabelsEnabled = prop
        return this
    }

    fun yAxisLabelsEnabled(prop: Boolean): AAChartModel {
        yAxisLabelsEnabled = prop
        return this
    }

    fun tooltipEnabled(prop: Boolean): AAChartModel {
        tooltipEnabled = prop
        return this
    }

    fun gradientColorEnable(prop: Boolean): AAChartModel {
        gradientColorEnable = prop
        return this
    }

    fun setXAxisLabelsEnabled(prop: Boolean) {
        xAxisLabelsEnabled = prop
    }

    fun setYAxisLabelsEnabled(prop: Boolean) {
        yAxisLabelsEnabled = prop
    }

    fun setXAxisVisible(prop: Boolean) {
        xAxisVisible = prop
    }

    fun setLegendEnabled(prop: Boolean) {
        legendEnabled = prop
    }
}
