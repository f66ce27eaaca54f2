/*
 * Checks message list paging in the view model against a local server. The first page replaces the
 * list and is cached, later pages append, a short page ends paging, and a failed request moves the
 * page number back. load queues one answer, sets the params and waits until a new paging state is
 * posted and the list is set, then returns both. An observer registered at construction collects
 * the states, so the last one belongs to the latest load.
 */
package msglist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import order.HostServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.Params
import params.ParamsManager

@RunWith(RobolectricTestRunner::class)
class MsgViewModelTest {
    private val server = HostServer()
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(ViewModelStoreOwner { store }).get(MsgViewModel::class.java)
    private val pm = ParamsManager()
    private val states = mutableListOf<String>()

    /**
     * The page number is private to ParamsManager and is read through reflection.
     */
    private fun pageNumber() = ParamsManager::class.java.getDeclaredField("pageNumber").apply { isAccessible = true }.getInt(pm)

    init {
        vm.moreType.observeForever { states += it }
    }

    private fun page(count: Int, errno: Int = 0) =
        """{"errno":$errno,"data":{"mList":[${List(count) { """{"mTitle":"m$it"}""" }.joinToString(",")}]}}"""

    /** Loads params against [answer]; the paging state and list size it ends with. */
    private fun load(params: Params, answer: String, code: Int = 200): Pair<String, Int?> {
        server.answer(answer, code)
        val before = states.size
        vm.setParams(pm, params)
        server.await { states.size > before && vm.homeMsgList.value != null }
        return states.last() to vm.homeMsgList.value?.size
    }

    @Test
    fun pagesReplaceAppendAndFallBack() {
        // Ten items give the load-more state and seven the no-more state, so in these cases a page
        // shorter than ten ends paging.
        assertEquals(MsgViewModel.LOAD_MORE_STATE to 10, load(Params(1, 0, 1), page(10)))
        // The form fields are sorted so the comparison does not depend on their order in the body.
        assertEquals("page_number=1&tab_type=1", server.take().body.readUtf8().split("&").sorted().joinToString("&"))
        assertEquals(listOf(1), vm.homeMsgList.value!!.map { it.msgTabType }.distinct())
        assertEquals(10, MsgCacheManager.getInstance().getCache(1)!!.data.mList.size)

        assertEquals(MsgViewModel.NO_MORE_STATE to 7, load(Params(1, 0, 1), page(7)))
        // Loading with page number 2 appends 4 items to the 7 already shown, for 11.
        assertEquals(MsgViewModel.NO_MORE_STATE to 11, load(Params(1, 1, 2), page(4)))
        assertEquals(2, pageNumber())

        // After a 500 answer the state is no-more, the list holds 7 items and the page number is
        // back to 1.
        assertEquals(MsgViewModel.NO_MORE_STATE to 7, load(Params(1, 2, 1), "", 500))
        assertEquals(1, pageNumber())
        // Type -9999 with errno 1 gives the hide-more state.
        assertEquals(MsgViewModel.HIDE_MORE_STATE, load(Params(-9999, 0, 1), page(3, 1)).first)
        store.clear()
    }
}
