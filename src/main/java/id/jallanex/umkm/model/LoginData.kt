/*
 * Gson-mapped login result holding a token, its expires_at string and a nested UserInfo.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class LoginData(
    val token: String,
    @SerializedName("expires_at") val expiresAt: String,
    val user: UserInfo
)
