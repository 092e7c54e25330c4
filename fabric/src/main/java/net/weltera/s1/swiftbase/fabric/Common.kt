package net.weltera.s1.swiftbase.fabric

import com.google.gson.JsonParser
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.CB
import net.weltera.s1.swiftbase.core.LanguageManager
import net.weltera.s1.swiftbase.core.LanguageManagerInfo
import org.slf4j.Logger
import org.yaml.snakeyaml.Yaml

/** Whether the shared setup has run. */
object ModEntry {
    internal var initialized = false

    fun isInitialized() = initialized
}

/** The shared setup that the first mod entry runs. */
object Common {
    fun initSystem(
        modPackageName: String, isDebug: Boolean, dataFolder: Path, configFile: String?, configResourceRoot: String,
        availableLang: List<String>?, langDir: String?, langResourceRoot: String, logger: Logger,
        enableUpdateChecker: Boolean, modrinthID: String, version: String,
        languageManagerInfo: LanguageManagerInfo<FabricPlayer, Text>?,
        onInstanceInitialized: () -> Unit,
        onDirectoriesAndFilesInitialized: () -> Unit,
        onInitialized: () -> Unit
    ) {
        CB.isDebug = isDebug
        CB.logger = logger
        onInstanceInitialized()

        val config = Files.createDirectories(dataFolder).resolve(configFile ?: "config.yml")
        copyDefault("$configResourceRoot/${config.fileName}", config)
        if (Files.exists(config)) CB.config = Files.newBufferedReader(config).use { Yaml().load<Map<String, Any>?>(it) }.orEmpty()
        val langFolder = Files.createDirectories(dataFolder.resolve(langDir ?: "lang"))
        availableLang?.forEach { copyDefault("$langResourceRoot/$it.yml", langFolder.resolve("$it.yml")) }
        onDirectoriesAndFilesInitialized()

        if (languageManagerInfo != null) {
            LanguageManager.load(languageManagerInfo, langFolder, modPackageName, availableLang?.firstOrNull() ?: "en")
        }
        if (enableUpdateChecker && modrinthID.isNotEmpty()) checkUpdate(modrinthID, version, logger)
        ModEntry.initialized = true
        onInitialized()
    }

    /** Copies a resource to [target], unless the mod lacks it or [target] is there already. */
    private fun copyDefault(resource: String, target: Path) {
        if (Files.notExists(target)) javaClass.classLoader.getResourceAsStream(resource)?.use { Files.copy(it, target) }
    }

    /**
     * Logs when Modrinth's newest version of the mod is not [version]. The system property
     * `modrinth.api` points the check at another API root, such as a `file:` folder.
     */
    internal fun checkUpdate(modrinthID: String, version: String, logger: Logger) {
        try {
            val api = System.getProperty("modrinth.api", "https://api.modrinth.com")
            val versions = JsonParser.parseString(URL("$api/v2/project/$modrinthID/version").readText()).asJsonArray
            val newest = versions[0].asJsonObject["version_number"].asString
            if (newest != version) logger.info("A new version is available: $newest (running $version)")
        } catch (e: Exception) {
            logger.warn("Update check failed: $e")
        }
    }
}
