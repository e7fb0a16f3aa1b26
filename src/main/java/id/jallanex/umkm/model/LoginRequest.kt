/*
 * Login payload; Gson writes deviceInfo as device_info, which defaults to Android when omitted.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val username: String,
    val password: String,
    @SerializedName("device_info") val deviceInfo: String = "Android"
)
