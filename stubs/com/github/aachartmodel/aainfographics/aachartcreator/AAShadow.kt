// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAShadow of AAChartCore, which
// no registry serves here. Written from StatisticsFragment; AAChartView keeps it but draws no shadow.
package com.github.aachartmodel.aainfographics.aachartcreator

class AAShadow {
    var width: Float? = null
        private set

    fun width(prop: Float): AAShadow {
        width = prop
        return this
    }
}
