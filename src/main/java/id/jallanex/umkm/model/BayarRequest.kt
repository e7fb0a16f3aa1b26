/*
 * Payment request body that Gson writes with the snake_case keys given in @SerializedName.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * metodeBank and keterangan default to empty strings when the caller omits them.
 */
data class BayarRequest(
    @SerializedName("id_tagihan")    val idTagihan: Int,
    @SerializedName("jumlah_bayar")  val jumlahBayar: Double,
    @SerializedName("tanggal_bayar") val tanggalBayar: String,
    @SerializedName("metode_jenis")  val metodeJenis: String,
    @SerializedName("metode_bank")   val metodeBank: String = "",
    val keterangan: String = "",
)
