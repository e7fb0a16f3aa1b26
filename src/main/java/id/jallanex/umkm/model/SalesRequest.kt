/*
 * Request body shaped like Sales, but with non-null strings for the text fields.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a caller can set only what it needs; strings start empty, ids at 0
 * and is_active at 1.
 */
data class SalesRequest(
    @SerializedName("id_sales") val idSales: Int = 0,
    @SerializedName("id_warung") val idWarung: Int = 0,
    val nama: String = "",
    val perusahaan: String = "",
    val no_hp: String = "",
    val catatan: String = "",
    @SerializedName("is_active") val isActive: Int = 1
)
