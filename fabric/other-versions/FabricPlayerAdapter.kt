/*
 * Wraps a Fabric server player as an IPlayer, reporting the client's language setting as a short
 * code.
 */
package net.weltera.s1.swiftbase.fabric

import net.minecraft.server.network.ServerPlayerEntity
import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.IPlayer

class FabricPlayerAdapter(private val player: ServerPlayerEntity) : IPlayer<Text> {
    override fun getLanguage(): String {
        // The non-null assertion throws if the client options report no language.
        val lang = player.clientOptions.language()!!
        // Keeps only the text before the first underscore, so "en_us" becomes "en"; a value
        // without an underscore is returned unchanged.
        return lang.substringBefore("_") // Minecraft uses format like "en_us"
    }
}
