/*
 * Maps the id_dusun and nama_dusun JSON keys to an Int id and a nama.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class DusunItem(
    @SerializedName("id_dusun")   val id: Int,
    @SerializedName("nama_dusun") val nama: String,
)
