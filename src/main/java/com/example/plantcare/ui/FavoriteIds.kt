/*
 * Saves and reads sets of favourite ids as string sets in SharedPreferences, one key for each kind
 * of item.
 */
package com.example.plantcare.ui

import android.content.Context
import android.content.SharedPreferences

/** The app's SharedPreferences; favourite ids are kept there as string sets. */
internal fun appPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("plantcare", Context.MODE_PRIVATE)

internal fun setFavoriteIds(prefs: SharedPreferences, key: String, ids: Set<Int>) {
    prefs.edit().putStringSet(key, ids.map { it.toString() }.toSet()).apply()
}

/**
 * A missing key reads as an empty set; every stored string has to parse with toInt, or the read
 * throws.
 */
internal fun favoriteIds(prefs: SharedPreferences, key: String): Set<Int> =
    prefs.getStringSet(key, null).orEmpty().map { it.toInt() }.toSet()
