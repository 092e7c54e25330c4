// Stand-in for Fabric Loader's mod metadata.
package net.fabricmc.loader.api.metadata

class ModMetadata(val version: Version)

class Version(val friendlyString: String)
