/*
 * Renders one card position: it finds the control whose column matches the position, reads that
 * control's value from the info JSON by control name, and picks a label, data, card image or blank
 * component from the position's source type. The source type comes in as a string id and is
 * matched against SourceType entries, and an unknown id renders blank.
 */
package com.valralia.dynamic.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.valralia.dynamic.models.domain.screen.ControlUI
import com.valralia.dynamic.models.domain.screen.card.PositionUI
import com.valralia.dynamic.models.enums.SourceType
import com.valralia.dynamic.ui.components.BlankUIComponent
import com.valralia.dynamic.ui.components.CardImageUIComponent
import com.valralia.dynamic.ui.components.LabelUIComponent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Composable
fun DynamicCardContent(
    modifier: Modifier = Modifier,
    card: PositionUI?,
    controls: List<ControlUI>?,
    info: JsonElement,
    style: TextStyle? = null
) {
    // A null card emits nothing.
    card?.let {
        val columnGuid = it.sysColumnsGuid
        val sourceTypeId = it.sysPanelsCardsPositionsSourceTypesGuid

        val control = controls?.find { c -> c.sysColumnsGuid == columnGuid }
        // info must be a JSON object. A missing control, an absent key or a JSON null all give a
        // null value, while an object or array under the key makes jsonPrimitive throw.
        val value = info.jsonObject[control?.name]?.jsonPrimitive?.contentOrNull

        // A card image falls back to the card's file when the info has no value for the control
        SourceTypeContent(
            modifier,
            sourceTypeId,
            control,
            value ?: it.filesGuid.takeIf { sourceTypeId.sourceType() == SourceType.CardImage },
            style
        )
    }
}

/**
 * An id that matches no entry maps to Blank instead of failing.
 */
private fun String.sourceType(): SourceType {
    return SourceType.entries.find { t -> t.id == this } ?: SourceType.Blank
}

@Composable
private fun SourceTypeContent(
    modifier: Modifier = Modifier,
    type: String,
    control: ControlUI?,
    value: String?,
    style: TextStyle? = null
) {
    SourceTypeContent(modifier, type.sourceType(), control, value, style)
}

@Composable
private fun SourceTypeContent(
    modifier: Modifier = Modifier,
    sourceType: SourceType,
    control: ControlUI?,
    value: String?,
    style: TextStyle? = null
) {
    // The when covers every SourceType, so a new entry needs its own branch here.
    when (sourceType) {
        SourceType.Label -> {
            LabelUIComponent(modifier = modifier, control = control, value = value, style = style)
        }

        SourceType.Data -> {
            DataUIComponent(modifier = modifier, control = control, value = value, style = style)
        }

        SourceType.CardImage -> {
            CardImageUIComponent(modifier = modifier, fileGuid = value)
        }

        // Blank ignores the modifier, control and value.
        SourceType.Blank -> BlankUIComponent()
    }
}
