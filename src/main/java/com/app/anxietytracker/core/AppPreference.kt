/*
 * Wraps one private SharedPreferences file in a process-wide singleton for strings, ints and a
 * JSON-serialized User. getInstance must run before any instance method, since each method
 * dereferences the companion's preferences or editor with !! and throws otherwise. Every write
 * goes through one shared editor and commits synchronously.
 */
package com.app.anxietytracker.core

import android.content.Context
import android.content.SharedPreferences
import com.app.anxietytracker.model.User
import com.google.gson.GsonBuilder

class AppPreference private constructor() {

    companion object {
        val SHARED_PREF_NAME = "app_preference"
        private var mContext: Context? = null
        var appPreference: AppPreference? = null
        private var sharedPreferences: SharedPreferences? = null
        /**
         * Created once and reused by every write, so all callers share its pending edits.
         */
        private var editor: SharedPreferences.Editor? = null

        /**
         * Only the first call's application context is kept; later calls return the existing instance and
         * ignore their argument.
         */
        fun getInstance(context: Context): AppPreference? {
            if (appPreference == null) {
                appPreference = AppPreference()
                mContext = context.applicationContext
                sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                editor = sharedPreferences!!.edit()
                return appPreference
            } else {
                return appPreference
            }
        }
    }

    fun clearPreference() {
        // clear() only marks every key for removal; the commit below applies it.
        editor!!.clear()
        editor!!.commit()
    }

    fun writeString(key: String, text: String) {
        editor!!.putString(key, text)
        editor!!.commit()
    }

    fun writeInt(key: String, value: Int) {
        editor!!.putInt(key, value)
        editor!!.commit()
    }

    fun writeUser(user: User?) {
        val gson = GsonBuilder().create()
        // Stored under the fixed key "user"; a null user becomes the JSON text null.
        editor!!.putString("user", gson.toJson(user))
        editor!!.commit()
    }

    fun readUser(): User? {
        val gson = GsonBuilder().create()
        // With no saved user the default "" is parsed, and Gson returns null for empty input.
        return gson.fromJson(sharedPreferences!!.getString("user", ""), User::class.java)
    }

    fun readInt(key: String, value: Int): Int {
        return sharedPreferences!!.getInt(key, value)
    }

    fun readString(key: String, defaultValue: String): String {
        return sharedPreferences!!.getString(key, defaultValue)!!
    }


}
