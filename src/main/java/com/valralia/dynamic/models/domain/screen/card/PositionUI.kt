/*
 * Links a column GUID to a source-type GUID, with an optional file reference.
 */
package com.valralia.dynamic.models.domain.screen.card

data class PositionUI(
    val sysColumnsGuid: String,
    val sysPanelsCardsPositionsSourceTypesGuid: String,
    val filesGuid: String? = null
)
