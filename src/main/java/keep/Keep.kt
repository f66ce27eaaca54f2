package keep

typealias Keep2 = uz.Keep

/**
 * Marks a @JvmOverloads function whose generated overloads keep their names too.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class KeepOverloads
