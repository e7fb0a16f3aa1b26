/*
 * Shows one bill with its customer, amounts and payment history, fetched from the API for a module
 * that defaults to "internet", where "pam" changes the labels. onCreate reads the bill id and
 * module, wires the pay button and swipe-refresh, then calls load. load fills the views and stores
 * the remaining amount in the pay button's tag. A pay click reads that tag and opens BayarActivity
 * through bayarLauncher, and a RESULT_OK result calls load again.
 */
package id.jallanex.umkm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityDetailTagihanBinding
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.formatMetode
import id.jallanex.umkm.util.toDisplayDate
import id.jallanex.umkm.util.toRupiah
import kotlinx.coroutines.launch

/**
 * Detail satu tagihan beserta data pelanggan dan riwayat pembayarannya.
 * Tombol "Bayar" membuka BayarActivity.
 * Satu layar dipakai untuk semua modul -> tampil label/teks sesuai modulnya.
 */
class DetailTagihanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailTagihanBinding
    /**
     * Stays 0 when the intent carries no "id_tagihan", and load still sends that 0 to the API.
     */
    private var idTagihan = 0
    private lateinit var session: SessionManager
    private var modul = "internet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailTagihanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        idTagihan = intent.getIntExtra("id_tagihan", 0)
        // The module is taken from the intent first, then from the logged-in user in the session,
        // and falls back to "internet" when both are null.
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"

        supportActionBar?.apply {
            title = if (modul == "pam") "Detail Tagihan PAM" else "Detail Tagihan"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnBayar.setOnClickListener {
            val i = Intent(this, BayarActivity::class.java).apply {
                putExtra("id_tagihan", idTagihan)
                putExtra("modul", modul)
            }
            // Kirim sisa tagihan yg benar (kurang bayar), bukan jumlah total --
            // kalau sudah ada cicilan parsial, user cuma perlu bayar sisanya.
            val sisa = (binding.btnBayar.tag as? Double) ?: 0.0
            // The tag is a Double written by load. Before a load has succeeded it is null, so 0.0
            // is sent as the remaining amount.
            i.putExtra("sisa_tagihan", sisa)
            // bayarLauncher is a property, so it is registered while the activity is constructed.
            // registerForActivityResult requires this to happen before the activity reaches
            // STARTED.
            bayarLauncher.launch(i)
        }
        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    /** Balik ke layar sebelumnya lewat tombol panah di pojok kiri atas. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** Reload detail setelah pembayaran berhasil agar status/riwayat sinkron lagi. */
    private val bayarLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancelled payment, leaves the current view
            // unchanged.
            if (it.resultCode == Activity.RESULT_OK) load()
        }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailTagihan(idTagihan, modul)
                val body = resp.body()
                // A non-successful response, or a body whose ok is not true, leaves every view as
                // it was. The finally block below still stops the spinner.
                if (resp.isSuccessful && body?.ok == true) {
                    val t = body.data!!
                    // Tampilkan data dasar tagihan + informasi pelanggan.
                    binding.tvNama.text = t.namaWarga ?: "—"
                    // A customer number "A12" shows as "# A12", and a null number shows an empty
                    // line.
                    binding.tvNomor.text = t.nomorPelanggan?.let { "# $it" } ?: ""
                    val alamat = t.alamatLengkap
                    if (alamat.isNotEmpty()) {
                        binding.tvAlamat.text = alamat
                        binding.tvAlamat.visibility = View.VISIBLE
                    } else {
                        binding.tvAlamat.visibility = View.GONE
                    }
                    // A PAM bill with no starting meter reading falls back to the package name
                    // like other modules.
                    if (modul == "pam" && t.meterAwal != null) {
                        // Baris paket diganti info pemakaian meter.
                        binding.tvPaket.text =
                            "${t.meterAwal} -> ${t.meterAkhir} m3 (${t.volume} m3)"
                    } else {
                        binding.tvPaket.text = t.namaPaket ?: "-"
                    }
                    binding.tvPeriode.text = t.periode
                    binding.tvJumlah.text = t.jumlah.toRupiah()
                    binding.tvJatuhTempo.text = t.jatuhTempo?.toDisplayDate() ?: "-"

                    // Sisa ≠ jumlah kalau sudah ada cicilan: tampilkan sudah bayar + sisa tagihan.
                    val sisa = t.sisa
                    // The paid and remaining lines appear only when some amount has been paid and
                    // the bill is not settled. Nothing paid yet, or fully paid, hides both lines.
                    if (t.sudahBayar > 0.0 && !t.isLunas) {
                        binding.tvSudahBayar.text = "Sudah dibayar: ${t.sudahBayar.toRupiah()}"
                        binding.tvSisaTagihan.text = "Kurang Bayar: ${sisa.toRupiah()}"
                        binding.tvSudahBayar.visibility = View.VISIBLE
                        binding.tvSisaTagihan.visibility = View.VISIBLE
                    } else {
                        binding.tvSudahBayar.visibility = View.GONE
                        binding.tvSisaTagihan.visibility = View.GONE
                    }

                    binding.tvStatus.text = if (t.isLunas) "Lunas" else "Belum Bayar"
                    binding.tvStatus.setTextColor(if (t.isLunas) 0xFF34D399.toInt() else 0xFFF87171.toInt())
                    binding.btnBayar.visibility = if (t.isLunas) View.GONE else View.VISIBLE
                    // The tag is written even when the bill is settled, but the button is hidden
                    // then, so it cannot be read.
                    binding.btnBayar.tag = sisa   // sisa kurang bayar -> diteruskan ke form bayar

                    // Riwayat pembayaran
                    val sb = StringBuilder()
                    t.pembayaran?.forEach { p ->
                        sb.append("- ${p.nomorNota}\n")
                        // For PAM, every payment is labelled "Tunai" regardless of its recorded
                        // method.
                        val metode = if (modul == "pam") "Tunai" else p.metode.formatMetode()
                        sb.append("  ${p.jumlahBayar.toRupiah()} . $metode . ${p.tanggalBayar.toDisplayDate()}\n")
                        if (!p.keterangan.isNullOrEmpty()) sb.append("  ${p.keterangan}\n")
                        sb.append("\n")
                    }
                    // The builder is empty when pembayaran is null or an empty list. Otherwise,
                    // trim drops the blank separator line after the last entry.
                    binding.tvRiwayat.text = if (sb.isEmpty()) "Belum ada pembayaran" else sb.toString().trim()
                }
            } catch (e: Exception) {
                // Gagal memuat: biarkan tampilan lama, cukup hentikan indikator refresh.
            } finally {
                // Runs after success, after a rejected response and after a caught exception, so
                // the refresh indicator is cleared in each of those cases.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
