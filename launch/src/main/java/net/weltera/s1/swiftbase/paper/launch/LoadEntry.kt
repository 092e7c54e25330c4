package net.weltera.s1.swiftbase.paper.launch

import org.bukkit.plugin.java.JavaPlugin

/**
 * This is the entry point of the plugin.
 * This class is the main class of the plugin.
 */
class LoadEntry : JavaPlugin()
