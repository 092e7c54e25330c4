/*
 * Nests Pre and Post Event subclasses in an outer class with no members of its own; each exposes a
 * shared instance through get().
 */
package net.weltera.s1.pluginBase.events

import net.weltera.beacon.Event

class PluginEnableEvent {
    class Pre : Event() {
        companion object {
            private val instance: Pre = Pre()

            fun get(): Pre {
                return instance
            }
        }
    }

    class Post : Event() {
        companion object {
            /**
             * Set once, so repeated get() calls return the identical Post object.
             */
            private val instance: Post = Post()

            fun get(): Post {
                return instance
            }
        }
    }
}
