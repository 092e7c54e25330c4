// Stand-in for Minecraft's server player.
package net.minecraft.server.network

/** A player whose client language is [language], such as `en_us`. */
class ServerPlayerEntity(language: String) {
    val clientOptions = ClientOptions(language)

    class ClientOptions(private val language: String) {
        fun language(): String = language
    }
}
