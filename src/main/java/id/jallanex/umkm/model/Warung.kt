/*
 * Models one warung record read from JSON through Gson, deriving an active flag from an exact
 * match on the status string and a location label built from the RT, RW and dusun fields.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class Warung(
    @SerializedName("id_warung") val id: Int,
    @SerializedName("nama_warung") val namaWarung: String,
    val pemilik: String?,
    val no_hp: String?,
    val alamat: String?,
    val kategori: String?,
    val status: String,
    @SerializedName("id_dusun") val idDusun: Int = 0,
    @SerializedName("id_rt") val idRt: Int = 0,
    @SerializedName("nama_dusun") val namaDusun: String? = null,
    @SerializedName("nomor_rt") val nomorRt: String? = null,
    val rw: String? = null
) {
    val isAktif: Boolean get() = status == "aktif"

    val lokasi: String get() {
        // RW is added only when RT is present; nomorRt "3", rw "2" and namaDusun "Krajan" yield
        // "RT 3/RW 2, Krajan", and with neither part the label falls back to alamat or an empty
        // string.
        val bagian = listOfNotNull(
            if (!nomorRt.isNullOrEmpty()) "RT $nomorRt${if (rw.isNullOrEmpty()) "" else "/RW $rw"}" else null,
            namaDusun?.takeIf { it.isNotEmpty() }
        )
        return if (bagian.isNotEmpty()) bagian.joinToString(", ") else alamat ?: ""
    }
}
