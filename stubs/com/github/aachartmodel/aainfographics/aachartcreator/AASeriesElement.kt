// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement of AAChartCore,
// which no registry serves here. Written from StatisticsFragment.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels

/**
 * One series. Each entry of data is a number, or an array whose last entry is the number and whose
 * first entry, when a String, names the point (as in arrayOf("Happy", 3)).
 */
class AASeriesElement {
    var name: String? = null
        private set
    var data: Array<Any>? = null
        private set
    /** A colour as "#RRGGBB" (or an Int colour). */
    var color: Any? = null
        private set
    var borderWidth: Float? = null
        private set
    var allowPointSelect: Boolean? = null
        private set
    var shadow: AAShadow? = null
        private set
    var dataLabels: AADataLabels? = null
        private set

    fun name(prop: String): AASeriesElement {
        name = prop
        return this
    }

    fun data(prop: Array<Any>): AASeriesElement {
        data = prop
        return this
    }

    fun color(prop: Any): AASeriesElement {
        color = prop
        return this
    }

    fun borderWidth(prop: Float): AASeriesElement {
        borderWidth = prop
        return this
    }

    fun allowPointSelect(prop: Boolean): AASeriesElement {
        allowPointSelect = prop
        return this
    }

    fun shadow(prop: AAShadow): AASeriesElement {
        shadow = prop
        return this
    }

    fun dataLabels(prop: AADataLabels): AASeriesElement {
        dataLabels = prop
        return this
    }
}
