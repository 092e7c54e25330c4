package net.weltera.s1.swiftbase.fabric

import java.nio.file.Path
import net.fabricmc.api.DedicatedServerModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.metadata.ModMetadata
import net.minecraft.text.Text
import net.weltera.s1.swiftbase.core.CB
import net.weltera.s1.swiftbase.core.LanguageManagerInfo
import org.slf4j.Logger

/**
 * Fabric server entry point. Subclasses supply the mod settings and override the three hooks that
 * are passed to Common.initSystem.
 */
open class DedicatedServerModEntry(
    /**
     * The ID of your mod.
     */
    val id: String,

    /**
     * The package of your mod.
     */
    val packageName: String,

    /**
     * If true, enables debug logging.
     */
    val isDebug: Boolean = false,

    /**
     * The path of the configuration file.
     */
    val configFile: String? = null,

    /**
     * The path of the configuration file in resources.
     *
     * where your mod's default configuration file is located in your resources.
     */
    val configResourceRoot: String = "assets/$id/config",

    /**
     * Language Manager Info.
     */
    val languageManagerInfo: LanguageManagerInfo<FabricPlayer, Text>? = LanguageManagerInfo(fabricTextComponent, FabricMessageKey::class),

    /**
     * Available languages.
     */
    val availableLang: List<String>? = null,

    /**
     * Language directory.
     */
    val langDir: String? = null,

    /**
     * Language file path in your mod's resources.
     */
    val langResourceRoot: String = "assets/$id/lang",

    /**
     * The logger of your mod.
     */
    val logger: Logger,

    /**
     * If true, enables the update checker.
     *
     * The default value is `true`.
     */
    var enableUpdateChecker: Boolean = true,

    /**
     * modrinth id of your mod
     */
    val modrinthID: String = ""
) : DedicatedServerModInitializer {
    val loader: FabricLoader
    val gameDir: Path
    val description: ModMetadata
    val dataFolder: Path

    companion object {
        lateinit var instance: DedicatedServerModEntry

        @Suppress("UNCHECKED_CAST")
        fun <I : DedicatedServerModEntry> get(): I? {
            // as? returns null when instance is not an I. Reading instance before
            // onInitializeServer assigns it throws UninitializedPropertyAccessException.
            return instance as? I
        }

        internal fun get(): DedicatedServerModEntry? {
            return get<DedicatedServerModEntry>()
        }

        /**
         * This lives in the companion so the languageManagerInfo default can use it while the
         * constructor runs. Each string becomes a literal Text.
         */
        val fabricTextComponent: (String) -> Text = { text: String -> Text.of(text) }
    }

    init {
        this.loader = FabricLoader.getInstance()
        // toRealPath resolves symbolic links and throws if the game directory is missing. For id
        // "mymod", dataFolder is <real game dir>/mymod.
        this.gameDir = this.loader.gameDir.toRealPath()
        this.dataFolder = gameDir.resolve(id)
        // Optional.get throws NoSuchElementException when no loaded mod has this id.
        this.description = this.loader.getModContainer(id).get().metadata
    }

    override fun onInitializeServer() {
        // Shared setup runs only once, but every entry becomes instance. instance is assigned
        // after initSystem, so get() inside the hooks sees an earlier value or throws.
        if (!ModEntry.isInitialized()) {
            Common.initSystem(
                modPackageName = this.packageName,
                isDebug = this.isDebug,
                dataFolder = this.dataFolder,
                configFile = this.configFile,
                configResourceRoot = this.configResourceRoot,
                availableLang = this.availableLang,
                langDir = this.langDir,
                langResourceRoot = this.langResourceRoot,
                logger = this.logger,
                enableUpdateChecker = this.enableUpdateChecker,
                modrinthID = this.modrinthID,
                version = this.description.version.friendlyString,
                languageManagerInfo = this.languageManagerInfo,
                onInstanceInitialized = ::onInstanceInitialized,
                onDirectoriesAndFilesInitialized = ::onDirectoriesAndFilesInitialized,
                onInitialized = ::onInitialized
            )
            instance = this
        } else {
            instance = this
        }
    }

    /**
     * Load configuration from the config file.
     *
     * @param key The key of the configuration.
     *
     * Example: `server.motd`
     */
    inline fun <reified T> lc(key: String): T? = CB.lc(key)

    fun loadLanguageFileFromResourcePacks(): Unit = throw NotImplementedError("This method is not implemented for Fabric Mod yet")

    open fun onInstanceInitialized() {}
    open fun onDirectoriesAndFilesInitialized() {}
    open fun onInitialized() {}
}
