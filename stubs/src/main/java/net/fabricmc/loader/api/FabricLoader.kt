// Stand-in for Fabric Loader.
package net.fabricmc.loader.api

import com.google.gson.JsonParser
import java.nio.file.Path
import java.util.Optional
import net.fabricmc.loader.api.metadata.ModMetadata
import net.fabricmc.loader.api.metadata.Version

class ModContainer(val metadata: ModMetadata)

/** The mods are the fabric.mod.json files on the class path. */
object FabricLoader {
    private val mods = javaClass.classLoader.getResources("fabric.mod.json").toList()
        .map { JsonParser.parseString(it.readText()).asJsonObject }

    /** The working directory, where a dedicated server runs. */
    val gameDir: Path
        get() = Path.of(System.getProperty("user.dir"))

    fun getModContainer(id: String) = Optional.ofNullable(mods.find { it["id"].asString == id })
        .map { ModContainer(ModMetadata(Version(it["version"].asString))) }

    fun <T> getEntrypoints(key: String, type: Class<T>) = mods.flatMap { it.getAsJsonObject("entrypoints")[key]?.asJsonArray ?: emptyList() }
        .map { type.cast(Class.forName(it.asString).getConstructor().newInstance()) }

    fun getInstance() = this
}
