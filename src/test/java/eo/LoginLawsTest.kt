package eo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginLawsTest {
    @Test
    fun lawsReachTheLoginSdk() {
        val laws = listOf(ILoginConfigApi.Law())
        LoginLaws.reportLaws(laws)
        assertEquals(laws, OneLoginFacade.getLaws())
    }
}
