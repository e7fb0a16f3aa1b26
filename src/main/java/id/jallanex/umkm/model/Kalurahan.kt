/*
 * Has the same shape as DusunItem, except that its id is a String.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class Kalurahan(
    @SerializedName("id_kalurahan")   val id: String,
    @SerializedName("nama_kalurahan") val nama: String,
)
