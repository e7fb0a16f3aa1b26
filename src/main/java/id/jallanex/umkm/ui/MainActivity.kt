/*
 * Dashboard for signed-in users that shows who is logged in, a bill summary for a chosen month,
 * and buttons into the other screens, some shown only for certain roles. The period is a yyyy-MM
 * string that starts at the current month. The arrows shift it, and loadRekap fetches the summary
 * on each shift, on resume and on pull-to-refresh. Screens opened from here receive the period or
 * the user's module as extras. Logout calls the server, clears the session and API client and
 * returns to login.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityMainBinding
import id.jallanex.umkm.model.UserInfo
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.formatMetode
import id.jallanex.umkm.util.toRupiah
import id.jallanex.umkm.util.toastGagal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var session: SessionManager
    private lateinit var user: UserInfo
    /**
     * Kept as text in yyyy-MM with Locale.ROOT so the digits stay ASCII on any device locale; this
     * exact string goes to the API and to the screens opened from here.
     */
    private var periode = SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        ApiClient.init(this)

        // Without a stored user the screen opens login and leaves onCreate early, so user stays
        // unset and none of the views below are wired.
        user = session.getUser() ?: run {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        binding.tvNamaUser.text = user.nama
        // Role and module labels are joined with a middle dot on one line.
        binding.tvRoleUser.text = "${user.displayRole} · ${user.modulLabel}"

        binding.tvPeriode.text = periode
        binding.btnPrevPeriode.setOnClickListener { shiftPeriode(-1) }
        binding.btnNextPeriode.setOnClickListener { shiftPeriode(+1) }

        // The meter button is only for PAM users, and the warga and warung buttons only for their
        // roles; the remaining buttons are always shown.
        binding.btnCatatMeter.visibility = if (user.isPam) View.VISIBLE else View.GONE
        binding.btnWarga.visibility = if (user.isWargaRole) View.VISIBLE else View.GONE
        binding.btnWarung.visibility = if (user.isWarungRole) View.VISIBLE else View.GONE

        binding.btnCatatMeter.setOnClickListener {
            startActivity(Intent(this, CatatMeterActivity::class.java).putExtra("periode", periode))
        }
        binding.btnLihatTagihan.setOnClickListener {
            startActivity(Intent(this, TagihanActivity::class.java)
                .putExtra("modul", user.modul)
                .putExtra("periode", periode))
        }
        binding.btnPelanggan.setOnClickListener {
            startActivity(Intent(this, PelangganActivity::class.java).putExtra("modul", user.modul))
        }
        binding.btnWarga.setOnClickListener {
            startActivity(Intent(this, WargaActivity::class.java))
        }
        binding.btnWarung.setOnClickListener {
            startActivity(Intent(this, WarungActivity::class.java))
        }
        binding.btnProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.btnLogout.setOnClickListener { confirmLogout() }
        binding.swipeRefresh.setOnRefreshListener { loadRekap() }
    }

    override fun onResume() {
        super.onResume()
        loadRekap()
    }

    private fun loadRekap() {
        // user is assigned only in onCreate; this guard keeps loadRekap from touching it when
        // onCreate left early for login.
        if (!::user.isInitialized) return
        binding.swipeRefresh.isRefreshing = true
        // A snapshot of the period at request time, used below to recognise replies for a month
        // that is no longer selected.
        val periodeDiminta = periode
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getRekap(periodeDiminta, user.modul)
                // If an arrow was tapped while the request ran, the reply belongs to the old month
                // and is dropped, so it cannot overwrite the newer month's figures; finally still
                // clears the spinner.
                if (periodeDiminta != periode) return@launch
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // Body and data are both asserted non-null once ok is true; a null data here
                    // throws, and the catch turns that into a toast.
                    val d = resp.body()!!.data!!
                    binding.tvJumlahTagihan.text = d.totalTagihan.toString()
                    binding.tvTotalTagihan.text = toRupiah(d.totalNominal)
                    binding.tvLunas.text = toRupiah(d.lunas)
                    binding.tvBelum.text = toRupiah(d.belum)
                    // One line per payment method, as method label, rupiah total and count in
                    // parentheses; an empty list shows a dash instead of a blank field.
                    binding.tvPerMetode.text = d.perMetode
                        .joinToString("\n") { "${it.metode.formatMetode()}: ${toRupiah(it.total)} (${it.n})" }
                        .ifEmpty { "—" }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) {
                toastGagal(e)
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun shiftPeriode(delta: Int) {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.ROOT)
        val cal = Calendar.getInstance()
        // Parsing yyyy-MM yields the first day of that month, so adding months never runs into day
        // overflow, and Calendar.add carries into the year: moving forward from December gives
        // January of the next year.
        cal.time = sdf.parse(periode) ?: cal.time
        cal.add(Calendar.MONTH, delta)
        periode = sdf.format(cal.time)
        binding.tvPeriode.text = periode
        loadRekap()
    }

    private fun confirmLogout() {
        AlertDialog.Builder(this)
            .setTitle("Logout")
            .setMessage("Yakin ingin keluar?")
            .setPositiveButton("Logout") { _, _ ->
                lifecycleScope.launch {
                    // Server logout errors are ignored so the local sign-out still happens, for
                    // example when offline.
                    try { ApiClient.service.logout() } catch (_: Exception) {}
                    // The server call is made first, then both the local session and the API
                    // client are reset before the login screen opens.
                    session.clear()
                    ApiClient.reset()
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    finish()
                }
            }
            .setNegativeButton("Batal", null)
            .show()
    }
}
