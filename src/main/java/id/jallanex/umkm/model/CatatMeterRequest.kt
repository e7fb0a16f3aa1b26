/*
 * Meter-reading request body that Gson serializes with snake_case keys for the customer, dates and
 * readings.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and periode are plain strings, and this class checks neither their format nor how
 * meterAkhir relates to meterAwal.
 */
data class CatatMeterRequest(
    @SerializedName("id_pelanggan")   val idPelanggan: Int,
    val periode: String,
    @SerializedName("tanggal_catat")  val tanggalCatat: String,
    @SerializedName("jatuh_tempo")    val jatuhTempo: String,
    @SerializedName("meter_awal")     val meterAwal: Int,
    @SerializedName("meter_akhir")    val meterAkhir: Int,
)
