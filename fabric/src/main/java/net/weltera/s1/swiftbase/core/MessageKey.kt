package net.weltera.s1.swiftbase.core

import org.slf4j.event.Level

/** A player that gets messages in its own language. */
interface IPlayer<T> {
    fun getMessage(key: MessageKey<*, *>, vararg args: Any): T
}

enum class LogLevel { DEBUG, INFO, WARN, ERROR }

/** A message of the language files; P is the player type and T the text type. */
interface MessageKey<P : IPlayer<T>, T> {
    /** The message in [player]'s language. */
    fun t(player: P): T = player.getMessage(this)

    /** [rc] as a text. */
    fun c(): T = LanguageManager.get<P, T>().textComponentFactory(rc())

    /** The raw console message: in the console language, or the key's name where it lacks one. */
    fun rc(): String = LanguageManager.get<P, T>().run { messages[consoleLang]?.get(this@MessageKey) } ?: toString()

    /** Logs [rc] to the mod's logger; DEBUG only in debug mode. */
    fun log(level: LogLevel) {
        if (level != LogLevel.DEBUG || CB.isDebug) CB.logger.atLevel(Level.valueOf(level.name)).log(rc())
    }
}
