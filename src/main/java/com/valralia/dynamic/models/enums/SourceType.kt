/*
 * The example and tests build positions from these ids, so each entry's id must stay distinct for
 * the display modes to be told apart.
 */
package com.valralia.dynamic.models.enums

/**
 * How a card position shows its control; [id] is the source-type GUID that the position carries.
 */
enum class SourceType(val id: String) {
    Label("6f1d2b0e-4c3a-4b8e-9a51-1c0e7d2a9f01"),
    Data("6f1d2b0e-4c3a-4b8e-9a51-1c0e7d2a9f02"),
    CardImage("6f1d2b0e-4c3a-4b8e-9a51-1c0e7d2a9f03"),
    Blank("6f1d2b0e-4c3a-4b8e-9a51-1c0e7d2a9f04")
}
