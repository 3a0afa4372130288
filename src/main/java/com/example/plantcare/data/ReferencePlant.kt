package com.example.plantcare.data

/** A plant of the care reference (assets/plant_care_tips.json); the id is its position there. */
data class ReferencePlant(
    val id: Int,
    val name: String,
    val careTip: String?,
    val isFavorite: Boolean = false
)
