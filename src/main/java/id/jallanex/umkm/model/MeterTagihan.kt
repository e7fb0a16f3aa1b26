/*
 * Gson maps snake_case JSON keys onto one bill: start and end readings, volume, tarif total and
 * two nullable dates.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class MeterTagihan(
    @SerializedName("meter_awal") val meterAwal: Int,
    @SerializedName("meter_akhir") val meterAkhir: Int,
    val volume: Int,
    @SerializedName("tarif_total") val tarifTotal: Int,
    @SerializedName("jatuh_tempo") val jatuhTempo: String?,
    @SerializedName("tanggal_catat") val tanggalCatat: String?,
)
