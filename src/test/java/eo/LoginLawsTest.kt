/*
 * Checks that reported laws reach the login facade, and how the login listener list behaves with
 * duplicates and with null.
 */
package eo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LoginLawsTest {
    @Test
    fun lawsReachTheLoginSdk() {
        val laws = listOf(ILoginConfigApi.Law())
        LoginLaws.reportLaws(laws)
        // assertEquals compares by content, so this holds whether or not the facade keeps the same
        // list object.
        assertEquals(laws, OneLoginFacade.getLaws())
    }

    @Test
    fun loginListenerQueueKeepsDuplicatesAndRefusesNull() {
        val listener = object : LoginListeners.LoginListener {}
        ListenerManager.addLoginListener(listener)
        ListenerManager.addLoginListener(listener)
        // Adding the same listener twice keeps two entries, and one remove takes out only one of
        // them.
        ListenerManager.removeLoginListener(listener)
        assertEquals(listOf(listener), ListenerManager.loginListeners.toList())
        // The second remove empties the list again for later tests.
        ListenerManager.removeLoginListener(listener)
        // null is refused with a NullPointerException rather than being queued.
        assertThrows(NullPointerException::class.java) { ListenerManager.addLoginListener(null) }
    }
}
