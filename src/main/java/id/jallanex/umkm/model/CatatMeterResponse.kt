/*
 * Meter-reading result in which Gson maps tarif_total to tarifTotal, alongside volume and message.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class CatatMeterResponse(
    val volume: Int,
    @SerializedName("tarif_total") val tarifTotal: Int,
    val message: String,
)
