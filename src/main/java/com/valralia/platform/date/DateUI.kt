/*
 * Reformats ISO date strings into day-first display text; null, malformed or impossible input
 * gives null instead of throwing, so 2024-03-05 becomes 05/03/2024 and 2024-13-40 becomes null.
 */
package com.valralia.platform.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
private val dateTimeFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/** Turns an ISO date into `dd/MM/yyyy`, or null when it isn't one. */
fun String?.toDateUI(): String? = runCatching { LocalDate.parse(this).format(dateFormat) }.getOrNull()

/** Turns an ISO local date-time into `dd/MM/yyyy HH:mm`, or null when it isn't one. */
fun String?.toDateTimeUI(): String? =
    runCatching { LocalDateTime.parse(this).format(dateTimeFormat) }.getOrNull()
