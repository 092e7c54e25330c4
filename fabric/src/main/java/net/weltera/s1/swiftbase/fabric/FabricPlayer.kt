/*
 * Wraps a server player so that localized messages are looked up in the player's client language.
 * Each lookup needs the shared LanguageManager to be initialized first and rejects keys whose
 * class is not a subclass of the manager's expected key type. The lookup then reads the message
 * map for the language prefix of the client locale. getMessage formats the string and wraps it
 * with the manager's text factory, getRawMessage returns it unformatted, and hasMessage only
 * reports whether it exists.
 */
package net.weltera.s1.swiftbase.fabric

import kotlin.reflect.full.isSubclassOf

import net.minecraft.server.network.ServerPlayerEntity
import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.IPlayer
import net.weltera.s1.swiftbase.core.LanguageManager
import net.weltera.s1.swiftbase.core.MessageKey

class FabricPlayer(internal val player: ServerPlayerEntity) : IPlayer<Text> {
    private fun getLanguageManager(): LanguageManager<FabricPlayer, Text> {
        if(!LanguageManager.isInitialized()) {
            throw IllegalStateException("LanguageManager is not initialized but you are trying to use it.")
        } else {
            return LanguageManager.get()
        }
    }

    // Language part of the client locale, e.g. "en" from "en_us"
    fun getLanguage(): String {
        // A locale without "_" comes back whole, so "en" stays "en".
        return player.clientOptions.language().split("_")[0]
    }

    override fun getMessage(key: MessageKey<*, *>, vararg args: Any): Text {
        val messages = getLanguageManager().messages
        val expectedMKType = getLanguageManager().expectedMKType
        val textComponentFactory = getLanguageManager().textComponentFactory

        if (!key::class.isSubclassOf(expectedMKType)) {
            throw IllegalArgumentException("Unexpected MessageKey type: ${key::class}. Expected: $expectedMKType")
        }
        val lang = getLanguage()
        val message = messages[lang]?.get(key)
        // Arguments are applied only to a found message. With no map for "fr", the key's rc()
        // result is wrapped without args; a found message with too few args makes String.format
        // throw.
        val formattedMessage = if (message != null) {
            String.format(message, *args)
        } else {
            key.rc()
        }
        return textComponentFactory(formattedMessage)
    }

    fun getRawMessage(key: MessageKey<*, *>): String {
        val messages = getLanguageManager().messages
        val expectedMKType = getLanguageManager().expectedMKType

        if (!key::class.isSubclassOf(expectedMKType)) {
            throw IllegalArgumentException("Unexpected MessageKey type: ${key::class}. Expected: $expectedMKType")
        }
        val lang = getLanguage()
        return messages[lang]?.get(key) ?: key.rc()
    }

    fun hasMessage(key: MessageKey<*, *>): Boolean {
        val messages = getLanguageManager().messages
        val expectedMKType = getLanguageManager().expectedMKType

        if (!key::class.isSubclassOf(expectedMKType)) {
            throw IllegalArgumentException("Unexpected MessageKey type: ${key::class}. Expected: $expectedMKType")
        }
        val lang = getLanguage()
        // Returns false both when the language has no map and when the key is absent; the rc()
        // fallback does not count.
        return messages[lang]?.containsKey(key) ?: false
    }
}
