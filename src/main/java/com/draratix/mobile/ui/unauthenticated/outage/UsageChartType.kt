/*
 * Pairs each usage chart or tips screen with a slug and a display title. PESC and SER share one
 * slug, and the commercial electric slug is fixed from the build flavor when the enum is first
 * loaded.
 */
package com.draratix.mobile.ui.unauthenticated.outage

import app.config2.UtilityCompany
import app.di.BuildSettings

enum class UsageChartType(val slug: String, val title: String) {
    UsageGraph("data-browser", "Usage Data"),
    PESC("peak-time-rebate", "Peak Energy Savings History"),
    SER("peak-time-rebate", "Smart Energy Rewards"),
    /**
     * The ACE flavor gets the bill-based chart slug and every other flavor gets the interval one;
     * this does not change at runtime.
     */
    CommercialElectricUsage(if(BuildSettings.flavor == UtilityCompany.ACE) "electric-usage-chart-bill" else "electric-usage-chart-interval", "My Electric Usage"),
    CommercialGasUsage("gas-usage-chart-bill", "My Gas Usage"),
    CompareElectric("electric-monthly-cost-chart-bill-type", "Compare Electric Bills"),
    CompareGas("gas-monthly-cost-chart-bill-type", "Compare Gas Bills"),
    ElectricTips("electric-solutions", "View My Tips"),
    GasTips("gas-solutions", "View My Tips (Gas Only)"),
    ProjectedUsage("projected_usage", "Projected Usage");
    companion object
}
