/*
 * Shows a form for diagnosing a plant disease from a plant name, comma-separated symptoms and
 * comma-separated locations on the plant. It scores each disease returned by DiseaseJsonImporter
 * against that input and reports the highest scorer with its causes, prevention and treatment. The
 * three text fields write into Compose state. The button runs diagnose, which reads that state at
 * click time and stores its text in result. A non-null result makes the scrollable result section
 * appear.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.plantcare.data.Disease
import com.example.plantcare.util.DiseaseJsonImporter

@Composable
fun SymptomDiagnosisScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember runs the import only once while this screen stays in composition, so typing in the
    // fields does not reload the list.
    val diseases = remember { DiseaseJsonImporter.importDiseases(context) }
    var plantName by remember { mutableStateOf("") }
    var symptoms by remember { mutableStateOf("") }
    var locations by remember { mutableStateOf("") }
    // Null means no diagnosis has run yet, so the result section stays hidden.
    var result by remember { mutableStateOf<String?>(null) }
    val scrollState = rememberScrollState()

    // A disease gets one point for a plant match, plus one per input symptom and one per input
    // location that matches any of its keywords. For example, with plant "rose" and symptoms
    // "spots, yellow leaves", a disease with plants ["Rose"] and keywords ["spot"] scores 2: one
    // for the plant and one for "spots", which contains "spot".
    fun diagnose(): String {
        val inputPlant = plantName.trim().lowercase()
        // Splitting "spots, ,wilt" gives "spots" and "wilt" once blanks are dropped. An empty
        // field gives an empty list, which adds no points.
        val inputSymptoms = symptoms.split(",").map { it.trim().lowercase() }.filter { it.isNotBlank() }
        val inputLocations = locations.split(",").map { it.trim().lowercase() }.filter { it.isNotBlank() }
        var bestDisease: Disease? = null
        var bestScore = 0
        var explanation = ""
        for (disease in diseases) {
            var score = 0
            val expl = StringBuilder()
            // 1. Совпадение по растению
            if (inputPlant.isNotBlank() && disease.affected_plants.any { it.lowercase().contains(inputPlant) || inputPlant.contains(it.lowercase()) }) {
                // Containment is checked in both directions, so "rose" matches "Rose bush", and
                // "rose bush" matches "Rose".
                score += 1
                expl.append("+1: Совпадение по растению (${disease.affected_plants.joinToString()})\n")
            }
            // 2. Совпадение по симптомам
            val diseaseSymptoms = disease.symptom_keywords?.map { it.lowercase() } ?: emptyList()
            // Input symptoms are not deduplicated, so entering the same symptom twice scores it
            // twice.
            for (symptom in inputSymptoms) {
                if (diseaseSymptoms.any { ds -> symptom.contains(ds) || ds.contains(symptom) }) {
                    score += 1
                    expl.append("+1: Совпадение по признаку '$symptom'\n")
                }
            }
            // 3. Совпадение по локализации
            val diseaseLocations = disease.locations?.map { it.lowercase() } ?: emptyList()
            // Missing locations on a disease become an empty list, so that disease can never score
            // here.
            for (loc in inputLocations) {
                if (diseaseLocations.any { dl -> loc.contains(dl) || dl.contains(loc) }) {
                    score += 1
                    expl.append("+1: Совпадение по месту '$loc'\n")
                }
            }
            // Because the test is strict, a tie keeps the disease that came earlier in the list.
            if (score > bestScore) {
                bestScore = score
                bestDisease = disease
                explanation = expl.toString()
            }
        }
        // bestDisease is only set when a score beats the running best, which starts at 0. So a
        // non-null value already implies a score of at least 1. An empty disease list, or input
        // that matches nothing, ends in the failure message.
        return if (bestDisease != null && bestScore > 0) {
            "Наиболее вероятная болезнь: ${bestDisease.name}\n\n" +
            "Объяснение:\n$explanation\n\n" +
            "Причины:\n${bestDisease.causes.joinToString("\n- ", prefix = "- ")}\n\n" +
            "Профилактика:\n${bestDisease.prevention}\n\n" +
            "Способы лечения:\n${bestDisease.treatment.joinToString("\n- ", prefix = "- ")}"
        } else {
            "Не удалось определить болезнь по введённым данным."
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Диагностика по симптомам") }, navigationIcon = { BackNavigationIcon(onBack) }) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = plantName,
                onValueChange = { plantName = it },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                label = { Text("Название растения") }
            )
            OutlinedTextField(
                value = symptoms,
                onValueChange = { symptoms = it },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                label = { Text("Признаки через запятую") }
            )
            OutlinedTextField(
                value = locations,
                onValueChange = { locations = it },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                label = { Text("Где именно на растении") }
            )
            // The result is computed only on click, so editing the fields afterwards does not
            // change the shown text until the next press.
            Button(onClick = { result = diagnose() }, modifier = Modifier.padding(top = 16.dp)) {
                Text("Диагностировать")
            }
            if (result != null) {
                // weight(1f) gives this column the height left under the form, which bounds it so
                // verticalScroll can scroll long results.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // result is checked just above, but as a delegated var it does not smart-cast,
                    // so !! is needed.
                    Text(result!!, color = MaterialTheme.colorScheme.primary, fontSize = 18.sp)
                }
            }
        }
    }
}
