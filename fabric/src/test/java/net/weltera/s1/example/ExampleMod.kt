/*
 * Defines a mod whose hooks record, in the order they are called, which setup steps ran, so the
 * tests can read that order back from hooks.
 */
package net.weltera.s1.example

import net.weltera.s1.swiftbase.core.LogLevel
import net.weltera.s1.swiftbase.fabric.DedicatedServerModEntry
import net.weltera.s1.swiftbase.fabric.FabricMessageKey
import org.slf4j.LoggerFactory

enum class Messages : FabricMessageKey { WELCOME, STARTED }

/** An example mod: the README starts it on the Fabric stand-in, and the tests use it. */
class ExampleMod : DedicatedServerModEntry(
    id = "example",
    packageName = "net.weltera.s1.example",
    availableLang = listOf("en", "de"),
    logger = LoggerFactory.getLogger("example"),
    modrinthID = "example-mod"
) {
    val hooks = mutableListOf<String>()

    override fun onInstanceInitialized() { hooks += "instance" }
    override fun onDirectoriesAndFilesInitialized() { hooks += "files" }

    override fun onInitialized() {
        hooks += "initialized"
        // The test expects this line to show the motd from the edited config.yml, and the STARTED
        // message in English.
        logger.info("motd: ${lc<String>("server.motd")}")
        Messages.STARTED.log(LogLevel.INFO)
    }
}
