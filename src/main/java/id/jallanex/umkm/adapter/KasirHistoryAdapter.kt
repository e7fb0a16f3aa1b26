/*
 * Shows a read-only list of past cashier transactions, one row each with code, total, date and
 * payment method. setData swaps in the whole list and redraws every row.
 */
package id.jallanex.umkm.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemKasirHistoryBinding
import id.jallanex.umkm.model.KasirTransaksi
import id.jallanex.umkm.util.toRupiah

class KasirHistoryAdapter : RecyclerView.Adapter<KasirHistoryAdapter.VH>() {
    private val items = mutableListOf<KasirTransaksi>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(new: List<KasirTransaksi>) {
        // The old rows are dropped before the new ones are added, so passing an empty list clears
        // the screen.
        items.clear(); items.addAll(new); notifyDataSetChanged()
    }

    inner class VH(private val b: ItemKasirHistoryBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(t: KasirTransaksi) {
            b.tvNota.text = t.kodeTrans
            b.tvTotal.text = t.total.toRupiah()
            b.tvTgl.text = t.tgl
            // Only the first letter is uppercased, so "tunai" shows as "Tunai".
            b.tvMetode.text = t.metodeBayar.replaceFirstChar { it.uppercase() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int) =
        VH(ItemKasirHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(items[pos])
    override fun getItemCount() = items.size
}
