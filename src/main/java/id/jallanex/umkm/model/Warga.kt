/*
 * Gson model of one resident record. Fields the server may omit or send as null are nullable or
 * defaulted. alamatLengkap turns the region names into a readable address and falls back to the
 * free-text address.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

// ── WARGA ─────────────────────────────────────────────────────
data class Warga(
    @SerializedName("id_warga") val id       : Int,
    val nik      : String?,
    val nama     : String?,
    @SerializedName("jenis_kelamin") val jenisKelamin: String? = null,
    val alamat   : String?,
    val no_hp    : String?,
    @SerializedName("id_kecamatan") val idKecamatan : String? = null,
    @SerializedName("id_kalurahan") val idKalurahan : String? = null,
    @SerializedName("id_dusun")     val idDusun     : Int = 0,
    @SerializedName("id_rt")        val idRt        : Int = 0,
    @SerializedName("nama_kecamatan") val namaKecamatan  : String? = null,
    @SerializedName("nama_kalurahan") val namaKalurahan  : String? = null,
    @SerializedName("nama_dusun")     val namaDusun      : String? = null,
    @SerializedName("nomor_rt")       val nomorRt        : String? = null,
    val rw      : String? = null
) {
    /**
     * Parts are joined in order: RT/RW, dusun, kalurahan, kecamatan. For example, nomorRt "03", rw
     * "05", namaDusun "Krajan" and the other names null give "RT 03/RW 05, Krajan". When every
     * region part is null or empty, the result is alamat, or "" if that is null too.
     */
    val alamatLengkap: String get() = buildList {
        // RW is added only alongside a non-empty RT, so an RW value without an RT is dropped.
        if (!nomorRt.isNullOrEmpty()) add("RT $nomorRt" + if (!rw.isNullOrEmpty()) "/RW $rw" else "")
        if (!namaDusun.isNullOrEmpty())    add(namaDusun)
        if (!namaKalurahan.isNullOrEmpty()) add(namaKalurahan)
        if (!namaKecamatan.isNullOrEmpty()) add(namaKecamatan)
    }.joinToString(", ").ifEmpty { alamat ?: "" }
}
