/*
 * Gson reads the id_trans and nomor_nota JSON keys into idTrans and nomorNota, alongside total and
 * kembalian.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class KasirResponse(
    @SerializedName("id_trans") val idTrans: Int,
    @SerializedName("nomor_nota") val nomorNota: String,
    val total: Double,
    val kembalian: Double
)
