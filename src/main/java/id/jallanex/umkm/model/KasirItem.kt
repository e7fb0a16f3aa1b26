/*
 * Cashier line item whose quantity can be changed after creation.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class KasirItem(
    @SerializedName("id_produk") val idProduk: Int = 0,
    @SerializedName("nama_produk") val namaProduk: String,
    val harga: Double,
    var qty: Int = 1,
) {
    /**
     * Computed again on each read, so a change to qty shows up here: 2500.0 × 3 = 7500.0.
     */
    val subtotal: Double get() = harga * qty
}
