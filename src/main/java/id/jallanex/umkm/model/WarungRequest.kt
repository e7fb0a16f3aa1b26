/*
 * Warung fields for Gson to serialize under the annotated keys; every field has a default, giving
 * zero ids, empty text, category "umum" and status "aktif".
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class WarungRequest(
    @SerializedName("id_warung") val idWarung: Int = 0,
    @SerializedName("nama_warung") val namaWarung: String = "",
    val pemilik: String = "",
    @SerializedName("id_dusun") val idDusun: Int = 0,
    @SerializedName("id_rt") val idRt: Int = 0,
    val no_hp: String = "",
    val alamat: String = "",
    val kategori: String = "umum",
    val status: String = "aktif"
)
