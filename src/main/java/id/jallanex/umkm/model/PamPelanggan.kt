/*
 * Gson maps JSON onto one customer with their previous meter reading, status and optional tagihan.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class PamPelanggan(
    @SerializedName("id_pelanggan") val id: Int,
    @SerializedName("nomor_sambungan") val nomorSambungan: String?,
    val nama: String?,
    val alamat: String?,
    val no_hp: String? = null,
    val status: String = "belum",
    @SerializedName("meter_sebelumnya") val meterSebelumnya: Int = 0,
    val tagihan: MeterTagihan? = null,
) {
    /**
     * Exact match: only lowercase "sudah" is true, so the default "belum" and any other value give
     * false.
     */
    val isSudah get() = status == "sudah"
}
