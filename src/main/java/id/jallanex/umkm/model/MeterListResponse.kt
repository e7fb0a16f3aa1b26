/*
 * Holds one period's customer list plus its total and selesai counts.
 */
package id.jallanex.umkm.model

data class MeterListResponse(
    val periode: String,
    val total: Int,
    val selesai: Int,
    val pelanggan: List<PamPelanggan>,
)
