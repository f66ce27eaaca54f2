/*
 * Passes a list of laws straight to the login config API through a companion function exposed as a
 * Java static.
 */
package eo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import ni0.Keep2

class LoginLaws {

    companion object {

        @Keep2
        @JvmStatic
        fun reportLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
