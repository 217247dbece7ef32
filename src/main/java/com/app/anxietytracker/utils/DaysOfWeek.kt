package com.app.anxietytracker.utils

/**
 * A set of weekdays as a bit mask. Day numbers are those of java.util.Calendar.DAY_OF_WEEK, as the
 * goal day picker stores them: 1 = Sunday to 7 = Saturday, and day n is bit n - 1. So 127 is every
 * day and 0b0000010 is Monday only.
 */
class DaysOfWeek(private val mask: Int) {

    /**
     * Mask of a "$"-joined list of day numbers such as "1$2$3" or "1$ 3$ 5" (spaces are allowed).
     * A value that holds no day number at all, such as the "hh:mm a" time a daily reminder keeps in
     * the same field, means every day and gives 127.
     */
    fun numerOfDay(days: String): Int {
        var result = 0
        for (part in days.split("$")) {
            val day = part.trim().toIntOrNull() ?: continue
            if (day in 1..7) result = result or (1 shl (day - 1))
        }
        return if (result == 0) EVERY_DAY else result
    }

    /** Seven entries, indexed by Calendar.DAY_OF_WEEK - 1 (0 = Sunday). */
    fun getBooleanArray(): BooleanArray = BooleanArray(7) { mask and (1 shl it) != 0 }

    private companion object {
        const val EVERY_DAY = 127
    }
}
