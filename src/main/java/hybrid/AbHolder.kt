/*
 * Holds one shared, eagerly created AbHolder that cannot be constructed elsewhere.
 */
package hybrid

import hybridcore.HybridComponent

class AbHolder private constructor() : HybridComponent {

    companion object {
        @JvmStatic
        val INSTANCE: AbHolder = AbHolder()
    }
}
