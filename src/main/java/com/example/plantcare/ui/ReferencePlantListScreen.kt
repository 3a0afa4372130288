/*
 * Lists the reference plants from the view model as cards, with favourites first. The list is
 * sorted again on every recomposition from viewModel.referencePlants, so when a toggle replaces
 * that list, both the order and the stars update. Each card shows the name, shows the care tip
 * only when there is one, and has a star button whose icon and description follow isFavorite.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.plantcare.data.ReferencePlant
import com.example.plantcare.viewmodel.PlantCareViewModel

@Composable
fun ReferencePlantListScreen(viewModel: PlantCareViewModel, onBack: () -> Unit) {
    // compareBy puts false before true, so negating isFavorite puts favourites first, and ties are
    // sorted by name. For example, a favourite Фикус comes before a non-favourite Алоэ, even
    // though Алоэ sorts earlier by name.
    val sortedPlants = viewModel.referencePlants.sortedWith(compareBy({ !it.isFavorite }, { it.name }))
    Scaffold(
        topBar = { TopAppBar(title = { Text("Справочник растений") }, navigationIcon = { BackNavigationIcon(onBack) }) }
    ) { padding ->
        LazyColumn(Modifier.padding(padding), content = ReferencePlantListContent(sortedPlants, viewModel))
    }
}

@Composable
fun ReferencePlantCard(plant: ReferencePlant, viewModel: PlantCareViewModel, onToggleFavorite: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(Modifier.padding(12.dp)) {
            Column(Modifier.weight(1f)) {
                Text(plant.name)
                // A null careTip draws no second line.
                plant.careTip?.let { Text(it) }
            }
            IconButton(onClick = onToggleFavorite) {
                // Each description names the action the click will take, and the tests find the
                // buttons by it.
                Icon(
                    if (plant.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = if (plant.isFavorite) "Убрать из избранного" else "В избранное"
                )
            }
        }
    }
}
