/*
 * Backs a message list screen. setParams records the tab, refresh mode and page, then asks
 * MsgRequest to fetch, and the request calls back onResult or onError. A valid result, or any
 * result for tab -9999, is cached unless it is a paging load. It is then processed on a Schedulers
 * thread: messages are tagged with their tab, tabs are published, and the shared infos list is
 * replaced, appended to, or left alone. All output goes through LiveData postValue, so observers
 * receive it on the main thread.
 */
package msglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers

import model.MsgCount
import params.Params
import params.ParamsManager

/**
 * 消息中心ViewModel
 */
class MsgViewModel: ViewModel(), MsgRequest.Listener {
    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> = _msgCount

    private val _moreType = MutableLiveData<String>()
    val moreType: LiveData<String> = _moreType

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> = _showRefresh

    private val _tabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> = _currentType

    /**
     * Created in init with this view model as its listener, so every fetch reports back through
     * onResult or onError.
     */
    var request:MsgRequest? = null

    /**
     * These hold the values from the latest setParams call. Callbacks read them, so a newer
     * setParams that lands before a response arrives changes how that response is labelled.
     */
    var tabType: Int = 0
    var refreshType: Int = 0
    var pageNumber: Int = 0

    private var paramsManager: ParamsManager? = null

    init {
        request = MsgRequest()
        request?.setListener(this)
    }

    /**
     * Holds every message loaded so far across pages. It is changed only under
     * synchronized(infos), and observers receive copies of it, never the list itself.
     */
    private val infos = ArrayList<HomeMsg>()

    private fun hasMsgs(info: PagerInfo?): Boolean {
        // True only when data exists and mList has at least one element.
        return info?.data != null && info.data.mList != null && info.data.mList!!.size > 0
    }

    override fun onResult(info: PagerInfo?) {
        _currentType.postValue(tabType)
        // tab type -9999 is handled even without valid data
        if (info?.data != null && info.errno == 0 || tabType == -9999) {
            // These values are captured before the background task runs, so a later setParams
            // cannot change which tab, mode or page this result is handled with.
            val tab = tabType
            val refresh = refreshType
            val page = pageNumber
            Schedulers.execute {
                // only non-paging results are cached
                if (refresh != 1) {
                    MsgCacheManager.getInstance().saveCache(tab, info)
                }
                _showLoading.postValue(false)
                handleResult(info, tab, refresh, page)
            }
        } else {
            onLoadError()
        }
    }

    /**
     * 处理返回结果
     */
    private fun handleResult(info: PagerInfo?) {
        handleResult(info, tabType, refreshType, pageNumber)
    }

    /**
     * Returns without posting anything when info or its data is null.
     */
    private fun handleResult(info: PagerInfo?, tabType: Int, refreshType: Int, pageNumber: Int) {
        if (info == null || info.data == null) {
            return
        }
        if (info.data.mList != null) {
            for (msg in info.data.mList!!) {
                msg.msgTabType = tabType
            }
        }
        // Tabs are posted only when non-empty, so a response without tabs keeps the ones already
        // shown.
        if ((info.data.mTabDatas?.size ?: 0) > 0){
            _tabs.postValue(info.data.mTabDatas)
        }
        // refresh type 1 appends a page, other types replace the list
        synchronized(infos) {
            if (tabType == -9999) {
                hideMoreState()
            } else if (refreshType == 1) {
                appendList(info, pageNumber)
            } else {
                replaceList(info)
            }
        }
    }

    companion object {
        const val LOAD_MORE_STATE = "SHOW_LOAD_MORE"
        const val NO_MORE_STATE = "SHOW_NO_MORE"
        const val HIDE_MORE_STATE = "HIDE_MORE"
    }

    private fun hideMoreState() {
        _moreType.postValue(HIDE_MORE_STATE)
        _showRefresh.postValue(false)
    }

    private fun onLoadError() {
        Schedulers.execute {
            _showLoading.postValue(false)
            // refresh type 2 falls back to the cached page
            if (refreshType == 2) {
                val info = MsgCacheManager.getInstance()
                    .getCache(tabType)
                // Falls back to the cached page using the current fields rather than a snapshot. A
                // null cache simply returns from handleResult.
                handleResult(info)
            } else {
                hideMoreState()
            }
        }
    }

    /**
     * 拉取数据方法
     */
    fun setParams(paramsManager: ParamsManager, params: Params) {
        this.paramsManager = paramsManager
        tabType = params.tabType
        refreshType = params.refreshType
        pageNumber = params.pageNumber
        request?.fetch(params.tabType, params.pageNumber)
    }


    fun updateMsgCount(msgCount: MsgCount) {
        _msgCount.postValue(msgCount)
    }

    private fun replaceList(info: PagerInfo) {
        _showRefresh.postValue(false)
        // A replace always resets paging to page 1.
        paramsManager?.setPageNumber(1)
        if(hasMsgs(info)) {
            _emptyShowing.postValue(false)
            infos.clear()
            infos.addAll(info.data.mList)
            // A first page of 10 or more shows the load-more footer. For example, 7 messages give
            // NO_MORE_STATE.
            setLoadMoreState(infos.size >= 10)
            _homeMsgList.postValue(ArrayList(infos))
        }else{
            // An empty refresh keeps the existing list visible and only hides the footer. The
            // empty view appears only when nothing is loaded.
            if (infos.size > 0) {
                hideMoreState()
            } else {
                _emptyShowing.postValue(true)
            }
        }
    }

    private fun appendList(info: PagerInfo?, pageNumber: Int) {
        _emptyShowing.postValue(false)
        if(hasMsgs(info)) {
            info?.data?.mList?.let { infos.addAll(it) }
            // The page number advances only when the page actually held messages.
            paramsManager?.setPageNumber(pageNumber)
            // This checks the size of the new page only, not the total. For example, 10 new
            // messages after 20 existing ones still show LOAD_MORE_STATE.
            setLoadMoreState(info?.data?.mList?.size?:0 >= 10)
            _homeMsgList.postValue(ArrayList(infos))
        } else {
            _moreType.postValue(NO_MORE_STATE)
        }
    }

    private fun setLoadMoreState(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            _moreType.postValue(LOAD_MORE_STATE)
        } else {
            _moreType.postValue(NO_MORE_STATE)
        }
    }

    /**
     * Publishes the current tab, then takes the same fallback path as an invalid result.
     */
    override fun onError() {
        _currentType.postValue(tabType)
        onLoadError()
    }

}
