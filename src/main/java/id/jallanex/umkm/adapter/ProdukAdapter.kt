/*
 * Shows products in a list and passes a tapped product to onClick. Each setData call replaces the
 * whole list and rebinds every row. Each row shows name, price, category, stock with its unit, and
 * barcode. The stock text is coloured by level.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemProdukBinding
import id.jallanex.umkm.model.Produk
import id.jallanex.umkm.util.toRupiah

// ── Produk Adapter ─────────────────────────────────────────────────────────────

class ProdukAdapter(
    private val onClick: (Produk) -> Unit,
) : RecyclerView.Adapter<ProdukAdapter.VH>() {

    private val items = mutableListOf<Produk>()

    /**
     * Copies the entries into the adapter's own list. notifyDataSetChanged then redraws every row,
     * because no diff is computed.
     */
    fun setData(new: List<Produk>) {
        items.clear(); items.addAll(new); notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int) =
        VH(ItemProdukBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(items[pos])

    inner class VH(private val b: ItemProdukBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(p: Produk) {
            b.tvNama.text      = p.namaProduk
            b.tvHarga.text     = toRupiah(p.hargaJual)
            b.tvKategori.text  = p.kategori?.takeIf { it.isNotEmpty() } ?: ""
            // An empty or null unit falls back to "pcs", so stok 12 with no satuan shows "12 pcs".
            val satuan         = p.satuan?.takeIf { it.isNotEmpty() } ?: "pcs"
            b.tvStok.text      = "${p.stok} $satuan"
            // Stock of 5 or less gets the first colour, so stok 5 uses it and stok 6 gets the
            // second.
            b.tvStok.setTextColor(if (p.stok <= 5) 0xFFF87171.toInt() else 0xFF34D399.toInt())
            b.tvBarcode.text   = p.barcode?.takeIf { it.isNotEmpty() }?.let { "Barcode: $it" } ?: ""
            b.root.setOnClickListener { onClick(p) }
        }
    }
}
