// Stand-in for RevenueCat's com.revenuecat.purchases.Offering and Offerings (no billing service
// here).
package com.revenuecat.purchases

/** A group of packages shown together on a paywall, with free-form metadata. */
data class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>,
) {
    val lifetime: Package? get() = findType(PackageType.LIFETIME)
    val annual: Package? get() = findType(PackageType.ANNUAL)
    val sixMonth: Package? get() = findType(PackageType.SIX_MONTH)
    val threeMonth: Package? get() = findType(PackageType.THREE_MONTH)
    val monthly: Package? get() = findType(PackageType.MONTHLY)
    val weekly: Package? get() = findType(PackageType.WEEKLY)

    private fun findType(type: PackageType) = availablePackages.firstOrNull { it.packageType == type }

    /** @throws NoSuchElementException when no package has that identifier. */
    operator fun get(packageIdentifier: String): Package =
        availablePackages.first { it.identifier == packageIdentifier }

    /** @throws NoSuchElementException when no package has that identifier. */
    fun getPackage(packageIdentifier: String): Package = get(packageIdentifier)

    /** The metadata value under [key] when it is a string, else [default]. */
    fun getMetadataString(key: String, default: String): String = metadata[key] as? String ?: default
}

/** Every offering of the project, and the one marked current. */
data class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
    fun getOffering(identifier: String): Offering? = all[identifier]
}
