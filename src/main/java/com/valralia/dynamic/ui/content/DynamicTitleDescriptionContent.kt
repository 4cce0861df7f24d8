/*
 * Shows one form control as a labelled row, taking the control's value from a JSON object keyed by
 * the control's name. The value is drawn as an image for image controls, or as text, reformatted
 * first for date and date-time controls.
 */
package com.valralia.dynamic.ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.valralia.designsystem.text.AppText
import com.valralia.dynamic.models.domain.screen.ControlUI
import com.valralia.dynamic.models.enums.FormType
import com.valralia.dynamic.ui.components.CardImageUIComponent
import com.valralia.platform.date.toDateTimeUI
import com.valralia.platform.date.toDateUI

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Composable
fun DynamicTitleDescriptionContent(
    control: ControlUI,
    info: JsonElement
) {
    // A missing key or a JSON null gives an empty string, but info must be a JSON object and the
    // entry a primitive, or these accessors throw.
    val progress = info.jsonObject[control.name]?.jsonPrimitive?.contentOrNull ?: ""

    Row(verticalAlignment = Alignment.CenterVertically) {
        // With weights 0.5 and 1, the label takes one third and the value two thirds of the row's
        // width.
        AppText(
            text = control.label + ": ",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(.5f)
        )
        if (control.formType == FormType.IMAGE) {
            // The raw string is passed as the image data, with no reformatting.
            CardImageUIComponent(
                modifier = Modifier
                    .size(100.dp),
                data = progress
            )
        } else {
            // If a date conversion yields null, an empty string is shown instead of the raw value.
            val value = when (control.formType) {
                FormType.DATE -> progress.toDateUI() ?: ""
                FormType.DATETIME -> progress.toDateTimeUI() ?: ""
                else -> progress
            }
            AppText(
                text = value,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
