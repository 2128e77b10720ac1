package app.ads

/**
 * Told when AdmobManager's native ad lists change.
 */
abstract class AdListener {
    abstract fun onAdsUpdated()
}
