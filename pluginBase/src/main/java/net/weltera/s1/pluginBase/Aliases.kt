/*
 * Gives PluginEntry's logger, key, Java helper and executor short top-level names.
 */
package net.weltera.s1.pluginBase

import org.bukkit.NamespacedKey
import org.slf4j.Logger

/**
 * Each value is read from PluginEntry once, on first use, then kept.
 */
val Logger: Logger = PluginEntry.logger

val Key: NamespacedKey = PluginEntry.key

val JHelper: PluginEntryJavaHelper = PluginEntry.jHelper

val Executor: S1Executor = PluginEntry.executor
