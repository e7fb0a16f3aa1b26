/*
 * Shows a dashboard for the signed-in user's warung: the user's name and role, the warung name,
 * and a sales recap for a chosen year-month period. onCreate wires buttons that open other screens
 * with the user's warung id, fetches the name, and loads the recap. onResume and swipe-refresh
 * reload the recap, and the period arrows shift the month first. The mutable periode field is
 * shared by shiftPeriode and loadRekap, and a response for a period that is no longer selected is
 * dropped. Logout asks first, then calls the server, clears the session and returns to login.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityWarungMainBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toRupiah
import id.jallanex.umkm.util.toastGagal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class WarungMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWarungMainBinding
    private lateinit var session: SessionManager
    /**
     * Starts as the current month. Locale.ROOT keeps the digits plain, so shiftPeriode can parse
     * it back and the server gets a stable format.
     */
    private var periode = SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWarungMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // Must run before any ApiClient.service call made by loadWarungNama or loadRekap.
        ApiClient.init(this)

        val user = session.getUser()
        binding.tvNamaUser.text = "${user?.nama ?: "-"} · ${user?.displayRole ?: ""}"

        binding.tvPeriode.text = periode
        binding.btnPrevPeriode.setOnClickListener { shiftPeriode(-1) }
        binding.btnNextPeriode.setOnClickListener { shiftPeriode(+1) }

        // Falls back to 0 with no user. The buttons still pass 0 as the extra, while the name
        // lookup and loadRekap skip any value of 0 or below.
        val idWarung = user?.idWarung ?: 0

        binding.btnKasir.setOnClickListener {
            startActivity(Intent(this, KasirActivity::class.java).putExtra("id_warung", idWarung))
        }
        binding.btnRiwayat.setOnClickListener {
            startActivity(Intent(this, KasirHistoryActivity::class.java).putExtra("id_warung", idWarung))
        }
        binding.btnProduk.setOnClickListener {
            startActivity(Intent(this, ProdukActivity::class.java).putExtra("id_warung", idWarung))
        }
        binding.btnSales.setOnClickListener {
            startActivity(Intent(this, SalesActivity::class.java).putExtra("id_warung", idWarung))
        }
        binding.btnProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.btnLogout.setOnClickListener { confirmLogout() }
        // The indicator is switched off first. loadRekap turns it back on only when a user with a
        // positive warung id exists, so otherwise it does not stay spinning.
        binding.swipeRefresh.setOnRefreshListener { binding.swipeRefresh.isRefreshing = false; loadRekap() }

        if (idWarung > 0) {
            lifecycleScope.launch {
                loadWarungNama(idWarung, this@WarungMainActivity)
            }
        } else {
            binding.tvNamaWarung.text = "Warung"
        }

        // onResume follows onCreate, so on first launch the recap is requested twice.
        loadRekap()
    }

    override fun onResume() {
        super.onResume()
        loadRekap()
    }

    private suspend fun loadWarungNama(idWarung: Int, activity: WarungMainActivity) {
        // A thrown error, a null body or a body whose ok is false all fall back to "Warung".
        activity.binding.tvNamaWarung.text = try {
            ApiClient.service.getDetailWarung(idWarung).body()?.takeIf { it.ok }?.data?.namaWarung ?: "Warung"
        } catch (e: Exception) { "Warung" }
    }

    private fun loadRekap() {
        val user = session.getUser() ?: return
        val idWarung = user.idWarung
        if (idWarung <= 0) return

        binding.swipeRefresh.isRefreshing = true
        // This captures the period that the request is made for, so the check after the call can
        // compare it with the current selection.
        val periodeDiminta = periode
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getRekapWarung(idWarung, periodeDiminta)
                // If the user changed the month while this request was pending, the older result
                // is discarded. The finally block still clears the spinner.
                if (periodeDiminta != periode) return@launch
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // This assumes that ok implies non-null data. A null data here throws, and the
                    // catch below shows it as a toast.
                    val d = resp.body()!!.data!!
                    binding.tvOmzetBulan.text = toRupiah(d.bulan.omzet)
                    binding.tvTransaksiBulan.text = "${d.bulan.totalTransaksi} transaksi"
                    binding.tvOmzetHari.text = toRupiah(d.hariIni.omzet)
                    binding.tvTransaksiHari.text = "${d.hariIni.totalTransaksi} transaksi"
                    binding.tvTotalProduk.text = d.produk.total.toString()
                    binding.tvStokRendah.text = d.produk.stokRendah.toString()

                    // Compact payment summary
                    val tunai = d.bulan.tunai
                    val tf = d.bulan.transfer
                    val qris = d.bulan.qris
                    val parts = mutableListOf<String>()
                    // Only positive amounts are listed. For example, if only tunai is above zero,
                    // the output is "T=" plus its Rupiah text. If all three are zero, a dash is
                    // shown.
                    if (tunai > 0) parts.add("T=${toRupiah(tunai)}")
                    if (tf > 0) parts.add("Tf=${toRupiah(tf)}")
                    if (qris > 0) parts.add("Q=${toRupiah(qris)}")
                    binding.tvMetode.text = parts.joinToString(" · ").ifEmpty { "—" }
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
        // If parsing fails, the current time is used. Calendar handles year rollover, so January
        // with a delta of -1 becomes December of the previous year.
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
                    // A failed server logout is ignored, so the local session is cleared either
                    // way.
                    try { ApiClient.service.logout() } catch (_: Exception) {}
                    session.clear()
                    ApiClient.reset()
                    startActivity(Intent(this@WarungMainActivity, LoginActivity::class.java))
                    // Finishing removes the dashboard, so Back from login does not return to it.
                    finish()
                }
            }
            .setNegativeButton("Batal", null)
            .show()
    }
}
