/*
 * Counts for a product summary parsed by Gson: a total and the stok_rendah figure.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class RekapWarungProduk(
    val total: Int,
    @SerializedName("stok_rendah") val stokRendah: Int
)
