/*
 * Shows a meter-reading form for one customer, using the id, previous reading, name, number,
 * address and optional period passed as intent extras. onCreate fills default period, reading-date
 * and due-date fields. A shared text watcher on both meter fields then refreshes a volume and
 * tariff preview. On save, the inputs are validated and a CatatMeterRequest is posted through
 * ApiClient.service in lifecycleScope; the screen closes only when the call succeeds, and
 * setLoading brackets the request.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormMeterBinding
import id.jallanex.umkm.model.CatatMeterRequest
import id.jallanex.umkm.util.hitungTarif
import id.jallanex.umkm.util.rincianTarif
import id.jallanex.umkm.util.toRupiah
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class FormMeterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormMeterBinding
    /**
     * Both values fall back to 0 when the extra is missing, and idPelanggan is sent unchanged in
     * the request.
     */
    private var idPelanggan = 0
    private var meterSebelumnya = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiClient.init(this)

        idPelanggan = intent.getIntExtra("id_pelanggan", 0)
        meterSebelumnya = intent.getIntExtra("meter_sebelumnya", 0)
        val nama = intent.getStringExtra("nama") ?: ""
        val nomor = intent.getStringExtra("nomor_sambungan") ?: ""
        val alamat = intent.getStringExtra("alamat") ?: ""

        // Pakai bulan ini sebagai default, bisa diubah manual oleh petugas
        val periode = intent.getStringExtra("periode")
            ?: SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date())

        supportActionBar?.apply {
            title = "Input Meter"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.tvNama.text = nama
        binding.tvNomor.text = if (nomor.isNotEmpty()) "# $nomor" else ""
        binding.tvAlamat.text = alamat
        binding.tvAlamat.visibility = if (alamat.isNotEmpty()) View.VISIBLE else View.GONE

        // Default: tanggal catat tgl 20, jatuh tempo tgl 10 bulan berikutnya
        val sdf = SimpleDateFormat("yyyy-MM", Locale.ROOT)
        val cal = Calendar.getInstance()
        // Parsing "yyyy-MM" places the calendar on the first day of that month, so the one-month
        // step below lands cleanly in the next month.
        cal.time = sdf.parse(periode) ?: cal.time

        // Tanggal catat = tanggal 20 bulan ini (bisa disesuaikan petugas)
        val tanggalCatat = "$periode-20"

        // Jatuh tempo = tanggal 10 bulan DEPAN (bukan bulan yang sama)
        // Contoh: periode 2026-03 → tanggal catat 2026-03-20, jatuh tempo 2026-04-10
        cal.add(Calendar.MONTH, 1) // naik 1 bulan
        // The month roll also crosses years, e.g. periode 2025-12 gives a due date of 2026-01-10.
        val bulanJatuhTempo = SimpleDateFormat("yyyy-MM", Locale.ROOT).format(cal.time)
        val jatuhTempo = "$bulanJatuhTempo-10"

        binding.etPeriode.setText(periode)
        binding.etTanggalCatat.setText(tanggalCatat)
        binding.etJatuhTempo.setText(jatuhTempo)
        // The previous reading pre-fills the start field, but the officer can still edit it.
        binding.etMeterAwal.setText(meterSebelumnya.toString())

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updatePreview()
        }
        // The watcher is attached after the fields are filled, so setting the defaults does not
        // trigger updatePreview; the preview first appears once an end reading is typed.
        binding.etMeterAwal.addTextChangedListener(watcher)
        binding.etMeterAkhir.addTextChangedListener(watcher)

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun updatePreview() {
        // An empty or non-numeric start reading counts as 0, while an unparsable end reading hides
        // the preview entirely.
        val awal  = binding.etMeterAwal.text.toString().toIntOrNull() ?: 0
        val akhir = binding.etMeterAkhir.text.toString().toIntOrNull()
        if (akhir == null) {
            binding.cardPreview.visibility = View.GONE
            return
        }
        // A drop in reading is clamped, e.g. awal 120 and akhir 100 preview as 0 m³; doSimpan
        // rejects that same case outright.
        val volume = maxOf(0, akhir - awal)
        val tarif = hitungTarif(volume)
        binding.tvVolume.text = "$volume m³"
        binding.tvRincian.text = rincianTarif(volume)
        binding.tvTarif.text = toRupiah(tarif)
        binding.cardPreview.visibility = View.VISIBLE
    }

    private fun doSimpan() {
        val periode    = binding.etPeriode.text.toString().trim()
        val tglCatat   = binding.etTanggalCatat.text.toString().trim()
        val jatuhTempo = binding.etJatuhTempo.text.toString().trim()
        val meterAwal  = binding.etMeterAwal.text.toString().toIntOrNull()
        val meterAkhir = binding.etMeterAkhir.text.toString().toIntOrNull()

        // The checks run in order and stop at the first failure; periode itself is not checked for
        // emptiness.
        if (meterAwal == null || meterAkhir == null) {
            Toast.makeText(this, "Isi angka meter dengan benar", Toast.LENGTH_SHORT).show()
            return
        }
        if (meterAkhir < meterAwal) {
            Toast.makeText(this, "Meter akhir tidak boleh lebih kecil dari meter awal", Toast.LENGTH_SHORT).show()
            return
        }
        if (tglCatat.isEmpty() || jatuhTempo.isEmpty()) {
            Toast.makeText(this, "Isi tanggal catat dan jatuh tempo", Toast.LENGTH_SHORT).show()
            return
        }

        // The save button is disabled before the coroutine starts, so repeated taps cannot post
        // the same reading twice while a request is pending.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val req = CatatMeterRequest(
                    idPelanggan, periode, tglCatat, jatuhTempo, meterAwal, meterAkhir
                )
                val resp = ApiClient.service.postMeter(req)
                // Both an HTTP success and an ok flag of true are required; otherwise the server's
                // message, or a fallback text, is shown and the form stays open for another try.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // If ok is true but data is null, the !! throws, and the catch below reports
                    // it as an error toast.
                    val d = resp.body()!!.data!!
                    Toast.makeText(this@FormMeterActivity,
                        "Tersimpan! ${d.volume} m³ = ${toRupiah(d.tarifTotal)}",
                        Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this@FormMeterActivity,
                        resp.body()?.message ?: "Gagal menyimpan", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FormMeterActivity,
                    "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success, failure and exception alike, so the button is always
                // re-enabled, even just after finish().
                setLoading(false)
            }
        }
    }

    /**
     * v is true while a save request is in flight.
     */
    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled = !v
        binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
    }
}
