/*
 * Describes a product with its selling price, cost price, margin and stock, mapped to JSON keys by
 * Gson.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * idWarung defaults to 0 and namaWarung to null when omitted; margin is held as given, not derived
 * here from the two prices.
 */
data class Produk(
    @SerializedName("id_produk") val id: Int,
    @SerializedName("nama_produk") val namaProduk: String,
    val barcode: String?,
    val kategori: String?,
    @SerializedName("harga_jual") val hargaJual: Double,
    @SerializedName("harga_modal") val hargaModal: Double,
    val margin: Double,
    val stok: Int,
    val satuan: String?,
    @SerializedName("id_warung") val idWarung: Int = 0,
    @SerializedName("nama_warung") val namaWarung: String? = null
)
