/*
 * Shows the disease reference as a list of names, each with a favourite toggle. Diseases come from
 * the importer each time the screen enters composition, and each is marked favourite if its id was
 * saved under "disease_favs". The list actually drawn is a second state, filled from the first by
 * a launched effect. The toggle callback is built from that drawn state together with prefs.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.plantcare.data.Disease
import com.example.plantcare.util.DiseaseJsonImporter

@Composable
fun DiseaseListScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one SharedPreferences handle across recompositions instead of looking it up
    // on each one.
    val prefs = remember { appPrefs(context) }
    val diseases = remember {
        // Saved ids are read before the import, so each disease's isFavorite matches the last
        // saved state when the screen opens.
        val favoriteIds = favoriteIds(prefs, "disease_favs")
        mutableStateOf(DiseaseJsonImporter.importDiseases(context).map { it.copy(isFavorite = it.id in favoriteIds) })
    }
    val diseasesState = remember { mutableStateOf(emptyList<Disease>()) }
    // LaunchedEffect(Unit) runs once per entry into composition, so the first frame shows an empty
    // list and the rows appear after the effect runs.
    LaunchedEffect(Unit) { refreshDiseasesState(diseases, diseasesState) }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Справочник болезней") }, navigationIcon = { BackNavigationIcon(onBack) }) }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(diseasesState.value) { disease ->
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(disease.name, Modifier.weight(1f))
                    IconButton(onClick = ToggleFavoriteDisease(diseasesState, disease, prefs)) {
                        FavoriteIcon(disease)
                    }
                }
            }
        }
    }
}
