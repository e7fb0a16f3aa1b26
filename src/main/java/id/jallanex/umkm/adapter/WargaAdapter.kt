/*
 * Shows Warga rows in a RecyclerView and reports a tapped row through onClick, using DiffCallback
 * to match rows by id and compare their contents with ==.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.databinding.ItemWargaBinding
import id.jallanex.umkm.model.Warga

class WargaAdapter(
    private val onClick: (Warga) -> Unit
) : ListAdapter<Warga, WargaAdapter.VH>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<Warga>() {
        override fun areItemsTheSame(old: Warga, new: Warga) = old.id == new.id
        override fun areContentsTheSame(old: Warga, new: Warga) = old == new
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH =
        VH(ItemWargaBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(h: VH, pos: Int) = h.bind(getItem(pos))

    class VH(
        private val b: ItemWargaBinding,
        private val onClick: (Warga) -> Unit
    ) : RecyclerView.ViewHolder(b.root) {
        fun bind(w: Warga) {
            b.tvNama.text   = w.nama
            // A null nik and an empty nik both show the placeholder, so the label never reads as a
            // bare prefix.
            b.tvNik.text    = w.nik.let { if (it.isNullOrEmpty()) "NIK: -" else "NIK: $it" }
            b.tvAlamat.text = w.alamatLengkap
            // The listener is set on each bind, so a recycled holder reports its current item and
            // not the one it showed before.
            b.root.setOnClickListener { onClick(w) }
        }
    }
}
