/*
 * Holds the customer fields sent as a JSON request, with Gson mapping each annotated property to
 * its snake_case key.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so callers pass only the fields they set; unannotated ones such as
 * nama, alamat and modul keep their Kotlin name as key.
 */
data class PelangganRequest(
    @SerializedName("id_pelanggan") val idPelanggan: Int = 0,
    @SerializedName("nomor_pelanggan") val nomor: String? = null,
    val nama: String = "",
    @SerializedName("no_hp") val no_hp: String? = null,
    val alamat: String? = null,
    val status: String = "aktif",
    @SerializedName("id_paket") val idPaket: Int = 0,
    @SerializedName("id_warga") val idWarga: Int = 0,
    val modul: String = "",
    @SerializedName("id_kecamatan") val idKecamatan: String? = null,
    @SerializedName("id_kalurahan") val idKalurahan: String? = null,
    @SerializedName("id_dusun") val idDusun: Int = 0,
    @SerializedName("id_rt") val idRt: Int = 0
)
