// Stand-in for Minecraft's Text.
package net.minecraft.text

class Text private constructor(val string: String) {
    companion object {
        fun of(string: String) = Text(string)
    }
}
