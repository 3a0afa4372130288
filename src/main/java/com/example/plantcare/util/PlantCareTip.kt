/*
 * Care data for one plant: intervals in days, fertilizers and a tip, each optional except plant.
 */
package com.example.plantcare.util

data class PlantCareTip(
    val plant: String,
    val watering_interval_days: Int?,
    val fertilizing_interval_days: Int?,
    val spraying_interval_days: Int?,
    val repotting_interval_days: Int?,
    val recommended_fertilizers: List<String>?,
    val care_tip: String?
)
