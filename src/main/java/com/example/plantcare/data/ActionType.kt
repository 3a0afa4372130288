/*
 * Lists the kinds of user activity that can be recorded; each UserAction carries exactly one of
 * these values to say what happened.
 */
package com.example.plantcare.data

enum class ActionType {
    CARE_EVENT_ADDED,
    CARE_EVENT_DONE,
    CARE_EVENT_EDITED,
    CARE_EVENT_DELETED,
    NOTE_ADDED,
    NOTE_EDITED,
    NOTE_DELETED,
    PLANT_ADDED,
    PLANT_EDITED,
    PLANT_DELETED,
    PLANT_FAVORITED,
    PLANT_UNFAVORITED,
    DISEASE_DIAGNOSED,
    DISEASE_FAVORITED,
    DISEASE_UNFAVORITED,
    PEST_DIAGNOSED,
    PEST_FAVORITED,
    PEST_UNFAVORITED,
    NEURAL_LEAF_CHECK,
    WEATHER_VIEWED
}
