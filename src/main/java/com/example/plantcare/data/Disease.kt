/*
 * Holds one disease's symptoms, causes, treatment and affected plants; symptom_keywords and
 * locations may be null, and isFavorite defaults to false.
 */
package com.example.plantcare.data

data class Disease(
    val id: Int,
    val name: String,
    val symptoms: List<String>,
    val causes: List<String>,
    val treatment: List<String>,
    val prevention: String,
    val affected_plants: List<String>,
    val symptom_keywords: List<String>? = null,
    val locations: List<String>? = null,
    val isFavorite: Boolean = false
)
