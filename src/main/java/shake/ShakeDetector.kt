/*
 * Detects shakes from a sensor's three axis readings. Each event's x, y and z values are divided
 * by Earth's gravity and combined into a magnitude in g. A magnitude above 2.3 calls the
 * listener's onShake. Events arrive only after the instance is registered as a
 * SensorEventListener, and they are ignored while no listener is set. Each method returns early
 * while the crash guard marks this object as crashing. Any Throwable is routed to the crash guard
 * instead of being thrown.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

class ShakeDetector : SensorEventListener {
    private var listener: ShakeListener? = null

    fun setListener(listener: ShakeListener?) {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            this.listener = listener
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            if (listener != null) {
                val ax = event.values[0]
                val ay = event.values[1]
                val az = event.values[2]
                val gX = (ax / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (ay / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (az / SensorManager.GRAVITY_EARTH).toDouble()
                // This is the acceleration magnitude in g. Readings of (0, 0, 9.81) give about
                // 1.0, the level of a phone at rest, so only strong motion goes past 2.3.
                val gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ)

                // 和手机重力比较.
                if (gForce > 2.3) {
                    // This fires on every event above the threshold, so one shake that spans
                    // several events calls onShake several times.
                    listener?.onShake()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    interface ShakeListener {

        fun onShake()
    }

    companion object {
    }
}
