/*
 * Gson maps the id_kecamatan and nama_kecamatan JSON keys onto the string properties id and nama.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class Kecamatan(
    @SerializedName("id_kecamatan") val id: String,
    @SerializedName("nama_kecamatan") val nama: String
)
