/*
 * Turns connectivity broadcasts into network-state updates. The filter built here names only
 * CONNECTIVITY_ACTION, and onBroadcastReceived reads the current state from connectivityManager
 * and passes it to notifyListener. readState returns that same reading on demand.
 */
package network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import connection.ConnectionCallback
import logging.LogHelper

/**
 * Tracks the network state by listening for connectivity change broadcasts.
 */
class ConnectivityMonitor(context: Context, callback: ConnectionCallback) : NetworkMonitor(context, callback) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): Any {
        return connectivityManager.getNetworkState()
    }

    override fun onBroadcastReceived(intent: Intent) {
        // The action is checked again, so any other broadcast delivered here is ignored without
        // logging or notifying.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            LogHelper.getInstance().log(NETWORK_STATE_TAG, "Network broadcast received")
            notifyListener(connectivityManager.getNetworkState())
        }
    }

    override fun buildIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
