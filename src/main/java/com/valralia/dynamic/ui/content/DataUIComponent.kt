/*
 * Shows one stored value of a dynamic form as either a single-line, ellipsized text or an image
 * card, picking the form by the control's form type. Date, date-time and number values are
 * formatted first, and the control's label stands in when there is nothing to show.
 */
package com.valralia.dynamic.ui.content

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.valralia.designsystem.text.AppText
import com.valralia.dynamic.models.domain.screen.ControlUI
import com.valralia.dynamic.models.enums.FormType
import com.valralia.dynamic.ui.components.CardImageUIComponent
import com.valralia.platform.date.toDateTimeUI
import com.valralia.platform.date.toDateUI
import com.valralia.platform.number.NumberFormatManager

/**
 * When no style is passed, each text branch uses the ambient LocalTextStyle.
 */
@Composable
fun DataUIComponent(
    modifier: Modifier = Modifier,
    control: ControlUI?,
    value: String?,
    style: TextStyle? = null
) {
    // A null control gives a null form type, so it falls to the else branch.
    when (control?.formType) {
        FormType.DATETIME -> {
            // If the extension returns null, the label is shown instead of the value.
            val dateText = value.toDateTimeUI() ?: control.label
            AppText(
                text = dateText,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style ?: LocalTextStyle.current
            )
        }

        FormType.DATE -> {
            val dateText = value.toDateUI() ?: control.label
            AppText(
                text = dateText,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style ?: LocalTextStyle.current
            )
        }

        // The raw value goes to the card as its image key, even when it is null.
        FormType.IMAGE -> {
            CardImageUIComponent(
                modifier = modifier,
                imageKey = value
            )
        }

        FormType.NUMBER,
        FormType.INTEGER -> {
            // Only a null value falls back to the label; a non-null value is always formatted.
            val numberText = value?.let { NumberFormatManager.format(it) } ?: control.label
            AppText(
                text = numberText,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style ?: LocalTextStyle.current
            )
        }

        else -> {
            // With both the value and the control null, the text is empty.
            val text = value ?: control?.label ?: ""
            AppText(
                text = text,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style ?: LocalTextStyle.current
            )
        }
    }
}
