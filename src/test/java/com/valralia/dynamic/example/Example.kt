/*
 * Desktop demo window that renders one sample record through the card, data and title-description
 * composables. A JSON object keyed by control name holds the values; the controls link those names
 * to form types and column GUIDs, and the positions link column GUIDs to source types.
 */
package com.valralia.dynamic.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.singleWindowApplication
import com.valralia.dynamic.models.domain.screen.ControlUI
import com.valralia.dynamic.models.domain.screen.card.PositionUI
import com.valralia.dynamic.models.enums.FormType
import com.valralia.dynamic.models.enums.SourceType
import com.valralia.dynamic.ui.content.DataUIComponent
import com.valralia.dynamic.ui.content.DynamicCardContent
import com.valralia.dynamic.ui.content.DynamicTitleDescriptionContent
import kotlinx.serialization.json.Json

/**
 * The same string is the photo value and the card image's file GUID, naming a file under
 * files.url.
 */
private const val IMAGE_GUID = "0b7c4e2a-5d19-4f63-8a20-3e6f1c9d4b57"

private val info = Json.parseToJsonElement(
    """{"visit": "2024-03-05T14:30:00", "born": "1990-07-21", "amount": "1234567.5",
       "notes": "Checked in", "photo": "$IMAGE_GUID"}"""
)

private val controls = listOf(
    ControlUI(name = "visit", label = "Visit", formType = FormType.DATETIME, sysColumnsGuid = "c1"),
    ControlUI(name = "born", label = "Born", formType = FormType.DATE, sysColumnsGuid = "c2"),
    ControlUI(name = "amount", label = "Amount", formType = FormType.NUMBER, sysColumnsGuid = "c3"),
    ControlUI(name = "notes", label = "Notes", formType = FormType.TEXT, sysColumnsGuid = "c4"),
    ControlUI(name = "photo", label = "Photo", formType = FormType.IMAGE, sysColumnsGuid = "c5")
)

/**
 * Covers each path: a data cell, a label cell, an image taken from filesGuid whose column "none"
 * matches no control, and a source type that isn't recognised.
 */
private val positions = listOf(
    PositionUI(sysColumnsGuid = "c1", sysPanelsCardsPositionsSourceTypesGuid = SourceType.Data.id),
    PositionUI(sysColumnsGuid = "c3", sysPanelsCardsPositionsSourceTypesGuid = SourceType.Label.id),
    PositionUI(
        sysColumnsGuid = "none",
        sysPanelsCardsPositionsSourceTypesGuid = SourceType.CardImage.id,
        filesGuid = IMAGE_GUID
    ),
    PositionUI(sysColumnsGuid = "c4", sysPanelsCardsPositionsSourceTypesGuid = "unknown")
)

/** Run with -Dfiles.url pointing at the folder that holds the sample image. */
fun main() = singleWindowApplication(title = "Dynamic form") {
    Column(modifier = Modifier.padding(16.dp)) {
        positions.forEach {
            val modifier = Modifier.size(width = 200.dp, height = 40.dp)
            DynamicCardContent(modifier = modifier, card = it, controls = controls, info = info)
        }
        // Uses controls[2], the Amount NUMBER control, with the value passed directly instead of
        // read from info, so 42000 is shown as a number.
        DataUIComponent(control = controls[2], value = "42000")
        // With no control at all, the raw text is expected to show unchanged.
        DataUIComponent(control = null, value = "No control, raw value")
        // Shows every control once more, as its label beside its value from info.
        controls.forEach { DynamicTitleDescriptionContent(control = it, info = info) }
    }
}
