/*
 * Groups two Event subclasses, Pre and Post, under an outer class with no members of its own; each
 * offers a shared instance through get().
 */
package net.weltera.s1.pluginBase.events

import net.weltera.beacon.Event

class PluginDisableEvent {
    class Pre : Event() {
        companion object {
            /**
             * Built once with the companion, so every get() returns this same object.
             */
            private val instance: Pre = Pre()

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
