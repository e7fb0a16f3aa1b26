/*
 * Holds one bill decoded by Gson, where SerializedName maps snake_case JSON keys to properties,
 * and derives payment status, remaining balance and a display address from the raw fields.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class Tagihan(
    @SerializedName("id_tagihan")       val id: Int,
    val periode: String,
    val jumlah: Double,
    @SerializedName("jatuh_tempo")      val jatuhTempo: String?,
    @SerializedName("status_bayar")     val statusBayar: String,
    val catatan: String?,
    @SerializedName("nama_warga")       val namaWarga: String?,
    val no_hp: String?,
    @SerializedName("nomor_pelanggan")  val nomorPelanggan: String?,
    @SerializedName("nama_paket")       val namaPaket: String?,
    val kecepatan: String?,
    val alamat: String? = null,
    @SerializedName("nama_dusun")       val namaDusun: String? = null,
    @SerializedName("nama_kalurahan")   val namaKalurahan: String? = null,
    @SerializedName("nama_kecamatan")   val namaKecamatan: String? = null,
    @SerializedName("nomor_rt")         val nomorRt: String? = null,
    val rw: String? = null,
    // PAM
    val volume: Int? = null,
    @SerializedName("meter_awal")       val meterAwal: Int? = null,
    @SerializedName("meter_akhir")      val meterAkhir: Int? = null,
    // Partial payment
    @SerializedName("sudah_bayar")      val sudahBayar: Double = 0.0,
    val keterangan: String? = null,
    // Modul pengenal
    val modul: String? = null,
    // Riwayat pembayaran
    val pembayaran: List<Pembayaran>? = null
) {
    /**
     * Exact, case-sensitive match, so any other status string counts as not lunas.
     */
    val isLunas: Boolean get() = statusBayar == "lunas"
    val isPam: Boolean get() = modul == "pam"
    /**
     * Clamped at zero: jumlah 100000 with sudahBayar 120000 gives 0.0, not -20000.
     */
    val sisa: Double get() = maxOf(0.0, jumlah - sudahBayar)

    val alamatLengkap: String
        get() {
            // The RT part appears only when nomorRt is non-empty, and rw is appended only then:
            // nomorRt "3" with rw "5" gives "RT 3/RW 5", while an rw without nomorRt is dropped.
            val parts = listOfNotNull(
                if (!nomorRt.isNullOrEmpty()) "RT $nomorRt" + (if (!rw.isNullOrEmpty()) "/RW $rw" else "") else null,
                namaDusun?.takeIf { it.isNotEmpty() },
                namaKalurahan?.takeIf { it.isNotEmpty() },
                namaKecamatan?.takeIf { it.isNotEmpty() }
            )
            // The free-text alamat is used only when every structured part is null or empty, and a
            // null alamat yields an empty string.
            return if (parts.isNotEmpty()) parts.joinToString(", ") else (alamat ?: "")
        }
}
