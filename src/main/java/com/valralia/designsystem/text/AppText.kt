/*
 * Thin wrapper over Material 3 Text that exposes only style, weight, overflow and line limit, and
 * forwards them unchanged. The defaults match Text: the ambient style, no weight override,
 * clipping and unlimited lines; callers such as the label component override overflow and lines.
 */
package com.valralia.designsystem.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines
    )
}
