package app.gift

/** Told when a lucky gift's combo countdown runs out without another hit. */
interface GiftComboDelegate {
    fun onCountdownFinish()
}
