/*
 * Wraps one page of Tagihan items with the paging counts the response reports.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class TagihanList(
    val items: List<Tagihan>,
    val total: Int,
    val page: Int,
    @SerializedName("per_page") val perPage: Int,
    val pages: Int,
    val modul: String? = null
)
