/*
 * Turns accelerometer readings into a debounced shake callback. start registers this object at UI
 * rate and stop unregisters it; the registered flag makes repeated calls to either one harmless.
 * Each reading is reduced to one magnitude and compared against gravity plus the threshold, and
 * onShake fires at most once per three seconds.
 */
package com.pelridor.selnerex.utils.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector(context: Context, private val onShake: () -> Unit) : SensorEventListener {

    private var lastShakeTime = 0L
    private var registered = false
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val threshold = 22f // m/s^2

    fun start() {
        if (registered) return
        registered = true
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        if (!registered) return
        registered = false
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            val gX = values[0]
            val gY = values[1]
            val gZ = values[2]
            val gForce = Math.sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()).toFloat()
            // Example: readings (0, 9.81, 30) give a magnitude of about 31.56, and minus gravity
            // that is about 21.76, which stays under 22, so no shake is reported.
            if (gForce - SensorManager.GRAVITY_EARTH > threshold) {
                val now = System.currentTimeMillis()
                // Readings inside the 3000 ms window are dropped without touching lastShakeTime,
                // so the window counts from the last fired shake.
                if (now - lastShakeTime > 3000) {
                    lastShakeTime = now
                    onShake()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

}
