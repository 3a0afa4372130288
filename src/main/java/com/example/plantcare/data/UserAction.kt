/*
 * Records one user action; the timestamp defaults to the creation time in epoch milliseconds, and
 * each related id defaults to null.
 */
package com.example.plantcare.data

data class UserAction(
    val id: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val actionType: ActionType,
    val plantId: Int? = null,
    val diseaseId: Int? = null,
    val pestId: Int? = null,
    val noteId: Int? = null,
    val details: String? = null
)
