/*
 * Shows PAM customers in one list with two sections: not yet recorded and recorded. Each section
 * starts with a header that shows its row count. setData turns both lists into MeterItem rows, and
 * ListAdapter diffs them through DiffCallback. Each row kind maps to a view-type code, and that
 * code picks the view holder. Only not-yet-recorded rows respond to taps, and a tap hands its
 * customer to onBelumClick.
 */
package id.jallanex.umkm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.R
import id.jallanex.umkm.databinding.ItemMeterBelumBinding
import id.jallanex.umkm.databinding.ItemMeterHeaderBinding
import id.jallanex.umkm.databinding.ItemMeterSudahBinding
import id.jallanex.umkm.model.PamPelanggan
import id.jallanex.umkm.util.toDisplayDate
import id.jallanex.umkm.util.toRupiah

/**
 * Adapter meter PAM — tampilkan pelanggan belum dicatat + sudah dicatat.
 */
class PelangganMeterAdapter(
    private val onBelumClick : (PamPelanggan) -> Unit,
) : ListAdapter<MeterItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Rows are matched by id. A matched row is rebound only when the old and new items are no
     * longer equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<MeterItem>() {
        override fun areItemsTheSame(old: MeterItem, new: MeterItem) = old.id == new.id
        override fun areContentsTheSame(old: MeterItem, new: MeterItem) = old == new
    }

    /** Set data belum + sudah sekaligus. */
    fun setData(belum: List<PamPelanggan>, sudah: List<PamPelanggan>) {
        // An empty list gets no header and no rows. With 3 belum and 0 sudah, the result is a
        // "Belum Dicatat" header with count 3, followed by 3 Belum rows.
        val list = mutableListOf<MeterItem>()
        if (belum.isNotEmpty()) {
            list += MeterItem.Header("Belum Dicatat", belum.size)
            list += belum.map { MeterItem.Belum(it) }
        }
        if (sudah.isNotEmpty()) {
            list += MeterItem.Header("Sudah Dicatat", sudah.size)
            list += sudah.map { MeterItem.Sudah(it) }
        }
        submitList(list)
    }

    /**
     * These codes must match onCreateViewHolder, which treats any code other than 0 or 1 as Sudah.
     */
    override fun getItemViewType(pos: Int) = when (getItem(pos)) {
        is MeterItem.Header -> 0
        is MeterItem.Belum  -> 1
        is MeterItem.Sudah  -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return when (vt) {
            0    -> HeaderVH(ItemMeterHeaderBinding.inflate(inf, parent, false))
            1    -> BelumVH(ItemMeterBelumBinding.inflate(inf, parent, false), onBelumClick)
            else -> SudahVH(ItemMeterSudahBinding.inflate(inf, parent, false))
        }
    }

    /**
     * The casts hold only while getItemViewType and onCreateViewHolder agree on the mapping. If
     * they disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        when (val item = getItem(pos)) {
            is MeterItem.Header -> (h as HeaderVH).bind(item)
            is MeterItem.Belum  -> (h as BelumVH).bind(item.p)
            is MeterItem.Sudah  -> (h as SudahVH).bind(item.p)
        }
    }

    class HeaderVH(private val b: ItemMeterHeaderBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(h: MeterItem.Header) {
            b.tvHeaderTitle.text = h.title
            b.tvHeaderCount.text = h.count.toString()
        }
    }

    class BelumVH(
        private val b       : ItemMeterBelumBinding,
        private val onClick : (PamPelanggan) -> Unit,
    ) : RecyclerView.ViewHolder(b.root) {
        fun bind(p: PamPelanggan) {
            val ctx = b.root.context
            b.tvNama.text      = p.nama ?: "—"
            b.tvNomor.text     = p.nomorSambungan?.let { "# $it" } ?: ""
            b.tvAlamat.text    = p.alamat ?: ""
            b.tvMeterLalu.text = ctx.getString(R.string.meter_lalu_format, p.meterSebelumnya)
            // The listener is set again on each bind, so a recycled row reports the customer it
            // shows now.
            b.root.setOnClickListener { onClick(p) }
        }
    }

    class SudahVH(private val b: ItemMeterSudahBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(p: PamPelanggan) {
            val ctx = b.root.context
            b.tvNama.text   = p.nama ?: "—"
            b.tvNomor.text  = p.nomorSambungan?.let { "# $it" } ?: ""
            b.tvAlamat.text = p.alamat ?: ""
            // Meter range, tariff and due date are written only when tagihan is present. A missing
            // due date shows "-".
            p.tagihan?.let { t ->
                b.tvMeterRange.text = ctx.getString(R.string.meter_range_format, t.meterAwal, t.meterAkhir, t.volume)
                b.tvTarif.text      = toRupiah(t.tarifTotal)
                b.tvJatuhTempo.text = t.jatuhTempo?.let { toDisplayDate(it) } ?: "-"
            }
        }
    }
}
