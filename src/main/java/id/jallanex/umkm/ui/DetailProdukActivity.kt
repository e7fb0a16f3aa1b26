/*
 * Shows one product fetched from the API by the id passed in the intent, and lets the user open
 * the edit form or delete the product after confirming. load() fetches the product, stores it in
 * produk and passes it to render() to fill the views. It runs in onCreate, on every onResume and
 * on swipe-to-refresh, so the screen reloads after returning from the edit form. Editing uses the
 * stored produk, while deleting uses idProduk.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityDetailProdukBinding
import id.jallanex.umkm.model.Produk
import id.jallanex.umkm.util.toRupiah
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class DetailProdukActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailProdukBinding
    /**
     * Becomes 0 when the intent has no "id_produk" extra, and every request sends this value.
     */
    private var idProduk = 0
    /**
     * Stays null until a load succeeds, so the edit button does nothing before then.
     */
    private var produk: Produk? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailProdukBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before any call below uses ApiClient.service.
        ApiClient.init(this)
        idProduk = intent.getIntExtra("id_produk", 0)

        supportActionBar?.apply {
            title = "Detail Produk"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.swipeRefresh.setOnRefreshListener { load() }
        binding.btnEdit.setOnClickListener {
            produk?.let {
                startActivity(
                    Intent(this, FormProdukActivity::class.java)
                        .putExtra("id_produk", it.id)
                        .putExtra("id_warung", it.idWarung)
                )
            }
        }
        binding.btnHapus.setOnClickListener { confirmHapus() }
        load()
    }

    override fun onResume() { super.onResume(); load() }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        // The spinner is cleared in finally, so it stops whether the request succeeds, fails or
        // throws.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailProduk(idProduk)
                // Success needs both an HTTP success status and ok == true in the body; otherwise
                // the body's message, possibly null, goes to toastGagal.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    produk = resp.body()!!.data
                    produk?.let { render(it) }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun render(p: Produk) {
        binding.tvNama.text = p.namaProduk
        binding.tvHargaJual.text = toRupiah(p.hargaJual)
        // A cost price of zero or below shows "-" instead of an amount.
        binding.tvHargaModal.text = if (p.hargaModal > 0) toRupiah(p.hargaModal) else "-"
        // Null and empty values both show "-".
        binding.tvKategori.text = p.kategori?.ifEmpty { "-" } ?: "-"
        binding.tvBarcode.text = p.barcode?.ifEmpty { "-" } ?: "-"
        // The unit falls back to "pcs" when it is null or empty, so stok 3 with no unit reads "3
        // pcs".
        val satuanLabel = p.satuan?.ifEmpty { "pcs" } ?: "pcs"
        binding.tvSatuan.text = satuanLabel
        binding.tvStok.text = "${p.stok} $satuanLabel"
        // Low stock is highlighted in red, otherwise green
        binding.tvStok.setTextColor(if (p.stok <= 5) 0xFFF87171.toInt() else 0xFF34D399.toInt())
        binding.tvWarung.text = p.namaWarung ?: "-"
    }

    private fun confirmHapus() {
        AlertDialog.Builder(this)
            .setTitle("Hapus Produk")
            .setMessage("Yakin ingin menghapus produk ini?")
            .setPositiveButton("Hapus") { _, _ ->
                lifecycleScope.launch {
                    try {
                        val resp = ApiClient.service.deleteProduk(idProduk)
                        // A successful delete closes the screen; on failure it stays open and
                        // toastGagal gets the server message plus "Gagal menghapus".
                        if (resp.isSuccessful && resp.body()?.ok == true) finish()
                        else toastGagal(resp.body()?.message, "Gagal menghapus")
                    } catch (e: Exception) { toastGagal(e) }
                }
            }
            .setNegativeButton("Batal", null)
            .show()
    }
}
