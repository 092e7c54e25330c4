// Stand-in for Paper's JavaPlugin, and for a Paper server that only runs the plugins' lifecycle.
@file:JvmName("PaperServer")

package org.bukkit.plugin.java

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** A plugin's main class. Its name comes from the plugin.yml whose `main` is this class. */
open class JavaPlugin {
    val name: String = pluginYmls().first { it["main"] == javaClass.name }["name"]!!

    fun getSLF4JLogger(): Logger = LoggerFactory.getLogger(name)

    open fun onLoad() {}
    open fun onEnable() {}
    open fun onDisable() {}
}

/** Each plugin.yml on the class path, read as flat `key: value` lines. */
fun pluginYmls() = JavaPlugin::class.java.classLoader.getResources("plugin.yml").toList()
    .map { url -> url.readText().lines().associate { it.substringBefore(":").trim() to it.substringAfter(":").trim() } }

/** Constructs each plugin.yml's `main` class through its public no-argument constructor. */
fun loadPlugins() = pluginYmls().map { Class.forName(it["main"]).getConstructor().newInstance() as JavaPlugin }

/** Loads and enables the plugins, and disables them when `stop` is typed or the input ends. */
fun main() {
    val plugins = loadPlugins()
    plugins.forEach { println("Loading ${it.name}"); it.onLoad() }
    plugins.forEach { println("Enabling ${it.name}"); it.onEnable() }
    while (readLine()?.trim().let { it != null && it != "stop" }) {}
    plugins.forEach { println("Disabling ${it.name}"); it.onDisable() }
}
