/*
 * Shows a searchable grid of customers for one module, with pull-to-refresh. The module is fixed
 * in onCreate. It then sets the title, the form that the add button opens, the list request, and
 * the extra sent to the detail screen.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.PelangganAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityPelangganBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class PelangganActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPelangganBinding
    private lateinit var session: SessionManager
    private var modul = "internet"

    /**
     * The lambda reads modul when an item is tapped, so it uses the value set in onCreate.
     */
    private val adapter = PelangganAdapter { p ->
        startActivity(Intent(this, DetailPelangganActivity::class.java)
            .putExtra("id_pelanggan", p.id)
            .putExtra("modul", modul))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPelangganBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // The module comes from the intent extra, then the logged-in user's module, then
        // "internet". For example, with no extra and a user whose module is "pam", the result is
        // "pam".
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"
        supportActionBar?.apply {
            title = if (modul == "pam") "Pelanggan PAM" else "Pelanggan Internet"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.rvPelanggan.setupAdaptiveGrid(this, minItemDp = 180)
        binding.rvPelanggan.adapter = adapter

        binding.btnCari.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }

        binding.fabTambah.setOnClickListener {
            // The PAM form starts without a modul extra. Any other module opens the general form
            // and passes its module along.
            if (modul == "pam")
                startActivity(Intent(this, FormPelangganPamActivity::class.java))
            else
                startActivity(Intent(this, FormPelangganActivity::class.java)
                    .putExtra("modul", modul))
        }
        load()
    }

    /**
     * onResume runs after onCreate and after each return to this screen, so the list is fetched
     * again each time.
     */
    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        // A blank search becomes null, so the request is sent without a filter.
        val cari = binding.etCari.text.toString().trim().ifEmpty { null }
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getPelangganList(modul, cari)
                // The request counts as a success only if the HTTP call succeeds and the body has
                // ok == true. Otherwise the server message is shown, and it may be null.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val items = resp.body()!!.data ?: emptyList()
                    adapter.submitList(items.toList())
                    binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }
}
