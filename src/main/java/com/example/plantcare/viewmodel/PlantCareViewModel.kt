/*
 * Builds the plant reference once from the care tips, taking ids from list position and restoring
 * favourites from prefs, and keeps it as observable Compose state.
 */
package com.example.plantcare.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.example.plantcare.data.ReferencePlant
import com.example.plantcare.ui.appPrefs
import com.example.plantcare.ui.favoriteIds
import com.example.plantcare.ui.setFavoriteIds
import com.example.plantcare.util.PlantCareTipImporter

class PlantCareViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = appPrefs(application)

    /**
     * The whole list is reassigned rather than changed item by item, and that reassignment is what
     * makes readers recompose.
     */
    var referencePlants by mutableStateOf(
        favoriteIds(prefs, "plant_favs").let { favoriteIds ->
            PlantCareTipImporter.importTips(application).mapIndexed { index, tip ->
                ReferencePlant(index, tip.plant, tip.care_tip, index in favoriteIds)
            }
        }
    )
        private set

    fun toggleReferencePlantFavorite(id: Int) {
        referencePlants = referencePlants.map { if (it.id == id) it.copy(isFavorite = !it.isFavorite) else it }
        // The full set of favourite ids is rewritten on every toggle, so prefs match the list; for
        // example, favouriting only id 0 stores {"0"}.
        setFavoriteIds(prefs, "plant_favs", referencePlants.filter { it.isFavorite }.map { it.id }.toSet())
    }
}
