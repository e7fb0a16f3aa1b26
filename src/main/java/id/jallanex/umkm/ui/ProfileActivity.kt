/*
 * Shows the signed-in user's profile and lets them edit their name or change their password. On
 * creation the screen loads the profile, and pull-to-refresh repeats that load. Both edits call
 * the same profile-update endpoint: one sends only the name, the other only the three password
 * fields. Each request runs in the lifecycle scope, and its button and progress pair are reset in
 * a finally block after success, error or exception.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityProfileBinding
import id.jallanex.umkm.model.ProfileUpdateRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // ApiClient is initialised before the load() call below first uses ApiClient.service.
        ApiClient.init(this)

        supportActionBar?.apply {
            title = "Profil Saya"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnSimpanNama.setOnClickListener { doSimpanNama() }
        binding.btnGantiPassword.setOnClickListener { doGantiPassword() }
        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        // The spinner is set by hand because the first load does not come from a swipe; the
        // finally block clears it on every outcome.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getProfile()
                // Success needs both an HTTP 2xx and ok == true in the body. Otherwise the failure
                // toast gets the body's message, which may be null.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val u = resp.body()!!.data!!
                    binding.tvUsername.text = u.username
                    binding.tvRole.text     = u.displayRole
                    binding.etNama.setText(u.nama)
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun doSimpanNama() {
        val nama = binding.etNama.text.toString().trim()
        if (nama.isEmpty()) { toast("Nama tidak boleh kosong"); return }
        setLoadingNama(true)
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.updateProfile(ProfileUpdateRequest(nama = nama))
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // Sync session
                    session.getUser()?.copy(nama = nama)?.let { session.setUser(it) }
                    toast("Nama berhasil diperbarui")
                } else toast(resp.body()?.message ?: "Gagal")
            } catch (e: Exception) { toast("Error: ${e.message}") }
            finally { setLoadingNama(false) }
        }
    }

    private fun doGantiPassword() {
        val lama    = binding.etPasswordLama.text.toString()
        val baru    = binding.etPasswordBaru.text.toString()
        val konfirm = binding.etPasswordKonfirm.text.toString()

        // Validasi client-side
        if (lama.isEmpty() || baru.isEmpty() || konfirm.isEmpty()) {
            toast("Semua field password wajib diisi"); return
        }
        // Checks run in order. For example, with all fields filled, "abcde" against "abcdf"
        // reports the length rule, not the mismatch.
        if (baru.length < 6) { toast("Password baru minimal 6 karakter"); return }
        if (baru != konfirm) { toast("Konfirmasi password tidak cocok"); return }

        setLoadingPw(true)
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.updateProfile(
                    ProfileUpdateRequest(passwordLama = lama, passwordBaru = baru, passwordKonfirmasi = konfirm)
                )
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    toast("Password berhasil diubah")
                    // Fields are cleared only on success, so a failed attempt keeps the input for
                    // correction.
                    binding.etPasswordLama.text?.clear()
                    binding.etPasswordBaru.text?.clear()
                    binding.etPasswordKonfirm.text?.clear()
                } else toast(resp.body()?.message ?: "Gagal")
            } catch (e: Exception) { toast("Error: ${e.message}") }
            finally { setLoadingPw(false) }
        }
    }

    /**
     * Disabling the button while a request runs stops a second tap from launching a duplicate
     * update.
     */
    private fun setLoadingNama(v: Boolean) {
        binding.btnSimpanNama.isEnabled = !v
        binding.progressNama.visibility = if (v) View.VISIBLE else View.GONE
    }
    private fun setLoadingPw(v: Boolean) {
        binding.btnGantiPassword.isEnabled = !v
        binding.progressPw.visibility = if (v) View.VISIBLE else View.GONE
    }
    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
