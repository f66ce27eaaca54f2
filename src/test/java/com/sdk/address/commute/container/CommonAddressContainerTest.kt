/*
 * Drives the home/company address container, its backup-server switch and the info-gathering
 * explanation container through a real layout. Address data comes from a PoiStore. A
 * MockWebServer, reached through the base URL saved in the host's preferences, answers the sync
 * calls. TestHostActivity stands in for the host. It records each sync result so the test can wait
 * for work that runs off the main thread.
 */
package com.sdk.address.commute.container

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.HostProvider
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import host.HostContract
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import poistore.PoiStore
import java.util.concurrent.TimeUnit

class TestHostActivity : FragmentActivity(), HostContract.HostActivity {
    val syncResults = mutableListOf<Boolean>()
    override val activity: FragmentActivity get() = this
    override fun showLoading(cancelable: Boolean) {}
    override fun hideLoading() {}
    override fun showErrorView() {}
    override fun onSyncBackupServerResult(container: BaseCommonAddressContainer, success: Boolean) {
        syncResults += success
    }
}

/**
 * Builds a POI that carries only a display name, which is all the container's text labels read.
 */
fun poi(name: String) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = name } }

@RunWith(RobolectricTestRunner::class)
class CommonAddressContainerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh host activity with
     * an empty LinearLayout as its content view.
     */
    private val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
    private val parent = LinearLayout(host).also { host.setContentView(it) }

    @Test
    fun homeAndCompanyItemsMenuAndBackupSwitch() {
        // Two queued answers, one for each switch toggle below; a third request would find no
        // queued answer.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // The container's network calls read their base URL from this preference, so it must be
        // written before the container is created.
        host.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(HostProvider.BASE_URL, server.url("/").toString()).commit()
        val store = PoiStore.getInstance(host)
        // Type 3 is saved before the view is created, so the home label must show it on first
        // bind.
        store.save(3, poi("望京"))
        val container = CommonAddressContainer(host)
        container.onCreateView(LayoutInflater.from(host), parent, AddressParam<Any, Any>())
        val home = parent.findViewById<TextView>(R.id.home_company_item_home_view)
        val company = parent.findViewById<TextView>(R.id.home_company_item_company_view)
        // The label is the home word, two spaces, then the saved name.
        assertEquals("家  望京", home.text.toString())
        // Type 4 is saved after the view exists, and the company label changes at once, so the
        // container listens to the store while its view is alive.
        store.save(4, poi("国贸"))
        assertEquals("公司  国贸", company.text.toString())

        // Opens the menu for type 3. Item 1 of the resulting dialog deletes the entry: the label
        // falls back to the bare home word and the store loses the entry.
        container.onClickMenu(3)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("家", home.text.toString())
        assertNull(store.get(3))

        // The Switch is the second child of the backup-server layout.
        val switch = parent.findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view)
            .getChildAt(1) as Switch
        // Turning the switch on opens a confirmation dialog first; the request goes out only after
        // its positive button is clicked.
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/syncBackupServer", request.path)
        assertTrue(request.body.readUtf8().contains("backup_server_switch=1"))
        // Waits for the host to be told the sync result, since the request and its answer come
        // back off the main thread.
        await(host.syncResults)
        assertTrue(switch.isChecked)

        // Turning the switch off sends backup_server_switch=0 with no dialog click in between.
        switch.performClick()
        request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(request.body.readUtf8().contains("backup_server_switch=0"))
        await(host.syncResults)
        assertEquals(listOf(true, true), host.syncResults)

        // After onDestroyView the container stops listening, so a later save of type 4 leaves the
        // company label unchanged.
        container.onDestroyView()
        store.save(4, poi("西二旗"))
        assertEquals("公司  国贸", company.text.toString())
        server.shutdown()
    }

    @Test
    fun menuAndConfirmShownWhenTheHostIsRecreatedClose() {
        // The container is tied to a second activity but inflates into the first host's layout, so
        // only the second activity's FragmentManager holds its dialogs.
        val controller = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        val container = CommonAddressContainer(controller.get())
        container.onCreateView(LayoutInflater.from(host), parent, AddressParam<Any, Any>())
        container.onClickMenu(3)
        container.onClickBackupSwitch(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Two fragments: the type-3 menu and the backup-switch confirmation.
        assertEquals(2, controller.get().supportFragmentManager.fragments.size)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After the activity is recreated neither dialog comes back, so these dialogs are not
        // restored from saved state.
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun infoGatheringExplainComesAfterTheBaseContent() {
        // A placeholder child takes index 0, so the explanation text must be added after the
        // existing content, at index 1.
        parent.addView(View(host))
        InfoGatheringExplainContainer(host).onCreateView(LayoutInflater.from(host), parent, AddressParam<Any, Any>())
        assertEquals(2, parent.childCount)
        assertEquals(host.getString(R.string.commute_info_gathering_explain_text), (parent.getChildAt(1) as TextView).text)
    }

    /**
     * Polls until the list grows past its starting size or five seconds pass, idling the main
     * looper between sleeps so posted callbacks can run.
     */
    private fun await(results: List<Boolean>) {
        val size = results.size
        val end = System.currentTimeMillis() + 5000
        while (results.size == size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
