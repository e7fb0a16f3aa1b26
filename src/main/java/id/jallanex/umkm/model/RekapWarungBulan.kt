/*
 * Holds the month's transaction count plus omzet, tunai, transfer and qris amounts as doubles.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class RekapWarungBulan(
    @SerializedName("total_transaksi") val totalTransaksi: Int,
    val omzet: Double,
    val tunai: Double,
    val transfer: Double,
    val qris: Double
)
