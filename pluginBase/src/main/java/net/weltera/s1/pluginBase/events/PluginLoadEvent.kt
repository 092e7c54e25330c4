/*
 * Declares Pre and Post Event subclasses inside an outer class with no members of its own; each
 * offers one stored instance through get().
 */
package net.weltera.s1.pluginBase.events

import net.weltera.beacon.Event

class PluginLoadEvent {
    class Pre : Event() {
        companion object {
            private val instance: Pre = Pre()

            /**
             * Returns the companion's stored Pre, so all callers of get() receive the same object.
             */
            fun get(): Pre {
                return instance
            }
        }
    }

    class Post : Event() {
        companion object {
            private val instance: Post = Post()

            fun get(): Post {
                return instance
            }
        }
    }
}
