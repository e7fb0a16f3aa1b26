/*
 * Gson maps snake_case JSON keys onto a package with nullable kecepatan, a Double harga, and its
 * perusahaan id and name.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class Paket(
    @SerializedName("id_paket") val id: Int,
    @SerializedName("nama_paket") val namaPaket: String,
    val kecepatan: String?,
    val harga: Double,
    @SerializedName("id_perusahaan") val idPerusahaan: Int,
    @SerializedName("nama_perusahaan") val namaPerusahaan: String?,
)
