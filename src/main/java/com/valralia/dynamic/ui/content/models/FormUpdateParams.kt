/*
 * Holds a form field's name and nullable JSON value, with optional image and string extras
 * defaulting to null or false.
 */
package com.valralia.dynamic.ui.content.models

import kotlinx.serialization.json.JsonElement

class FormUpdateParams(
    val name: String,
    val value: JsonElement?,
    val image: String? = null,
    val isImage: Boolean = false,
    val stringValue: String? = null
)
