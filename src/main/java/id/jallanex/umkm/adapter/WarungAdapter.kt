/*
 * Shows Warung rows in a RecyclerView and reports a tapped row through onClick. DiffCallback
 * matches rows by id and rebinds when == finds a change, and bind fills the name, owner and
 * location and an optional phone row.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemWarungBinding
import id.jallanex.umkm.model.Warung

class WarungAdapter(
    private val onClick: (Warung) -> Unit
) : ListAdapter<Warung, WarungAdapter.VH>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<Warung>() {
        override fun areItemsTheSame(old: Warung, new: Warung) = old.id == new.id
        override fun areContentsTheSame(old: Warung, new: Warung) = old == new
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH =
        VH(ItemWarungBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(getItem(pos))

    class VH(
        private val b: ItemWarungBinding,
        private val onClick: (Warung) -> Unit
    ) : RecyclerView.ViewHolder(b.root) {
        fun bind(w: Warung) {
            b.tvNama.text    = w.namaWarung
            b.tvPemilik.text = w.pemilik.let { if (it.isNullOrEmpty()) "Pemilik: -" else "Pemilik: $it" }
            // Falls back from lokasi to alamat, then to "-", only when lokasi is empty; for
            // example, lokasi "" with alamat null shows "-".
            b.tvAlamat.text  = w.lokasi.ifEmpty { w.alamat ?: "-" }

            val hp = w.no_hp?.trim()
            // The phone number is trimmed first, so a blank value hides the whole parent container
            // of tvNoHp, not just the text view.
            if (!hp.isNullOrEmpty()) {
                b.tvNoHp.text = hp
                (b.tvNoHp.parent as? View)?.visibility = View.VISIBLE
            } else {
                (b.tvNoHp.parent as? View)?.visibility = View.GONE
            }

            b.root.setOnClickListener { onClick(w) }
        }
    }
}
