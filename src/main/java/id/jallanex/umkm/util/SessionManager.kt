/*
 * Keeps the login token and the user (as JSON) in private SharedPreferences, and clear wipes both.
 */
package id.jallanex.umkm.util

import android.content.Context
import com.google.gson.Gson
import id.jallanex.umkm.model.UserInfo

class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("umkm_session", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Writes use apply, which saves asynchronously; setting null removes the key.
     */
    var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()

    /**
     * Stored JSON that fails to parse yields null instead of throwing.
     */
    fun getUser(): UserInfo? = prefs.getString("user", null)?.let {
        runCatching { gson.fromJson(it, UserInfo::class.java) }.getOrNull()
    }

    fun setUser(user: UserInfo) = prefs.edit().putString("user", gson.toJson(user)).apply()

    fun clear() = prefs.edit().clear().apply()
}
