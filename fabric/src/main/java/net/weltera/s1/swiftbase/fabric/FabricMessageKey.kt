/*
 * Binds the generic MessageKey contract to Fabric players and Minecraft Text; every override just
 * calls the MessageKey default, so implementers inherit its behavior unchanged.
 */
package net.weltera.s1.swiftbase.fabric

import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.LogLevel
import net.weltera.s1.swiftbase.core.MessageKey

interface FabricMessageKey : MessageKey<FabricPlayer, Text> {
    override fun t(player: FabricPlayer): Text {
        return super.t(player)
    }

    override fun c(): Text {
        return super.c()
    }

    override fun rc(): String {
        return super.rc()
    }

    override fun log(level: LogLevel) {
        super.log(level)
    }
}
