/*
 * Loads the diseases.json asset and parses it with Gson into a list of Disease objects.
 */
package com.example.plantcare.util

import android.content.Context
import com.example.plantcare.data.Disease
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DiseaseJsonImporter {
    fun importDiseases(context: Context): List<Disease> {
        val json = context.assets.open("diseases.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the List<Disease> element type, which erasure
        // would otherwise lose.
        val type = object : TypeToken<List<Disease>>() {}.type
        return Gson().fromJson(json, type)
    }
}
