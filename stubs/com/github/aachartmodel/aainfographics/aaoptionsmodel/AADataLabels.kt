// Stands in for com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels of AAChartCore,
// which no registry serves here. Written from StatisticsFragment.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

/** Per-series switch for the value labels that AAChartView draws on the points. */
class AADataLabels {
    var enabled: Boolean? = null
        private set

    fun enabled(prop: Boolean): AADataLabels {
        enabled = prop
        return this
    }
}
