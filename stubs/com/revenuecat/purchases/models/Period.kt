// Stand-in for RevenueCat's com.revenuecat.purchases.models.Period (no billing service here).
package com.revenuecat.purchases.models

/** A billing period parsed from its ISO 8601 text, e.g. "P1W", "P3D", "P1Y". */
data class Period(val value: Int, val unit: Unit, val iso8601: String) {

    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    companion object Factory {
        /** Reads the first number-and-letter pair of the ISO 8601 duration. */
        fun create(iso8601: String): Period {
            val match = Regex("P(\\d+)([DWMY])").find(iso8601)
                ?: return Period(0, Unit.UNKNOWN, iso8601)
            val unit = when (match.groupValues[2]) {
                "D" -> Unit.DAY
                "W" -> Unit.WEEK
                "M" -> Unit.MONTH
                else -> Unit.YEAR
            }
            return Period(match.groupValues[1].toInt(), unit, iso8601)
        }
    }
}
