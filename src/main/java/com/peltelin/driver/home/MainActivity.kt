/*
 * Shows pushed home messages in a list. onCreate binds the RecyclerView to the adapter and
 * registers the receiver with HomeMsgDispatcher, and onDestroy unregisters it, so messages reach
 * the list only while the activity exists.
 */
package com.peltelin.driver.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.peltelin.driver.R
import homemsg.HomeMsgDispatcher

/**
 * The home screen, the launcher activity: the home list, which shows each pushed home message
 * while the screen lives.
 */
class MainActivity : AppCompatActivity() {

    private val homeListAdapter = HHHomeListAdapter()

    /**
     * runOnUiThread hands each message to the adapter on the UI thread, whichever thread the
     * dispatcher calls the receiver from.
     */
    private val homeMsgReceiver = HomeMsgDispatcher.Receiver { msg ->
        runOnUiThread { homeListAdapter.addMsg(msg) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<RecyclerView>(R.id.home_list).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = homeListAdapter
        }
        HomeMsgDispatcher.register(homeMsgReceiver)
    }

    override fun onDestroy() {
        // Unregistering first means the dispatcher no longer holds a receiver that refers to this
        // activity.
        HomeMsgDispatcher.unregister(homeMsgReceiver)
        super.onDestroy()
    }
}
