package util.random

import java.util.Random

/**
 * A Kotlin [kotlin.random.Random] that draws every value from the Java generator [impl].
 */
internal abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract val impl: Random

    // Keeps the top bitCount bits of a 32-bit draw; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
