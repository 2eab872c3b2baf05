package pelroro

/** Keys of the screens' paywalls. */
object AppConfig {
    const val PAYWALL_KEY_SAVE = "paywall_save"
}
