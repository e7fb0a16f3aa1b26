/*
 * Nests one warung's periode summary into bulan, hari_ini and produk sections that Gson parses.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class RekapWarung(
    val periode: String,
    @SerializedName("id_warung") val idWarung: Int,
    val bulan: RekapWarungBulan,
    @SerializedName("hari_ini") val hariIni: RekapWarungHari,
    val produk: RekapWarungProduk
)
