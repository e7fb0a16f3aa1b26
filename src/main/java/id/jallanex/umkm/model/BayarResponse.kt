/*
 * Payment result that Gson reads from snake_case keys.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * The constructor defaults sisa and kelebihan to 0.0.
 */
data class BayarResponse(
    @SerializedName("nomor_nota")  val nomorNota: String,
    @SerializedName("status_bayar") val statusBayar: String,
    val sisa: Double = 0.0,
    val kelebihan: Double = 0.0,
    val message: String,
)
