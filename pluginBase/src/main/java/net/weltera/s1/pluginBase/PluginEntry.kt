package net.weltera.s1.pluginBase

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.weltera.s1.pluginBase.events.PluginDisableEvent
import net.weltera.s1.pluginBase.events.PluginEnableEvent
import net.weltera.s1.pluginBase.events.PluginLoadEvent
import org.bukkit.NamespacedKey
import org.bukkit.plugin.java.JavaPlugin
import org.slf4j.Logger

/**
 * The plugin's main class. onLoad sets the values that Aliases.kt reads, then each lifecycle
 * method calls its Pre and Post events.
 */
class PluginEntry : JavaPlugin() {
    companion object {
        lateinit var logger: Logger
        lateinit var key: NamespacedKey
        lateinit var jHelper: PluginEntryJavaHelper
        lateinit var executor: S1Executor
    }

    override fun onLoad() {
        logger = getSLF4JLogger()
        key = NamespacedKey(this, "plugin")
        jHelper = PluginEntryJavaHelper(this)
        executor = S1Executor()
        PluginLoadEvent.Pre.get().call()
        PluginLoadEvent.Post.get().call()
    }

    override fun onEnable() {
        PluginEnableEvent.Pre.get().call()
        PluginEnableEvent.Post.get().call()
    }

    override fun onDisable() {
        PluginDisableEvent.Pre.get().call()
        executor.shutdown()
        PluginDisableEvent.Post.get().call()
    }
}

/** The entry as seen from Java. */
class PluginEntryJavaHelper(val entry: PluginEntry)

/** Runs the plugin's background tasks on a thread pool. */
class S1Executor(private val pool: ExecutorService = Executors.newCachedThreadPool()) : Executor by pool {
    fun shutdown() = pool.shutdown()
}
