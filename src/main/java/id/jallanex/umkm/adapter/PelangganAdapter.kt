/*
 * Shows customers in a list that diffs updates by id. Each row gets formatted name, number,
 * package, price, status and address, and a tap passes that customer to onClick.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemPelangganBinding
import id.jallanex.umkm.model.Pelanggan
import id.jallanex.umkm.util.toRupiah

class PelangganAdapter(
    private val onClick: (Pelanggan) -> Unit
) : ListAdapter<Pelanggan, PelangganAdapter.VH>(DiffCallback()) {

    inner class VH(private val b: ItemPelangganBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(p: Pelanggan) {
            b.tvNama.text   = p.nama ?: "—"
            // Uses nomor first, falls back to nomorSambungan, and shows empty text when both are
            // null.
            b.tvNomor.text  = p.nomor?.let { "# $it" } ?: p.nomorSambungan?.let { "# $it" } ?: ""
            // Package "Basic" with kecepatan "10M" shows "Basic · 10M"; without a package the row
            // shows "-" even when a speed is set.
            b.tvPaket.text  = p.namaPaket?.let {
                if (!p.kecepatan.isNullOrEmpty()) "$it · ${p.kecepatan}" else it
            } ?: "-"
            b.tvHarga.text  = p.harga.toRupiah()

            // The match ignores case, so "AKTIF" counts as active, and any other value shows
            // Nonaktif.
            val aktif = p.status.equals("aktif", true)
            b.tvStatus.text = if (aktif) "Aktif" else "Nonaktif"
            // These ARGB literals are out of Int range and so are Long, hence toInt(). The
            // background reuses each text colour's RGB at alpha 0x1A.
            b.tvStatus.setTextColor(if (aktif) 0xFF34D399.toInt() else 0xFFF87171.toInt())
            b.tvStatus.setBackgroundColor(if (aktif) 0x1A34D399 else 0x1AF87171)

            val alamat = p.alamat?.trim()
            // A blank address hides the view. VISIBLE is set back explicitly because row views are
            // recycled.
            if (!alamat.isNullOrEmpty()) {
                b.tvAlamat.text = alamat
                b.tvAlamat.visibility = View.VISIBLE
            } else {
                b.tvAlamat.visibility = View.GONE
            }

            b.root.setOnClickListener { onClick(p) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH =
        VH(ItemPelangganBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(getItem(pos))

    class DiffCallback : DiffUtil.ItemCallback<Pelanggan>() {
        // Rows match by id, and a matched row is rebound only when the old and new objects differ
        // under ==.
        override fun areItemsTheSame(old: Pelanggan, new: Pelanggan) = old.id == new.id
        override fun areContentsTheSame(old: Pelanggan, new: Pelanggan) = old == new
    }
}
