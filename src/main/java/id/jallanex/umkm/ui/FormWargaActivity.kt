/*
 * One form serves both adding and editing a resident record. An "id_warga" extra above zero
 * switches it to edit mode, which loads the existing record into the fields and later sends an
 * update instead of a create. Saving requires a name, builds a request from the trimmed fields and
 * sends it in the lifecycle scope while the button is locked. Success closes the screen; any
 * failure stays on it with a toast.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormWargaBinding
import id.jallanex.umkm.model.WargaRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class FormWargaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFormWargaBinding
    private lateinit var session: SessionManager
    /**
     * A value of 0 means a new record and any positive value means editing; onCreate sets it
     * before loadDetail or doSimpan read it.
     */
    private var idWarga = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormWargaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        // ApiClient is initialised here so that ApiClient.service is ready before loadDetail calls
        // it.
        ApiClient.init(this)
        idWarga = intent.getIntExtra("id_warga", 0)
        supportActionBar?.apply {
            title = if (idWarga > 0) "Edit Warga" else "Tambah Warga"
            setDisplayHomeAsUpEnabled(true)
        }
        if (idWarga > 0) loadDetail()
        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailWarga(idWarga)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // The assertions assume an ok body always carries data; a null throws, and the
                    // catch below shows that error as a toast.
                    val w = resp.body()!!.data!!
                    // Null server fields become empty text, not the word "null".
                    binding.etNik.setText(w.nik ?: "")
                    binding.etNama.setText(w.nama ?: "")
                    binding.etAlamat.setText(w.alamat ?: "")
                    binding.etNoHp.setText(w.no_hp ?: "")
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    private fun doSimpan() {
        val nama = binding.etNama.text.toString().trim()
        // Only the name is checked, so NIK, address and phone may be sent as empty strings.
        if (nama.isEmpty()) { Toast.makeText(this, "Nama wajib diisi", Toast.LENGTH_SHORT).show(); return }
        val req = WargaRequest(
            idWarga = idWarga,
            nik = binding.etNik.text.toString().trim(),
            nama = nama,
            alamat = binding.etAlamat.text.toString().trim(),
            no_hp = binding.etNoHp.text.toString().trim()
        )
        // The button stays disabled until the finally block runs, which blocks repeated taps from
        // sending duplicate creates.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = if (idWarga > 0) ApiClient.service.updateWarga(req)
                           else ApiClient.service.createWarga(req)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    Toast.makeText(this@FormWargaActivity, if(idWarga>0)"Warga diperbarui" else "Warga ditambahkan", Toast.LENGTH_SHORT).show()
                    // The screen closes only on success, so on failure the typed input stays for a
                    // retry.
                    finish()
                } else Toast.makeText(this@FormWargaActivity, resp.body()?.message ?: "Gagal", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this@FormWargaActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled = !v
        binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
    }
}
