package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

// ── WARGA (semua field opsional) ──────────────────────────────
data class WargaRequest(
    @SerializedName("id_warga") val idWarga : Int    = 0,
    val nik      : String = "",
    val nama     : String = "",
    val alamat   : String = "",
    val no_hp    : String = "",
    @SerializedName("id_kecamatan") val idKecamatan : String = "",
    @SerializedName("id_kalurahan") val idKalurahan : String = "",
    @SerializedName("id_dusun")     val idDusun     : Int    = 0,
    @SerializedName("id_rt")        val idRt        : Int    = 0
)
