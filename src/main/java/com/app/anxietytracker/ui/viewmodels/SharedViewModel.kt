/*
 * Holds a what-to-track item, a reminder and a custom pack as LiveData shared between screens, set
 * through setter methods and observed through the exposed properties. The setters assign value, so
 * they must run on the main thread.
 */
package com.app.anxietytracker.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.anxietytracker.model.CustomPackData
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.WhatTrackData

class SharedViewModel : ViewModel() {
    private val selectedWhatTrackData = MutableLiveData<WhatTrackData>()
    private val alarms = MutableLiveData<RemainderData>()
    private val customPack = MutableLiveData<CustomPackData>()

    fun addCustomPack(item: CustomPackData) {
        customPack.value = item
    }

    val selectedCustomPack: MutableLiveData<CustomPackData>
        get() = customPack

    fun addAlarms(item: RemainderData) {
        alarms.value = item
    }

    val alarm: LiveData<RemainderData>
        get() = alarms

    fun selectWhatTrackData(item: WhatTrackData) {
        selectedWhatTrackData.value = item
    }

    fun getSelectedWhatTrackData(): LiveData<WhatTrackData> = selectedWhatTrackData

    /**
     * Assigns the given item as the current alarm, so observers of alarm receive it just as after
     * addAlarms.
     */
    fun removeAlarm(remainderData: RemainderData) {
        alarms.value = remainderData
    }
}
