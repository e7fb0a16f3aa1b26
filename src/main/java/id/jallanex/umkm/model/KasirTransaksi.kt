/*
 * Gson maps one transaction record, moving snake_case JSON keys such as id_trans, kode_trans and
 * metode_bayar onto camelCase properties.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * createdAt is the only nullable property and defaults to null when built in Kotlin.
 */
data class KasirTransaksi(
    @SerializedName("id_trans") val id: Int,
    @SerializedName("kode_trans") val kodeTrans: String,
    @SerializedName("id_warung") val idWarung: Int,
    val tgl: String,
    val subtotal: Double,
    val diskon: Double,
    val total: Double,
    val bayar: Double,
    val kembalian: Double,
    @SerializedName("metode_bayar") val metodeBayar: String,
    @SerializedName("created_at") val createdAt: String? = null
)
