/*
 * Gson-mapped sale payload with idWarung sent as id_warung; callers may omit metode (tunai by
 * default) and diskon (0.0 by default).
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class KasirRequest(
    @SerializedName("id_warung") val idWarung: Int,
    val tgl: String,
    val metode: String = "tunai",
    val bayar: Double,
    val diskon: Double = 0.0,
    val keterangan: String = "",
    val items: List<KasirItem>
)
