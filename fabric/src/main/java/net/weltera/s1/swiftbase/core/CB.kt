package net.weltera.s1.swiftbase.core

import org.slf4j.Logger

/** What the shared setup loads: the config, the mod's logger and its debug switch. */
object CB {
    @PublishedApi
    internal var config: Map<String, Any> = emptyMap()
    lateinit var logger: Logger
    var isDebug = false

    /** The value at the dotted [key] of the config, or null where it is missing or of another type. */
    inline fun <reified T> lc(key: String): T? = key.split(".").fold<String, Any?>(config) { node, part -> (node as? Map<*, *>)?.get(part) } as? T
}
