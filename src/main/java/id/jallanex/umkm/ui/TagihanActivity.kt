/*
 * Shows a paged, filterable list of bills for one module (internet or PAM) and one period, and
 * opens a detail screen when a bill is tapped. onCreate resolves the module and period, then wires
 * the status chips, search button, swipe refresh and load-more button, all of which call
 * loadTagihan. loadTagihan either restarts from page 1 or appends the next page to currentList.
 * The swipe-refresh indicator also serves as the in-flight flag that blocks overlapping load-more
 * requests.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.TagihanAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityTagihanBinding
import id.jallanex.umkm.model.Tagihan
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import id.jallanex.umkm.util.toastGagal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Daftar tagihan — Internet atau PAM.
 * Modul bisa dipilih lewat parameter intent.
 */
class TagihanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTagihanBinding
    private lateinit var session: SessionManager
    private var modul = "internet"
    /**
     * The tap handler reads modul when the click happens, so it uses the value resolved in
     * onCreate.
     */
    private val adapter = TagihanAdapter { tagihan ->
        startActivity(Intent(this, DetailTagihanActivity::class.java)
            .putExtra("id_tagihan", tagihan.id)
            .putExtra("modul", modul))
    }

    private var periode = ""
    private var filterStatus = ""
    private var page = 1
    private val currentList = mutableListOf<Tagihan>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagihanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // Modul dari intent atau dari data user
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"
        // Falls back to the current month formatted as year-month, using Locale.ROOT so the digits
        // do not depend on the device locale.
        periode = intent.getStringExtra("periode")
            ?: SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date())

        val label = if (modul == "pam") "Tagihan PAM" else "Tagihan Internet"
        supportActionBar?.apply {
            title = "$label $periode"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.rvTagihan.setupAdaptiveGrid(this, 200)
        binding.rvTagihan.adapter = adapter

        binding.chipSemua.setOnClickListener { filterStatus = ""; loadTagihan(true) }
        binding.chipBelum.setOnClickListener { filterStatus = "belum"; loadTagihan(true) }
        binding.chipLunas.setOnClickListener { filterStatus = "lunas"; loadTagihan(true) }
        binding.btnCari.setOnClickListener { loadTagihan(true) }
        binding.swipeRefresh.setOnRefreshListener { loadTagihan(true) }
        binding.btnLoadMore.setOnClickListener { loadTagihan(false) }
    }

    /**
     * Reloads from page 1 on every resume, including the first one after onCreate, so returning
     * from the detail screen refreshes the list.
     */
    override fun onResume() { super.onResume(); loadTagihan(reset = true) }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun loadTagihan(reset: Boolean) {
        // Only load-more is skipped while a request runs; resets are never blocked.
        if (!reset && binding.swipeRefresh.isRefreshing) return
        if (reset) { page = 1; currentList.clear(); adapter.submitList(null) }
        binding.swipeRefresh.isRefreshing = true

        val cari = binding.etCari.text.toString().trim().ifEmpty { null }

        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getTagihan(modul, periode, filterStatus.ifEmpty { null }, cari, page)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val d = resp.body()!!.data!!
                    // The list is cleared again so that items appended by an overlapping earlier
                    // request are dropped.
                    if (reset) currentList.clear()
                    currentList.addAll(d.items)
                    // A copy is submitted so the adapter never holds the list that later pages
                    // mutate.
                    adapter.submitList(currentList.toList())
                    binding.tvEmpty.visibility = if (currentList.isEmpty()) View.VISIBLE else View.GONE
                    // With pages = 3, loading page 3 hides the button and leaves page at 3.
                    binding.btnLoadMore.visibility = if (page < d.pages) View.VISIBLE else View.GONE
                    if (page < d.pages) page++
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) {
                toastGagal(e)
            } finally {
                // Clearing the indicator here also releases the load-more guard, whether the
                // request succeeded or failed.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
