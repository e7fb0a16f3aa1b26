/*
 * Shows a searchable grid of products with pull-to-refresh. The grid is limited to one stall when
 * an id_warung extra is given. The same stall id is passed to the add form.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.ProdukAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityProdukBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class ProdukActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProdukBinding
    private lateinit var session: SessionManager
    /**
     * A value of 0 means no stall was passed, and it is the default from getIntExtra.
     */
    private var idWarung = 0

    private val adapter = ProdukAdapter { p ->
        startActivity(Intent(this, DetailProdukActivity::class.java).putExtra("id_produk", p.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProdukBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        idWarung = intent.getIntExtra("id_warung", 0)

        supportActionBar?.apply { title = "Produk"; setDisplayHomeAsUpEnabled(true) }

        binding.rvProduk.setupAdaptiveGrid(this, minItemDp = 180)
        binding.rvProduk.adapter = adapter

        binding.btnCari.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }

        // The add button is made visible here each time the screen is created.
        binding.fabTambah.visibility = View.VISIBLE

        binding.fabTambah.setOnClickListener {
            startActivity(Intent(this, FormProdukActivity::class.java)
                .putExtra("id_warung", idWarung))
        }
        load()
    }

    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        val cari = binding.etCari.text.toString().trim().ifEmpty { null }
        // A stall id of 0 or below is sent as null, so the request covers products from all
        // stalls. For example, 5 filters to stall 5, while 0 applies no stall filter.
        val idW  = if (idWarung > 0) idWarung else null
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getProduk(idW, cari)
                // If the HTTP call fails or ok is not true, a toast shows the body's message
                // instead.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val items = resp.body()!!.data ?: emptyList()
                    // Null data is treated as an empty list, so the empty label is shown.
                    adapter.setData(items)
                    binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }
}
