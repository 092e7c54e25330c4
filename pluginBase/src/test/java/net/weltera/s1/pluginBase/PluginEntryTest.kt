/*
 * Runs PluginEntry's lifecycle by hand and checks three things: the six Pre and Post events fire
 * in order, the aliases match the companion values, and the executor stops taking tasks after
 * disable.
 */
package net.weltera.s1.pluginBase

import java.util.concurrent.CompletableFuture
import java.util.concurrent.RejectedExecutionException
import net.weltera.s1.pluginBase.events.*
import org.bukkit.plugin.java.loadPlugins
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PluginEntryTest {
    @Test
    fun `lifecycle calls the events in order and sets the aliases`() {
        val events = listOf(
            PluginLoadEvent.Pre.get(), PluginLoadEvent.Post.get(), PluginEnableEvent.Pre.get(),
            PluginEnableEvent.Post.get(), PluginDisableEvent.Pre.get(), PluginDisableEvent.Post.get()
        )
        val seen = mutableListOf<Any>()
        // Each listener records its own event, so seen lists the events in the order they were
        // called.
        events.forEach { event -> event.addListener { seen += event } }
        val plugin = loadPlugins().single() as PluginEntry

        plugin.onLoad()
        plugin.onEnable()
        assertSame(PluginEntry.logger, Logger)
        assertSame(PluginEntry.key, Key)
        assertSame(plugin, JHelper.entry)
        val ran = CompletableFuture<Boolean>()
        Executor.execute { ran.complete(true) }
        assertTrue(ran.get())
        plugin.onDisable()

        assertEquals(events, seen)
        // onDisable shut the pool down, so further tasks are rejected.
        assertThrows<RejectedExecutionException> { Executor.execute {} }
    }
}
