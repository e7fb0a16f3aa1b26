/*
 * Models one periode's totals (tagihan count, nominal, lunas and belum amounts) with a per_metode
 * list, all read through Gson.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Only modul is nullable and has a default.
 */
data class RekapData(
    val periode: String,
    @SerializedName("total_tagihan") val totalTagihan: Int,
    @SerializedName("total_nominal") val totalNominal: Double,
    val lunas: Double,
    val belum: Double,
    @SerializedName("per_metode") val perMetode: List<MetodeItem>,
    val modul: String? = null
)
