/*
 * Form screen for adding or editing one sales contact of a warung. onCreate reads the ids from the
 * intent, and a positive idSales puts the screen in edit mode: loadDetail prefills the fields and
 * doSimpan calls update instead of create. Both network calls run in lifecycleScope, and
 * setLoading locks the save button while a save is running.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormSalesBinding
import id.jallanex.umkm.model.SalesRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class FormSalesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormSalesBinding
    private lateinit var session: SessionManager

    /**
     * 0 means a new entry; any positive value is the id being edited.
     */
    private var idSales = 0
    private var idWarung = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        ApiClient.init(this)

        idSales  = intent.getIntExtra("id_sales", 0)
        // Without an id_warung extra this uses the logged-in user's warung, or 0 when there is no
        // user.
        idWarung = intent.getIntExtra("id_warung", session.getUser()?.idWarung ?: 0)

        supportActionBar?.apply {
            title = if (idSales > 0) "Edit Sales" else "Tambah Sales"
            setDisplayHomeAsUpEnabled(true)
        }

        if (idSales > 0) loadDetail()
        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                // Ambil dari list sales via API
                val resp = ApiClient.service.getSales(idWarung)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // Detail comes from the warung's full sales list, searched locally by id; a
                    // null list or missing id shows a toast and leaves the fields empty.
                    val s = resp.body()!!.data?.find { it.id == idSales } ?: return@launch toastGagal("Sales tidak ditemukan")
                    binding.etNama.setText(s.nama)
                    // Null optional fields are shown as empty text.
                    binding.etPerusahaan.setText(s.perusahaan ?: "")
                    binding.etNoHp.setText(s.no_hp ?: "")
                    binding.etCatatan.setText(s.catatan ?: "")
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    private fun doSimpan() {
        val nama = binding.etNama.text.toString().trim()
        // Only nama is required; a blank or whitespace-only value stops here before any request.
        if (nama.isEmpty()) { Toast.makeText(this, "Nama sales wajib diisi", Toast.LENGTH_SHORT).show(); return }

        // Empty optional fields are sent as empty strings, not null.
        val request = SalesRequest(
            idSales   = idSales,
            idWarung  = idWarung,
            nama      = nama,
            perusahaan = binding.etPerusahaan.text.toString().trim(),
            no_hp     = binding.etNoHp.text.toString().trim(),
            catatan   = binding.etCatatan.text.toString().trim()
        )

        // The button is disabled before the request starts, so repeated taps cannot send a second
        // save; finally re-enables it after success, failure or an exception.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = if (idSales > 0)
                    ApiClient.service.updateSales(request)
                else
                    ApiClient.service.createSales(request)

                val body = resp.body()
                if (resp.isSuccessful && body?.ok == true) {
                    Toast.makeText(this@FormSalesActivity,
                        if (idSales > 0) "Sales diperbarui" else "Sales ditambahkan",
                        Toast.LENGTH_SHORT).show()
                    // The form closes only on success, so on failure the input stays for a retry.
                    finish()
                } else {
                    Toast.makeText(this@FormSalesActivity, body?.message ?: "Gagal", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FormSalesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled    = !v
        binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
    }
}
