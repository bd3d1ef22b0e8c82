/*
 * Maps outage progress stages to display labels; toString returns the label, and fromLabel
 * reverses it, giving null for unknown or null input.
 */
package com.draratix.mobile.service.entity

enum class OutageStatus(
  private val label: String
) {
  Outage_Reported("Outage Reported"),
  Crew_Assigned("Crew Assigned"),
  Crew_En_Route("Crew En Route"),
  Crew_On_Site("Crew On Site"),
  Power_Restored("Power Restored");

  override fun toString(): String = this.label

  companion object {
    fun fromLabel(label: String?) = OutageStatus.values().firstOrNull {
      label == it.label
    }
  }
}
