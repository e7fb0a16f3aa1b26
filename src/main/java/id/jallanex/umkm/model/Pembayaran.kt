/*
 * Describes one payment record whose JSON keys Gson maps through the annotations.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Only keterangan is nullable; metode and keterangan use their property names as keys.
 */
data class Pembayaran(
    @SerializedName("id_pembayaran") val id: Int,
    @SerializedName("nomor_nota") val nomorNota: String,
    @SerializedName("jumlah_bayar") val jumlahBayar: Double,
    @SerializedName("tanggal_bayar") val tanggalBayar: String,
    val metode: String,
    val keterangan: String?
)
