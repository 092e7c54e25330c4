/*
 * Checks that loadPlugins builds exactly one plugin here, a LoadEntry named Launch, from the
 * plugin.yml on the test class path.
 */
package net.weltera.s1.swiftbase.paper.launch

import org.bukkit.plugin.java.loadPlugins
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LoadEntryTest {
    @Test
    fun `the server constructs LoadEntry from plugin yml`() {
        val plugin = loadPlugins().single()

        assertEquals(LoadEntry::class, plugin::class)
        assertEquals("Launch", plugin.name)
    }
}
