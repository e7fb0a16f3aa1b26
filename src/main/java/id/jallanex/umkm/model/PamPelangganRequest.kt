/*
 * Holds the body of a customer request that Gson turns into JSON, one key per property, with
 * SerializedName giving the snake_case keys and the other properties keeping their own names.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a bare instance sends zero ids, empty strings, status aktif and
 * modul pam unless the caller sets them.
 */
data class PamPelangganRequest(
    @SerializedName("id_pelanggan")
    val idPelanggan: Int = 0,
    @SerializedName("nomor_sambungan")
    val nomorSambungan: String = "",
    val status: String = "aktif",
    @SerializedName("id_warga")
    val idWarga: Int = 0,
    val nama: String = "",
    val nik: String = "",
    @SerializedName("jenis_kelamin")
    val jenisKelamin: String = "",
    val no_hp: String = "",
    val alamat: String = "",
    @SerializedName("id_kecamatan")
    val idKecamatan: String = "",
    @SerializedName("id_kalurahan")
    val idKalurahan: String = "",
    @SerializedName("id_dusun")
    val idDusun: Int = 0,
    @SerializedName("id_rt")
    val idRt: Int = 0,
    val modul: String = "pam"
)
