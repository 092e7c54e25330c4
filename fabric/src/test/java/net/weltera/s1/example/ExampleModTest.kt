/*
 * Starts the example mod once for the whole class through the server main. Before that it prepares
 * a temporary game folder with an edited config, a local version file for the update check, and a
 * buffer that captures stderr. The tests then check the copied files, config reads, hook order,
 * logged lines and messages by language.
 */
package net.weltera.s1.example

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import net.fabricmc.api.main
import net.minecraft.server.network.ServerPlayerEntity
import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.MessageKey
import net.weltera.s1.swiftbase.fabric.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.slf4j.LoggerFactory

class ExampleModTest {
    companion object {
        private val game = Files.createTempDirectory("game")
        private val log = ByteArrayOutputStream()

        /** Starts the mod on the Fabric stand-in, with an edited config and a newer version. */
        @JvmStatic
        @BeforeAll
        fun start() {
            // The file mirrors Modrinth's project-version path, so with modrinth.api set to this
            // folder's file: URI, checkUpdate reads 1.1.0 as the newest version against the
            // running 1.0.0.
            val api = Files.createDirectories(game.resolve("api/v2/project/example-mod"))
            Files.writeString(api.resolve("version"), """[{"version_number": "1.1.0"}]""")
            System.setProperty("modrinth.api", "${game.toUri()}api")
            System.setProperty("user.dir", "$game")
            // Written before main runs, so copyDefault skips it and the motd reads back as Edited.
            Files.writeString(Files.createDirectories(game.resolve("example")).resolve("config.yml"), "server:\n  motd: Edited\n")
            System.setErr(PrintStream(log, true))
            main()
        }
    }

    @Test
    fun `start copies the defaults, keeps an edited config and runs the hooks`() {
        val mod = DedicatedServerModEntry.get<ExampleMod>()!!
        listOf("en", "de").forEach { assertTrue(Files.exists(game.resolve("example/lang/$it.yml"))) }
        assertEquals("Edited", mod.lc<String>("server.motd"))
        // Null both where the key is missing and where the value has another type.
        assertNull(mod.lc<String>("server.port"))
        assertNull(mod.lc<Int>("server.motd"))
        assertEquals(listOf("instance", "files", "initialized"), mod.hooks)
        assertTrue("motd: Edited" in "$log" && "The example mod has started." in "$log")

        // The test expects a second instance to run no hooks, yet to become what get() returns.
        val second = ExampleMod()
        second.onInitializeServer()
        assertEquals(listOf<String>(), second.hooks)
        assertSame(second, DedicatedServerModEntry.get<ExampleMod>())
    }

    @Test
    fun `update check logs a newer version and only warns when the API can't be read`() {
        assertTrue("A new version is available: 1.1.0 (running 1.0.0)" in "$log")

        // No version file exists under this ID, so the read throws and checkUpdate only logs a
        // warning.
        Common.checkUpdate("missing", "1.0.0", LoggerFactory.getLogger("example"))
        assertTrue("WARN example - Update check failed" in "$log")
    }

    @Test
    fun `players get messages in their language`() {
        val german = ServerPlayerEntity("de_de")
        assertEquals("Willkommen, Alex!", german.adapt().getMessage(Messages.WELCOME, "Alex").string)
        assertEquals("Der Beispielmod ist gestartet.", Messages.STARTED.t(german.adapt()).string)

        val french = ServerPlayerEntity("fr_fr").adapt()
        // With no fr file, the test expects the console text, with its placeholder left unfilled.
        assertEquals("Welcome, %s!", french.getMessage(Messages.WELCOME, "Alex").string)
        assertFalse(french.hasMessage(Messages.WELCOME))
        // A key outside Messages has no entry in any language and is expected to throw.
        assertThrows<IllegalArgumentException> { french.getMessage(object : MessageKey<FabricPlayer, Text> {}) }
        assertEquals("Welcome, %s!", Messages.WELCOME.c().string)
    }
}
