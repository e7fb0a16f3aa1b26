/*
 * Lists sales and supplier contacts for a warung, with search, refresh, add, edit and delete. The
 * warung id comes from the intent, or else from the signed-in user, and 0 means no warung filter.
 * load sends the trimmed search text and that filter to the API and gives the list to
 * SalesAdapter. Choosing an item opens a menu that leads to the form or to a delete confirmation,
 * and a successful delete reloads the list. onResume reloads too, so records saved in the form
 * appear on return.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.adapter.SalesAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivitySalesBinding
import id.jallanex.umkm.model.Sales
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.setupAdaptiveGrid
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class SalesActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySalesBinding
    private lateinit var session: SessionManager
    private var idWarung = 0

    /**
     * Created with the activity; the lambda receives a Sales item and opens the Edit/Hapus menu
     * for it.
     */
    private val adapter = SalesAdapter { s -> pilihAksi(s) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // The intent extra wins; without it the user's warung id is used, and 0 when neither
        // exists.
        idWarung = intent.getIntExtra("id_warung", session.getUser()?.idWarung ?: 0)

        supportActionBar?.apply { title = "Sales / Supplier"; setDisplayHomeAsUpEnabled(true) }

        binding.rvSales.setupAdaptiveGrid(this, minItemDp = 250)
        binding.rvSales.adapter = adapter

        binding.btnCari.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }
        binding.fabTambah.setOnClickListener {
            // A new record is created for the current warung id, which may be 0.
            startActivity(Intent(this, FormSalesActivity::class.java).putExtra("id_warung", idWarung))
        }
    }

    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        // Blank or whitespace-only input becomes null, so no empty search string is passed.
        val cari = binding.etCari.text.toString().trim().ifEmpty { null }
        // A non-positive id becomes null so the API is called without a warung filter.
        val idW = if (idWarung > 0) idWarung else null
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getSales(idW, cari)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // Null data is treated as an empty list: the adapter gets no items and the
                    // empty label is shown.
                    val items = resp.body()!!.data ?: emptyList()
                    adapter.setData(items)
                    binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun pilihAksi(s: Sales) {
        AlertDialog.Builder(this)
            .setTitle(s.nama)
            .setItems(arrayOf("Edit", "Hapus")) { _, which ->
                if (which == 0) {
                    // Index 0 is Edit and any other index Hapus. The form gets the record's own
                    // warung id when it is positive, otherwise this screen's id.
                    startActivity(Intent(this, FormSalesActivity::class.java)
                        .putExtra("id_sales", s.id)
                        .putExtra("id_warung", if (s.idWarung > 0) s.idWarung else idWarung))
                } else confirmHapus(s)
            }
            .show()
    }

    private fun confirmHapus(s: Sales) {
        AlertDialog.Builder(this)
            .setTitle("Hapus Sales")
            .setMessage("Yakin ingin menghapus ${s.nama}?")
            .setPositiveButton("Hapus") { _, _ ->
                lifecycleScope.launch {
                    try {
                        val resp = ApiClient.service.deleteSales(s.id)
                        if (resp.isSuccessful && resp.body()?.ok == true) {
                            Toast.makeText(this@SalesActivity, "Sales dihapus", Toast.LENGTH_SHORT).show()
                            // Reloads from the server so the list reflects the deletion and the
                            // empty label is updated.
                            load()
                        } else {
                            Toast.makeText(this@SalesActivity, resp.body()?.message ?: "Gagal menghapus", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Unlike load, delete failures are reported with plain toasts that show
                        // the exception message directly.
                        Toast.makeText(this@SalesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("Batal", null)
            .show()
    }
}
