/*
 * Holds one product's fields as a Gson request body. @SerializedName maps camelCase names to
 * snake_case JSON keys where they differ.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class also gets a no-argument constructor.
 */
data class ProdukRequest(
    @SerializedName("id_produk")
    val idProduk: Int = 0,
    @SerializedName("id_warung")
    val idWarung: Int = 0,
    @SerializedName("nama_produk")
    val namaProduk: String = "",
    val barcode: String = "",
    val kategori: String = "",
    @SerializedName("harga_jual")
    val hargaJual: Double = 0.0,
    @SerializedName("harga_modal")
    val hargaModal: Double = 0.0,
    val margin: Double = 0.0,
    val stok: Int = 0,
    val satuan: String = ""
)
