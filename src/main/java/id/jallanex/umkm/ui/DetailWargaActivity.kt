/*
 * Shows one resident record fetched from the API. onCreate takes the resident id from the intent
 * and wires the edit button and pull-to-refresh. onResume calls load each time the screen becomes
 * visible, so edits made in the form show on return. load fetches the record in lifecycleScope and
 * passes it to render, which puts "-" in place of missing or blank values.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityDetailWargaBinding
import id.jallanex.umkm.model.Warga
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class DetailWargaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailWargaBinding
    private lateinit var session: SessionManager
    private var idWarga = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailWargaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // 0 when no id_warga was passed; that value is still sent to the API.
        idWarga = intent.getIntExtra("id_warga", 0)

        supportActionBar?.apply {
            title = "Detail Warga"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnEdit.setOnClickListener {
            // The form gets the same id so it opens this record; the reload in onResume picks up
            // the saved changes.
            startActivity(Intent(this, FormWargaActivity::class.java).putExtra("id_warga", idWarga))
        }
        binding.swipeRefresh.setOnRefreshListener { load() }
    }

    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        // The spinner is shown for every load and cleared in finally whatever the outcome.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailWarga(idWarga)
                // Requires an HTTP success status and ok true; a success with null data leaves the
                // fields unchanged and shows no error.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    resp.body()!!.data?.let { render(it) }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun render(w: Warga) {
        binding.tvNama.text = w.nama ?: "-"
        binding.tvNik.text = w.nik?.ifEmpty { null } ?: "-"
        binding.tvNoHp.text = w.no_hp?.ifEmpty { null } ?: "-"
        // Trimming first means an address of only spaces shows as "-".
        binding.tvAlamat.text = w.alamat?.trim()?.ifEmpty { null } ?: "-"
        // alamatLengkap is used without a null check; an empty value shows "-".
        binding.tvWilayah.text = w.alamatLengkap.ifEmpty { "-" }
    }
}
