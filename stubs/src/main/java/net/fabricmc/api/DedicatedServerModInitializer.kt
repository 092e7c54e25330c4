// Stand-in for Fabric Loader's server entrypoint, and for a Fabric server that only starts the mods.
@file:JvmName("FabricServer")

package net.fabricmc.api

import net.fabricmc.loader.api.FabricLoader

fun interface DedicatedServerModInitializer {
    fun onInitializeServer()
}

/** Calls onInitializeServer on every `server` entrypoint. */
fun main() = FabricLoader.getInstance().getEntrypoints("server", DedicatedServerModInitializer::class.java).forEach { it.onInitializeServer() }
