/*
 * Shows one month's PAM customers in a grid, split into customers whose meter is not yet recorded
 * and those already recorded, and opens the reading form for a tapped customer. The month string
 * is shared by the list request, the header label and the extra passed to the form. The previous
 * and next buttons shift the month and reload. Loading runs on creation, on every resume and on
 * pull-to-refresh, and each load replaces the adapter data and the progress summary.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import id.jallanex.umkm.adapter.PelangganMeterAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityCatatMeterBinding
import id.jallanex.umkm.model.PamPelanggan
import id.jallanex.umkm.util.toastGagal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Daftar pelanggan PAM untuk dicatat meter pada periode terpilih.
 */
class CatatMeterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCatatMeterBinding
    /**
     * Defaults to the device's current month as "yyyy-MM". The root locale keeps the digits and
     * pattern fixed, and onCreate may replace the value with an intent extra.
     */
    private var periode = SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date())
    /**
     * periode is read when a customer is tapped, not when the adapter is built, so the form always
     * gets the month on screen; null text fields are sent as empty strings.
     */
    private val adapter: PelangganMeterAdapter = PelangganMeterAdapter { pelanggan: PamPelanggan ->
        val intent = Intent(this, FormMeterActivity::class.java).apply {
            putExtra("id_pelanggan", pelanggan.id)
            putExtra("nama",           pelanggan.nama ?: "")
            putExtra("nomor_sambungan", pelanggan.nomorSambungan ?: "")
            putExtra("alamat",         pelanggan.alamat ?: "")
            putExtra("meter_sebelumnya", pelanggan.meterSebelumnya)
            putExtra("periode",        periode)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatatMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialised here, before load() below uses ApiClient.service.
        ApiClient.init(this)
        periode = intent.getStringExtra("periode") ?: periode

        supportActionBar?.apply {
            title = "Catat Meter PAM"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.tvPeriode.text = periode
        binding.btnPrevPeriode.setOnClickListener { shiftPeriode(-1) }
        binding.btnNextPeriode.setOnClickListener { shiftPeriode(1) }

        // Screens at least 600dp wide get three columns, narrower ones two.
        val span = if (resources.configuration.screenWidthDp >= 600) 3 else 2
        val gridLayout = GridLayoutManager(this, span)
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 (header) spans the full row
                return if (adapter.getItemViewType(position) == 0) span else 1
            }
        }

        binding.rvPelanggan.layoutManager = gridLayout
        binding.rvPelanggan.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    /**
     * Reloads after returning from the form so new readings show; because onResume also follows
     * onCreate, the first open loads twice.
     */
    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getMeterList(periode)
                // An unsuccessful response, or a body whose ok is not true, shows the failure
                // toast with the server message if there is one.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val d = resp.body()!!.data!!
                    // The not-yet-recorded group is passed to the adapter first.
                    val belum = d.pelanggan.filter { !it.isSudah }
                    val sudah = d.pelanggan.filter { it.isSudah }
                    adapter.setData(belum, sudah)

                    val total  = d.total
                    val selesai = d.selesai
                    // Integer percentage, truncated: 7 of 9 gives 700 / 9 = 77. A zero total shows
                    // 0 instead of dividing by zero.
                    val pct = if (total > 0) selesai * 100 / total else 0
                    binding.tvProgress.text = "$selesai dari $total pelanggan dicatat ($pct%)"
                    binding.progressBar.progress = pct
                    binding.tvEmpty.visibility = if (d.pelanggan.isEmpty()) View.VISIBLE else View.GONE
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun shiftPeriode(delta: Int) {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.ROOT)
        val cal = Calendar.getInstance()
        // If parsing fails, the current date is kept and shifted instead.
        cal.time = sdf.parse(periode) ?: cal.time
        // Calendar rolls the year over, so "2024-01" with delta -1 becomes "2023-12".
        cal.add(Calendar.MONTH, delta)
        periode = sdf.format(cal.time)
        binding.tvPeriode.text = periode
        load()
    }
}
