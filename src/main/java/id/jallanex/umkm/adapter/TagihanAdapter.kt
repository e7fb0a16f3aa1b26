/*
 * Shows a list of Tagihan rows in a RecyclerView and passes a tapped row back through onClick.
 * ListAdapter diffs each submitted list with DiffCallback, creates one VH per row view and calls
 * bind with the item at that position. bind fills every text field, colors the status badge and
 * card stroke from isLunas, and shows the address only when one is present.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.R
import id.jallanex.umkm.databinding.ItemTagihanBinding
import id.jallanex.umkm.model.Tagihan
import id.jallanex.umkm.util.toDisplayDate
import id.jallanex.umkm.util.toRupiah

class TagihanAdapter(
    private val onClick: (Tagihan) -> Unit
) : ListAdapter<Tagihan, TagihanAdapter.VH>(DiffCallback) {

    /**
     * Rows are matched by id, and a matched row is rebound only when == reports a change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Tagihan>() {
        override fun areItemsTheSame(old: Tagihan, new: Tagihan) = old.id == new.id
        override fun areContentsTheSame(old: Tagihan, new: Tagihan) = old == new
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH =
        VH(ItemTagihanBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(getItem(pos))

    class VH(
        private val b: ItemTagihanBinding,
        private val onClick: (Tagihan) -> Unit
    ) : RecyclerView.ViewHolder(b.root) {

        fun bind(t: Tagihan) {
            // Every view is set on each bind, in both branches where there is a choice, because a
            // recycled holder still shows the previous item's values.
            val ctx = b.root.context

            // Nama warga
            b.tvNama.text = t.namaWarga ?: "—"

            // No. pelanggan
            b.tvNomor.text = t.nomorPelanggan?.let { "# $it" } ?: ""

            // Paket
            b.tvPaket.text = t.namaPaket ?: "-"

            // Periode
            b.tvPeriode.text = t.periode

            // Jumlah
            b.tvJumlah.text = t.jumlah.toRupiah()

            // Jatuh tempo
            b.tvJatuhTempo.text = t.jatuhTempo?.toDisplayDate() ?: "-"

            // Status badge
            val color    = if (t.isLunas) ContextCompat.getColor(ctx, R.color.green) else ContextCompat.getColor(ctx, R.color.red)
            // These are literal color ints rather than color resources, so they stay fixed
            // whatever the theme.
            val bgColor  = if (t.isLunas) 0x1A34D399 else 0x1AF87171
            b.tvStatus.text = if (t.isLunas) "LUNAS" else "BELUM BAYAR"
            b.tvStatus.setTextColor(color)
            b.tvStatus.setBackgroundColor(bgColor)

            // Card stroke
            b.cardRoot.setStrokeColor(color)

            // Alamat (opsional)
            val alamat = t.alamat?.trim()
            // A blank address trims to empty and hides the row, and GONE rather than INVISIBLE
            // means it takes no space.
            if (!alamat.isNullOrEmpty()) {
                b.tvAlamat.text = alamat
                b.tvAlamat.visibility = android.view.View.VISIBLE
            } else {
                b.tvAlamat.visibility = android.view.View.GONE
            }

            b.root.setOnClickListener { onClick(t) }
        }
    }
}
