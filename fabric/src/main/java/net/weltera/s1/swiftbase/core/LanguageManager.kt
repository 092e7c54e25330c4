package net.weltera.s1.swiftbase.core

import io.github.classgraph.ClassGraph
import java.nio.file.Files
import java.nio.file.Path
import kotlin.reflect.KClass
import org.yaml.snakeyaml.Yaml

class LanguageManagerInfo<P : IPlayer<T>, T>(val textComponentFactory: (String) -> T, val expectedMKType: KClass<*>)

/** The messages of each language (`en`, `de`), by key. */
class LanguageManager<P : IPlayer<T>, T>(
    val messages: Map<String, Map<MessageKey<*, *>, String>>,
    val expectedMKType: KClass<*>,
    val textComponentFactory: (String) -> T,
    val consoleLang: String
) {
    companion object {
        private var instance: LanguageManager<*, *>? = null

        fun isInitialized() = instance != null

        @Suppress("UNCHECKED_CAST")
        fun <P : IPlayer<T>, T> get() = instance as LanguageManager<P, T>

        /**
         * Reads each `<lang>.yml` of [folder]. The keys are the enum constants of [packageName]
         * that implement the expected type; a constant's entry is its name in lower case.
         */
        fun <P : IPlayer<T>, T> load(info: LanguageManagerInfo<P, T>, folder: Path, packageName: String, consoleLang: String) {
            val keys = ClassGraph().enableClassInfo().acceptPackages(packageName).scan().use { scan ->
                scan.getClassesImplementing(info.expectedMKType.java).filter { it.isEnum }.flatMap { it.loadClass().enumConstants.toList() }
            }
            val messages = Files.list(folder).use { it.toList() }.filter { "$it".endsWith(".yml") }.associate { file ->
                val yml = Files.newBufferedReader(file).use { Yaml().load<Map<String, Any>?>(it) }.orEmpty()
                "${file.fileName}".removeSuffix(".yml") to keys.mapNotNull { key ->
                    yml["$key".lowercase()]?.let { key as MessageKey<*, *> to "$it" }
                }.toMap()
            }
            instance = LanguageManager(messages, info.expectedMKType, info.textComponentFactory, consoleLang)
        }
    }
}
