/*
 * Holds today's transaction count and omzet, with total_transaksi mapped through @SerializedName.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class RekapWarungHari(
    @SerializedName("total_transaksi") val totalTransaksi: Int,
    val omzet: Double
)
