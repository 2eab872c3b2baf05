package com.syneno.snapcial.fragment

/**
 * Turns a billing period into the short trial label the purchase offer compares against.
 */
object SplitPeriodAndGetString {
    /**
     * Reads the ISO 8601 period out of period (a Period's text, e.g. "...iso8601=P3D)") and gives
     * "3Days", "1Week", "1Month" or "1Year" (plural "s" after 1); "" when there is no period, e.g.
     * for "null".
     */
    fun extractFreeTrialDays(period: String): String {
        val match = Regex("P(\\d+)([DWMY])").find(period) ?: return ""
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "D" -> "Day"
            "W" -> "Week"
            "M" -> "Month"
            else -> "Year"
        }
        return "$count$unit" + if (count > 1) "s" else ""
    }
}
