/*
 * Fills a lazy list with one ReferencePlantCard per plant, in the order of the given list; each
 * card's favorite toggle asks the view model to flip that plant by its id.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.lazy.LazyListScope

import com.example.plantcare.data.ReferencePlant
import com.example.plantcare.viewmodel.PlantCareViewModel

internal class ReferencePlantListContent(
    private val sortedPlants: List<ReferencePlant>,
    private val viewModel: PlantCareViewModel,
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    // With a null key, items are identified by position, so card state follows the index rather
    // than the plant.
    scope.items(
        count = sortedPlants.size,
        key = null,
        contentType = { null },
        itemContent = { index ->
            val plant = sortedPlants[index]
            ReferencePlantCard(
                plant = plant,
                viewModel = viewModel,
                onToggleFavorite = { viewModel.toggleReferencePlantFavorite(plant.id) },
            )
        },
    )
  }
}
