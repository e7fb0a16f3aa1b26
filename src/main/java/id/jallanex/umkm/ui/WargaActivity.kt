/*
 * Shows a searchable, pull-to-refresh grid of warga from the API. A tap on an item opens its
 * detail, and the add button opens the form screen. The search button, swipe-to-refresh, onCreate
 * and onResume all fetch through load(). load() reads the search box, calls getWarga and passes
 * the result to the adapter.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.WargaAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityWargaBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import kotlinx.coroutines.launch

class WargaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWargaBinding
    private lateinit var session: SessionManager
    /**
     * The tap callback passes the tapped item's id as the "id_warga" extra. It runs only on user
     * taps, after onCreate has finished.
     */
    private val adapter = WargaAdapter { w ->
        startActivity(Intent(this, DetailWargaActivity::class.java)
            .putExtra("id_warga", w.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWargaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        // This has to run before load(), which reads ApiClient.service.
        ApiClient.init(this)

        supportActionBar?.apply {
            title = "Data Warga"
            setDisplayHomeAsUpEnabled(true)
        }

        // Adaptive grid, columns at least 250dp wide
        setupAdaptiveGrid(binding.rvWarga, this, minColumnDp = 250)
        binding.rvWarga.adapter = adapter

        binding.btnCari.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }

        binding.fabTambah.setOnClickListener {
            startActivity(Intent(this, FormWargaActivity::class.java))
        }

        // onResume also calls load() right after this, so a first launch sends two requests.
        // onResume on its own refreshes the list when the user comes back from the form or detail
        // screen.
        load()
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        // A blank query such as "  " becomes null, so getWarga is called with no filter.
        val cari = binding.etCari.text.toString().trim().takeIf { it.isNotEmpty() }
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getWarga(cari)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // Null data counts as an empty list and shows tvEmpty. A failed or not-ok
                    // response leaves both the list and the label unchanged.
                    val items = resp.body()!!.data ?: emptyList()
                    adapter.submitList(items)
                    binding.tvEmpty.isVisible = items.isEmpty()
                }
            } catch (_: Exception) {
                // request errors are ignored; the list stays as it was
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
