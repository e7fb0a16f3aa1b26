/*
 * Gson model for an RT entry with a derived display label.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class RtItem(
    @SerializedName("id_rt") val id: Int,
    @SerializedName("nomor_rt") val nomorRt: String,
    val rw: String? = null
) {
    /**
     * Rebuilt on each read: nomorRt "5" with rw "2" gives "RT 5/RW 2", and a null or empty rw
     * gives "RT 5".
     */
    val label: String get() = "RT $nomorRt" + if (!rw.isNullOrEmpty()) "/RW $rw" else ""
}
