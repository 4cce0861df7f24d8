/*
 * Formats numeric text for display with locale digit grouping.
 */
package com.valralia.platform.number

import java.text.NumberFormat

object NumberFormatManager {
    /** Groups a number by the default locale, keeping its decimals; other text comes back as is. */
    fun format(value: String): String {
        val number = value.toBigDecimalOrNull() ?: return value
        return NumberFormat.getNumberInstance().apply {
            // By default only three decimals are kept; the scale lifts that, so 1.23456 isn't
            // rounded to 1.235.
            maximumFractionDigits = number.scale()
        }.format(number)
    }
}
