/*
 * Checks the ApolloSwitches helpers against toggles set through Apollo.setToggle: isSwitchOn reads
 * allow, and the param getters read the params object.
 */
package cyvevia

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloSwitchesTest {

    @Test
    fun togglesAreOffUntilSetAndAnswerTheirParams() {
        assertFalse(ApolloSwitches.isSwitchOn("x"))
        // An unset toggle gives an empty JSON object, not null.
        assertEquals(0, ApolloSwitches.getJsonParams("x")!!.length())
        Apollo.setToggle("x", """{"allow": true, "params": {"k": 3}}""")
        assertTrue(ApolloSwitches.isSwitchOn("x"))
        assertEquals(3, ApolloSwitches.getParam("x", "k", 0))
        assertEquals(3, ApolloSwitches.getJsonParams("x")!!.getInt("k"))
        Apollo.setToggle("x", """{"allow": true}""")
        // A toggle with allow but no params object gives null, unlike the unset case above.
        assertNull(ApolloSwitches.getJsonParams("x"))
    }
}
