/*
 * Reads plant_care_tips.json from assets and parses it with Gson into PlantCareTip records.
 */
package com.example.plantcare.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type

object PlantCareTipImporter {
    /**
     * A missing or unreadable asset throws IOException, which is declared here for Java callers.
     */
    @Throws(IOException::class)
    fun importTips(context: Context): List<PlantCareTip> {
        val json = context.assets.open("plant_care_tips.json").bufferedReader().use { it.readText() }
        val type: Type = object : TypeToken<List<PlantCareTip>>() {}.type
        return Gson().fromJson(json, type)
    }
}
