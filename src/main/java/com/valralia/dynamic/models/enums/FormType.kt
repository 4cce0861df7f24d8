/*
 * Kinds of control value; the tests expect each kind to be formatted differently for display.
 */
package com.valralia.dynamic.models.enums

enum class FormType {
    DATETIME,
    DATE,
    IMAGE,
    NUMBER,
    INTEGER,
    TEXT
}
