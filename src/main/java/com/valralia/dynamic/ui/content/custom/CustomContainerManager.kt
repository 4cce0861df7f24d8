/*
 * Declares an interface pairing two composable content functions with a non-composable menu
 * handler.
 */
package com.valralia.dynamic.ui.content.custom

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

interface CustomContainerManager {
    @Composable
    fun CustomScreenContent()

    @Composable
    fun CustomMenuItemContent(
        onClick: (Screen) -> Unit
    )

    /**
     * Not marked composable, so it can be called outside composition; returns a Boolean result.
     */
    fun handleMenu(
        screenId: String,
        onClick: (Screen) -> Unit
    ): Boolean
}
