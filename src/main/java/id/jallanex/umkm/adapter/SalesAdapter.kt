/*
 * Shows salespeople in a list and passes a tapped entry to onClick. Each setData call replaces all
 * rows and redraws the whole list. Each row shows name, company and phone, and hides the company
 * line when it has no text.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemSalesBinding
import id.jallanex.umkm.model.Sales

// ── Sales Adapter ──────────────────────────────────────────────────────────────

class SalesAdapter(
    private val onClick: (Sales) -> Unit,
) : RecyclerView.Adapter<SalesAdapter.VH>() {

    private val items = mutableListOf<Sales>()

    /**
     * The adapter keeps its own list, so it changes only when setData is called again.
     */
    fun setData(new: List<Sales>) {
        items.clear(); items.addAll(new); notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int) =
        VH(ItemSalesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(items[pos])

    inner class VH(private val b: ItemSalesBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(s: Sales) {
            b.tvNama.text      = s.nama
            // perusahaan nullable — tampilkan hanya jika ada isinya
            val perusahaan     = s.perusahaan?.takeIf { it.isNotEmpty() }
            b.tvPerusahaan.text = perusahaan ?: ""
            // A null or empty company gives GONE, which removes the line from the layout instead
            // of leaving a blank gap.
            b.tvPerusahaan.visibility = if (perusahaan != null) View.VISIBLE else View.GONE
            // A phone number gets the "HP: " prefix. A null or empty number leaves the text blank.
            b.tvNoHp.text      = s.no_hp?.takeIf { it.isNotEmpty() }?.let { "HP: $it" } ?: ""
            b.root.setOnClickListener { onClick(s) }
        }
    }
}
