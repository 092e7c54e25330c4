// Stand-in for the beacon event library's Event.
package net.weltera.beacon

/** Keeps its listeners; call() runs them in the order they were added. */
open class Event {
    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) = listeners.add(listener)

    fun call() = listeners.forEach { it() }
}
