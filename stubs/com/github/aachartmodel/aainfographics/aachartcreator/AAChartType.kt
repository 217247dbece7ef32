// Stands in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartType of AAChartCore,
// which no registry serves here. Only the types StatisticsFragment draws.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType(val value: String) {
    Column("column"),
    Pie("pie")
}
