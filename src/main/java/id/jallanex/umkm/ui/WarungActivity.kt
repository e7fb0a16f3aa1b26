/*
 * Lists warung in a searchable, pull-to-refresh grid. A logged-in user with role "warung" is the
 * exception: they are sent straight to their own warung's detail, and this screen closes. For
 * everyone else, load() is the single fetch path and feeds getWarung results into the adapter. It
 * is called from onCreate, onResume, the search button and swipe-to-refresh. Only isAdmProv users
 * see the add button.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.WarungAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityWarungBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import kotlinx.coroutines.launch

class WarungActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWarungBinding
    private lateinit var session: SessionManager
    /**
     * Passes the tapped item's id as the "id_warung" extra.
     */
    private val adapter = WarungAdapter { w ->
        // Tap warung → detail
        startActivity(Intent(this, DetailWarungActivity::class.java)
            .putExtra("id_warung", w.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWarungBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        supportActionBar?.apply {
            title = "Data Warung"
            setDisplayHomeAsUpEnabled(true)
        }

        // Auto-navigate role warung to their warung detail
        val u = session.getUser()
        // Both checks must pass to redirect. A null user, any other role, or a "warung" user with
        // idWarung 0 stays on the list.
        if (u?.role == "warung" && u.idWarung > 0) {
            startActivity(Intent(this, DetailWarungActivity::class.java)
                .putExtra("id_warung", u.idWarung))
            // Returning here stops the grid, listeners and first load from being set up for an
            // activity that is already finishing. On Android, finishing inside onCreate also skips
            // onResume.
            finish(); return
        }

        // Columns are at least 180dp wide.
        setupAdaptiveGrid(binding.rvWarung, this, minColumnDp = 180)
        binding.rvWarung.adapter = adapter

        binding.btnCari.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }

        // A null user counts as not isAdmProv, so the button stays hidden and gets no click
        // listener.
        if (u?.isAdmProv == true) {
            binding.fabTambah.isVisible = true
            binding.fabTambah.setOnClickListener {
                startActivity(Intent(this, FormWarungActivity::class.java))
            }
        } else {
            binding.fabTambah.isVisible = false
        }

        load()
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        // Blank input becomes null, so getWarung is called with no filter.
        val cari = binding.etCari.text.toString().trim().takeIf { it.isNotEmpty() }
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getWarung(cari)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val items = resp.body()!!.data ?: emptyList()
                    adapter.submitList(items)
                    // Null data counts as empty. A failed or not-ok response, or a thrown error,
                    // leaves the list and label as they were, and finally still stops the spinner.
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
