package com.valralia.dynamic.models.domain.screen

import com.valralia.dynamic.models.enums.FormType

/**
 * A form control; [name] is the key of its value in the info JSON.
 */
data class ControlUI(
    val name: String,
    val label: String,
    val formType: FormType,
    val sysColumnsGuid: String
)
