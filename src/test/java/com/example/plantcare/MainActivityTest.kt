/*
 * Drives the real activity under Robolectric through its Compose tree, finding nodes by their
 * visible texts and content descriptions. Helpers handle navigation, text checks and reading the
 * saved favourite sets, and diagnose fills the three input fields and then presses the button. The
 * expected results depend on the contents and order of the reference data the app reads.
 */
package com.example.plantcare

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.plantcare.ui.appPrefs
import com.example.plantcare.util.PlantCareTipImporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Clicks by exact text, so it works for menu buttons and the diagnosis button alike; it fails
     * if more than one node has that text.
     */
    private fun open(title: String) = rule.onNodeWithText(title).performClick()

    private fun back() = rule.onNodeWithContentDescription("Назад").performClick()

    /**
     * Matching a substring lets one line of a longer result text be checked.
     */
    private fun shows(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    /**
     * Returns the node's top edge in root coordinates; a smaller value means it sits higher on
     * screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Reads the same prefs the app writes; null means the key was never written.
     */
    private fun saved(key: String) = appPrefs(rule.activity).getStringSet(key, null)

    private fun diagnose(plant: String, symptoms: String, places: String) {
        open("Диагностика по симптомам")
        rule.onNodeWithText("Название растения").performTextInput(plant)
        rule.onNodeWithText("Признаки через запятую").performTextInput(symptoms)
        rule.onNodeWithText("Где именно на растении").performTextInput(places)
        open("Диагностировать")
    }

    @Test
    fun startsAndOpensEachScreen() {
        for (title in listOf("Диагностика по симптомам", "Справочник болезней", "Справочник растений")) {
            open(title)
            back()
        }
        // After the loop the menu is showing again, and the menu has no back button.
        rule.onNodeWithContentDescription("Назад").assertDoesNotExist()
    }

    @Test
    fun diagnosesTheDiseaseThatFits() {
        diagnose("роза", "белый налёт", "листья")
        shows("Наиболее вероятная болезнь: Мучнистая роса")
        shows("- Сырость и застой воздуха")
        shows("- Опрыснуть фунгицидом")
    }

    @Test
    fun blankPiecesMatchNothing() {
        // Besides "пятна", the items between the commas are empty or spaces only, and they are
        // expected to match no disease.
        diagnose("монстера", "пятна, ,", " ,")
        shows("Не удалось определить болезнь по введённым данным.")
    }

    @Test
    fun oneSymptomAddsAtMostOne() {
        // "налёт" hits both keywords of the first disease: 1 point, less than the second's 2.
        diagnose("", "налёт, увядание", "корни")
        shows("Наиболее вероятная болезнь: Корневая гниль")
    }

    @Test
    fun tieKeepsTheDiseaseFirstInTheFile() {
        // These are the same symptoms without a place: both diseases are expected to score the
        // same, and the one earlier in the file wins.
        diagnose("", "налёт, увядание", "")
        shows("Наиболее вероятная болезнь: Мучнистая роса")
    }

    @Test
    fun diseaseFavouritesAreSavedAndComeBack() {
        open("Справочник болезней")
        // Index 1 is the second disease in the list, and its saved id is expected to be "2".
        rule.onAllNodesWithContentDescription("В избранное")[1].performClick()
        rule.onNodeWithContentDescription("Убрать из избранного").assertExists()
        assertEquals(setOf("2"), saved("disease_favs"))
        back()
        // Reopening builds the screen again, so the filled star has to come back from prefs.
        open("Справочник болезней")
        rule.onNodeWithContentDescription("Убрать из избранного").performClick()
        // Three empty stars mean that no favourite is left.
        rule.onAllNodesWithContentDescription("В избранное").assertCountEquals(3)
        assertEquals(emptySet<String>(), saved("disease_favs"))
    }

    @Test
    fun favouritePlantMovesToTheTop() {
        open("Справочник растений")
        // With no favourites, the list is sorted by name (Алоэ, Кактус, Фикус), so index 2 is
        // Фикус. Its id is 0 because it is first in the tips list.
        rule.onAllNodesWithContentDescription("В избранное")[2].performClick()
        rule.onNode(hasContentDescription("Убрать из избранного") and hasAnySibling(hasText("Фикус"))).assertExists()
        assertTrue(top("Фикус") < top("Алоэ"))
        assertEquals(setOf("0"), saved("plant_favs"))
    }

    @Test
    fun importTipsReadsEveryEntry() {
        val tips = PlantCareTipImporter.importTips(rule.activity)
        assertEquals(listOf("Фикус", "Кактус", "Алоэ"), tips.map { it.plant })
        // The second tip, Кактус, has no repotting interval, and that is expected to read as null.
        assertNull(tips[1].repotting_interval_days)
    }
}
