package com.app.anxietytracker.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION. On each broadcast it reads whether a
 * network is connected and tells every listener, but only when that state differs from the last
 * one told, so repeated broadcasts for the same state stay silent. The broadcast that arrives on
 * registration gives the first state.
 */
class NetworkStateReceiver : BroadcastReceiver() {

    interface NetworkStateReceiverListener {
        fun networkAvailable()
        fun networkUnavailable()
    }

    private val listeners = mutableSetOf<NetworkStateReceiverListener>()

    /** Null until the first broadcast, then the last state that listeners were told. */
    private var connected: Boolean? = null

    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val isConnected = intent?.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) != true &&
                manager?.activeNetworkInfo?.isConnected == true
        if (isConnected == connected) return
        connected = isConnected
        listeners.toList().forEach { notifyState(it) }
    }

    /** Adds a listener; once a state is known it is told that state at once. */
    fun addListener(listener: NetworkStateReceiverListener) {
        listeners.add(listener)
        notifyState(listener)
    }

    private fun notifyState(listener: NetworkStateReceiverListener) {
        when (connected) {
            true -> listener.networkAvailable()
            false -> listener.networkUnavailable()
            null -> {}
        }
    }
}
