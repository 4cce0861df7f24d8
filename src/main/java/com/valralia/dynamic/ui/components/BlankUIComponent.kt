/*
 * Composable that emits no UI, so an empty slot takes no space.
 */
package com.valralia.dynamic.ui.components

import androidx.compose.runtime.Composable

@Composable
fun BlankUIComponent() {
}
