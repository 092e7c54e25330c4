@file:JvmName("FabricPlayerKt")

package net.weltera.s1.swiftbase.fabric

import net.minecraft.server.network.ServerPlayerEntity

/**
 * Converts the [ServerPlayerEntity] to a [FabricPlayer].
 *
 * @return [FabricPlayer]
 */
fun ServerPlayerEntity.adapt() = FabricPlayer(this)

/**
 * Converts the [FabricPlayer] to a [ServerPlayerEntity].
 * This is the reverse of [adapt].
 *
 * @return [ServerPlayerEntity]
 */
val FabricPlayer.aPlayer
    get() = this.player
