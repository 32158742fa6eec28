package app.filemanager.details

/**
 * The result callback the calibration screens hand to MainViewModel.showInterstitial. [kind] tells
 * the screen apart (1 accelerometer, 2 compass, 3 gyroscope, 4 light, 5 pixel, 6 proximity,
 * 7 step, 8 touch screen); every kind runs [action] once the ad is over, whether it was shown or
 * not.
 */
class AdCallback(
    @JvmField val kind: Int,
    @JvmField val action: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        action()
    }
}
