/*
 * One-line text for a card label, cut with an ellipsis and styled by the caller or by the ambient
 * text style.
 */
package com.valralia.dynamic.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.valralia.designsystem.text.AppText
import com.valralia.dynamic.models.domain.screen.ControlUI

@Composable
fun LabelUIComponent(
    modifier: Modifier = Modifier,
    control: ControlUI?,
    value: String?,
    style: TextStyle? = null
) {
    // The control's label wins over the value, so with a control the value is never shown; with
    // both null, an empty line is drawn.
    AppText(
        text = control?.label ?: value ?: "",
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style ?: LocalTextStyle.current
    )
}
