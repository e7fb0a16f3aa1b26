/*
 * Shows a store's transaction history as a list and fetches it from the server on start, on
 * pull-to-refresh, on filter and on reset. Each load reads the optional date field and sends it as
 * a filter. The returned items then replace the list, and the empty message is shown or hidden to
 * match.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import id.jallanex.umkm.adapter.KasirHistoryAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityKasirHistoryBinding
import id.jallanex.umkm.util.SessionManager
import kotlinx.coroutines.launch

class KasirHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKasirHistoryBinding
    /**
     * Stays 0 until onCreate sets it from the intent or the session.
     */
    private var idWarung = 0
    private lateinit var session: SessionManager
    private val adapter = KasirHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKasirHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        ApiClient.init(this)

        // The "id_warung" extra is used when present. Otherwise the session user's store id is
        // used, or 0 if there is no stored user.
        idWarung = intent.getIntExtra("id_warung", session.getUser()?.idWarung ?: 0)

        supportActionBar?.apply {
            title = "Riwayat Transaksi"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { load() }
        binding.btnFilter.setOnClickListener { load() }
        binding.btnReset.setOnClickListener {
            // Clearing the date field makes the following load send no date filter.
            binding.etTgl.setText("")
            load()
        }

        load()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        // Blank or whitespace-only input becomes null, so for example "  " requests the history
        // without a date.
        val tgl = binding.etTgl.text.toString().trim().ifEmpty { null }

        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getKasirList(idWarung, tgl = tgl)
                // On a non-ok or failed response, the adapter and the view visibility keep their
                // previous state.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // A successful response with no data gives an empty list, which shows the
                    // empty message.
                    val items = resp.body()!!.data?.items ?: emptyList()
                    adapter.setData(items)
                    // Exactly one of the empty message and the list is visible, depending on
                    // whether items is empty.
                    binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvHistory.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                }
            } catch (e: Exception) {
                // errors are ignored; the list keeps its previous content
            } finally {
                // Stops the refresh spinner after success, failure or an exception.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
