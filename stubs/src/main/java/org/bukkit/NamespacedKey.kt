// Stand-in for Paper's NamespacedKey.
package org.bukkit

import org.bukkit.plugin.java.JavaPlugin

/** A key in the namespace of a plugin: its name in lower case. */
class NamespacedKey(plugin: JavaPlugin, val key: String) {
    val namespace = plugin.name.lowercase()

    override fun toString() = "$namespace:$key"
}
