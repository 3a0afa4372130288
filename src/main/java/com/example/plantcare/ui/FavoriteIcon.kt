package com.example.plantcare.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.example.plantcare.data.Disease

/**
 * Рисует иконку избранного для болезни.
 *
 * Иконка зависит только от поля `isFavorite` и меняет контурную звезду
 * на заполненную, а также цвет с помощью цветовой схемы приложения.
 */
@Composable
internal fun FavoriteIcon(disease: Disease) {
    // Icon, tint and description all come from the same isFavorite flag, so they can never
    // disagree.
    val starIcon = if (disease.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder
    val iconTint = if (disease.isFavorite) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    // The description names the action a tap would take, so it reads the opposite of the current
    // state.
    val description = if (disease.isFavorite) {
        "Убрать из избранного"
    } else {
        "В избранное"
    }
    Icon(
        imageVector = starIcon,
        contentDescription = description,
        tint = iconTint
    )
}
