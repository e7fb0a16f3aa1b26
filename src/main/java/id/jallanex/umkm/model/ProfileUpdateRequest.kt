/*
 * Carries a new nama plus old, new and confirmation passwords, which Gson sends as one JSON body.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdateRequest(
    val nama: String = "",
    @SerializedName("password_lama")
    val passwordLama: String = "",
    @SerializedName("password_baru")
    val passwordBaru: String = "",
    @SerializedName("password_konfirmasi")
    val passwordKonfirmasi: String = ""
)
