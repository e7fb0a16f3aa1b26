/*
 * Wraps one page of KasirTransaksi items with its total, page and pages integer counters.
 */
package id.jallanex.umkm.model

data class KasirListResponse(
    val items: List<KasirTransaksi>,
    val total: Int,
    val page: Int,
    val pages: Int
)
