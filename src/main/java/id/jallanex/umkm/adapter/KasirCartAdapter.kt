/*
 * Holds the cashier cart as an in-memory list and shows one row per product line. Adding an item,
 * clearing the cart and the row buttons all change that list, send the matching RecyclerView
 * notify call, then run onChanged so the caller can refresh totals. Quantities change in place on
 * the stored KasirItem objects, so getItems returns a new list that holds those same objects.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemKasirCartBinding
import id.jallanex.umkm.model.KasirItem
import id.jallanex.umkm.util.toRupiah

class KasirCartAdapter(private val onChanged: () -> Unit) :
    RecyclerView.Adapter<KasirCartAdapter.VH>() {

    private val items = mutableListOf<KasirItem>()

    fun add(item: KasirItem) {
        // cek apakah produk sudah ada
        val idx = items.indexOfFirst { it.idProduk == item.idProduk && item.idProduk > 0 }
        if (idx >= 0) {
            items[idx].qty++
            notifyItemChanged(idx)
        } else {
            // A new row always starts at qty 1 whatever qty the incoming item had, and a merged
            // row grows by exactly one.
            items.add(item.copy(qty = 1))
            notifyItemInserted(items.size - 1)
        }
        onChanged()
    }

    fun getItems(): List<KasirItem> = items.toList()

    fun isEmpty(): Boolean = items.isEmpty()

    fun clear() {
        // The size is read before clearing so the removed range covers the old rows.
        val s = items.size
        items.clear()
        notifyItemRangeRemoved(0, s)
        onChanged()
    }

    fun total(): Double = items.sumOf { it.subtotal }

    inner class VH(private val b: ItemKasirCartBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: KasirItem, pos: Int) {
            b.tvNama.text = item.namaProduk
            b.tvHarga.text = item.harga.toRupiah()
            b.tvQty.text = item.qty.toString()
            b.tvSubtotal.text = item.subtotal.toRupiah()

            // posisi saat bind bisa usang setelah item lain dihapus; pakai posisi terkini
            b.btnPlus.setOnClickListener {
                // NO_POSITION means the row is no longer in the adapter, so the click does
                // nothing.
                val cur = adapterPosition
                if (cur == RecyclerView.NO_POSITION) return@setOnClickListener
                item.qty++
                notifyItemChanged(cur); onChanged()
            }
            b.btnMinus.setOnClickListener {
                val cur = adapterPosition
                if (cur == RecyclerView.NO_POSITION) return@setOnClickListener
                // Pressing minus at qty 1 removes the whole row instead of leaving it at zero.
                if (item.qty > 1) {
                    item.qty--; notifyItemChanged(cur)
                } else {
                    items.removeAt(cur); notifyItemRemoved(cur)
                }
                onChanged()
            }
            b.btnHapus.setOnClickListener {
                val cur = adapterPosition
                if (cur == RecyclerView.NO_POSITION) return@setOnClickListener
                items.removeAt(cur); notifyItemRemoved(cur); onChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int) =
        VH(ItemKasirCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(items[pos], pos)
    override fun getItemCount() = items.size
}
