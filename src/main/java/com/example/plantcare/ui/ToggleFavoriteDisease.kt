/*
 * Flips the favorite flag of one disease by id in the screen state, then saves the ids of all
 * favorites.
 */
package com.example.plantcare.ui

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState

import com.example.plantcare.data.Disease

internal class ToggleFavoriteDisease(
    private val diseasesState: MutableState<List<Disease>>,
    private val disease: Disease,
    private val prefs: SharedPreferences,
) : Function0<Unit> {
  override fun invoke() {
    val newDiseases = diseasesState.value.map { if (it.id == disease.id) it.copy(isFavorite = !it.isFavorite) else it }
    diseasesState.value = newDiseases
    // The saved set is rebuilt from the updated list, so it matches what the screen now shows.
    setFavoriteIds(prefs, "disease_favs", newDiseases.filter { it.isFavorite }.map { it.id }.toSet())
  }
}
