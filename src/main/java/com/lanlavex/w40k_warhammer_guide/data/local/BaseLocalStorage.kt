/*
 * Stores typed values in one private SharedPreferences file named "settings"; each overload pair
 * reads with a default and writes through its own editor, and subclasses expose named keys on top.
 */
package com.lanlavex.w40k_warhammer_guide.data.local

import android.content.Context
import android.content.SharedPreferences

open class BaseLocalStorage(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREF_NAME_DATA, Context.MODE_PRIVATE)

    companion object {

        private const val PREF_NAME_DATA = "settings"
    }

    fun get(key: String, def: String?): String? {
        return sharedPreferences.getString(key, def)
    }

    fun put(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        // A null value removes the key, so the next get returns def.
        editor.putString(key, value)
        // commit writes to disk synchronously and blocks the calling thread until done, so a later
        // get sees the value.
        editor.commit()
    }

    fun get(key: String, def: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, def)
    }

    fun put(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun get(key: String, def: Int): Int {
        return sharedPreferences.getInt(key, def)
    }

    fun put(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.commit()
    }

}
