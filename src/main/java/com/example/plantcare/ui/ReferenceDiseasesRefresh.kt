package com.example.plantcare.ui

import androidx.compose.runtime.MutableState

import com.example.plantcare.data.Disease

/**
 * Копирует текущий список болезней в состояние экрана.
 */
internal fun refreshDiseasesState(
    diseases: MutableState<List<Disease>>,
    diseasesState: MutableState<List<Disease>>,
) {
    diseasesState.value = diseases.value
}
