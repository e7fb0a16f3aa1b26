/*
 * Activity that is both the create and edit form for a warung record. A positive "id_warung"
 * intent extra switches it to edit mode: it sets the title, fetches the existing record to fill
 * the fields, and sends saves to the update call instead of create. Saving checks the name, builds
 * a WarungRequest from trimmed field text and runs the request in lifecycleScope with the button
 * disabled. On success it closes the screen; otherwise it shows the server message or the
 * exception. ApiClient.init runs before any call that uses ApiClient.service.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormWarungBinding
import id.jallanex.umkm.model.WarungRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class FormWarungActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormWarungBinding
    /**
     * Zero means a new record; a positive value taken from the intent selects edit mode for the
     * title, the detail load and the save call.
     */
    private var idWarung = 0
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormWarungBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        idWarung = intent.getIntExtra("id_warung", 0)
        supportActionBar?.apply {
            title = if (idWarung > 0) "Edit Warung" else "Tambah Warung"
            setDisplayHomeAsUpEnabled(true)
        }

        // The spinner index is the position in this list, so loadDetail must use the same order to
        // preselect a status.
        val statusItems = listOf("aktif", "tutup", "nonaktif")
        binding.spinnerStatus.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, statusItems)

        if (idWarung > 0) loadDetail()

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailWarung(idWarung)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val w = resp.body()!!.data!!
                    binding.etNamaWarung.setText(w.namaWarung)
                    binding.etPemilik.setText(w.pemilik ?: "")
                    binding.etNoHp.setText(w.no_hp ?: "")
                    binding.etAlamat.setText(w.alamat ?: "")
                    binding.etKategori.setText(w.kategori ?: "")
                    // A null or unknown status makes indexOf return -1, which is raised to 0 so
                    // "aktif" is selected; "tutup" gives index 1.
                    val statusIdx = listOf("aktif","tutup","nonaktif").indexOf(w.status).coerceAtLeast(0)
                    binding.spinnerStatus.setSelection(statusIdx)
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    private fun doSimpan() {
        val nama = binding.etNamaWarung.text.toString().trim()
        // Only the name is required; the other fields may go out as empty strings.
        if (nama.isEmpty()) { Toast.makeText(this, "Nama warung wajib diisi", Toast.LENGTH_SHORT).show(); return }

        // An empty kategori becomes "umum", and idWarung goes out as 0 when creating.
        val req = WarungRequest(
            idWarung   = idWarung,
            namaWarung = nama,
            pemilik    = binding.etPemilik.text.toString().trim(),
            no_hp      = binding.etNoHp.text.toString().trim(),
            alamat     = binding.etAlamat.text.toString().trim(),
            kategori   = binding.etKategori.text.toString().trim().ifEmpty { "umum" },
            status     = binding.spinnerStatus.selectedItem.toString()
        )

        // The finally block re-enables the button whether the call succeeds, returns an error or
        // throws.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = if (idWarung > 0) ApiClient.service.updateWarung(req)
                           else ApiClient.service.createWarung(req)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    Toast.makeText(this@FormWarungActivity,
                        if (idWarung > 0) "Warung diperbarui" else "Warung ditambahkan",
                        Toast.LENGTH_SHORT).show()
                    // The activity closes only on success, so after a failure the entered values
                    // stay on screen for another try.
                    finish()
                } else {
                    val msg = resp.body()?.message ?: "Gagal"
                    Toast.makeText(this@FormWarungActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FormWarungActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled = !v
        binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
    }
}
