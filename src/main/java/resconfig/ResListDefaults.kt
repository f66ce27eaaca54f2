package resconfig

/**
 * The resource list used when the remote config gives none: no resources.
 */
object ResListDefaults {
    fun defaultResList() = ""
}
