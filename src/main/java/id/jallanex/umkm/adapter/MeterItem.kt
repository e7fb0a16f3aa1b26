/*
 * Models the rows of a meter list: a titled header, or a customer in the Belum or Sudah state.
 * Each row has a string id whose prefix keeps the kinds apart, so customer 5 gives "b_5" or "s_5".
 */
package id.jallanex.umkm.adapter

import id.jallanex.umkm.model.PamPelanggan

sealed class MeterItem {
    data class Header(val title: String, val count: Int) : MeterItem()
    data class Belum(val p: PamPelanggan) : MeterItem()
    data class Sudah(val p: PamPelanggan) : MeterItem()

    // Stable id per item
    val id: String
        get() = when (this) {
            is Header -> "h_$title"
            is Belum -> "b_${p.id}"
            is Sudah -> "s_${p.id}"
        }
}
