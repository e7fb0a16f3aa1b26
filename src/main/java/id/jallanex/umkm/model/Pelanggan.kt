/*
 * Holds a customer record read from JSON by Gson, mapping snake_case keys through SerializedName.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Because id, nama, no_hp and status have no defaults, there is no no-arg constructor, so Gson
 * builds the object without running it: an absent status key leaves null despite the non-null
 * type, and absent numbers read as 0.
 */
data class Pelanggan(
    @SerializedName("id_pelanggan")
    val id: Int,
    @SerializedName("nomor_pelanggan")
    val nomor: String? = null,
    @SerializedName("nomor_sambungan")
    val nomorSambungan: String? = null,
    val nama: String?,
    val no_hp: String?,
    val alamat: String? = null,
    val status: String,
    val nik: String? = null,
    @SerializedName("jenis_kelamin")
    val jenisKelamin: String? = null,
    @SerializedName("nama_paket")
    val namaPaket: String? = null,
    val kecepatan: String? = null,
    val harga: Double = 0.0,
    @SerializedName("id_paket")
    val idPaket: Int = 0,
    @SerializedName("id_perusahaan")
    val idPerusahaan: Int = 0,
    @SerializedName("nama_perusahaan")
    val namaPerusahaan: String? = null,
    @SerializedName("id_warga")
    val idWarga: Int = 0,
    @SerializedName("id_kecamatan")
    val idKecamatan: String? = null,
    @SerializedName("id_kalurahan")
    val idKalurahan: String? = null,
    @SerializedName("id_dusun")
    val idDusun: Int = 0,
    @SerializedName("id_rt")
    val idRt: Int = 0
)
