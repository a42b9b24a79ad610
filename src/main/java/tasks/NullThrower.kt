/*
 * Throws a message-less NullPointerException whenever fail is called.
 */
package tasks

class NullThrower {
    fun fail() {
        throw NullPointerException()
    }
}
