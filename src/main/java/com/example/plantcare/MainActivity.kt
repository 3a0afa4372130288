/*
 * Hosts the whole app in one Compose tree: a saveable string key picks which of three screens is
 * drawn, and the menu buttons set that key. Each screen gets a lambda that resets the key to the
 * menu, so going back is only a state change, with no navigation stack. Only the plant screen gets
 * the view model. That view model is created once per activity, so its list outlives moves between
 * screens.
 */
package com.example.plantcare

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.example.plantcare.ui.DiseaseListScreen
import com.example.plantcare.ui.ReferencePlantListScreen
import com.example.plantcare.ui.SymptomDiagnosisScreen
import com.example.plantcare.viewmodel.PlantCareViewModel

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its own factory: the shared default one keeps the first Application it saw.
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[PlantCareViewModel::class.java]
        setContent {
            MaterialTheme {
                // rememberSaveable keeps the chosen key across configuration changes such as
                // rotation, so the user stays on the same screen.
                var screen by rememberSaveable { mutableStateOf("home") }
                val home = { screen = "home" }
                when (screen) {
                    "diagnosis" -> SymptomDiagnosisScreen(home)
                    "diseases" -> DiseaseListScreen(home)
                    "plants" -> ReferencePlantListScreen(viewModel, home)
                    else -> Column(Modifier.fillMaxSize().padding(24.dp)) {
                        // Each target has to match a branch of the when above; a key with no
                        // branch falls into else and shows this menu again.
                        listOf(
                            "diagnosis" to "Диагностика по симптомам",
                            "diseases" to "Справочник болезней",
                            "plants" to "Справочник растений"
                        ).forEach { (target, title) ->
                            Button(onClick = { screen = target }, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                                Text(title)
                            }
                        }
                    }
                }
            }
        }
    }
}
