/*
 * Records a payment against one bill. onCreate reads the bill id, module and remaining balance
 * from the launching intent, pre-fills today's date and the amount, and sets up the method and
 * bank spinners only when the module is not "pam". The save button calls doSimpan. It validates
 * the input, turns the spinner choices into method codes and sends a BayarRequest inside
 * lifecycleScope, with setLoading wrapped around the request. On an ok response it shows the
 * result, returns RESULT_OK and closes; on any failure it stays open and shows a toast.
 */
package id.jallanex.umkm.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityBayarBinding
import id.jallanex.umkm.model.BayarRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toRupiah
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class BayarActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBayarBinding
    private lateinit var session: SessionManager
    /**
     * A missing id extra leaves idTagihan at 0. A sisaTagihan of 0.0 hides the outstanding-balance
     * line and leaves the amount field empty.
     */
    private var idTagihan = 0; private var sisaTagihan = 0.0; private var modul = "internet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBayarBinding.inflate(layoutInflater); setContentView(binding.root)
        // ApiClient must be initialised here, because doSimpan later calls ApiClient.service.
        session = SessionManager(this); ApiClient.init(this)
        idTagihan = intent.getIntExtra("id_tagihan", 0)
        // The module comes from the intent extra, then from the session user, then defaults to
        // "internet". Only the value "pam" changes behaviour anywhere in this screen.
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"
        sisaTagihan = intent.getDoubleExtra("sisa_tagihan",0.0)

        supportActionBar?.apply {
            title = if(modul=="pam") "Catat Bayar PAM" else "Catat Pembayaran"
            setDisplayHomeAsUpEnabled(true)
        }

        // Set tanggal default = hari ini
        binding.etTanggal.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()))

        // Tampil sisa tagihan
        if (sisaTagihan > 0) {
            binding.tvSisaInfo.text = "Kurang bayar: ${toRupiah(sisaTagihan)}"
            binding.tvSisaInfo.visibility = View.VISIBLE
            // The prefill drops the fraction, so a balance of 150000.75 becomes "150000".
            binding.etJumlah.setText(sisaTagihan.toLong().toString())
        }

        // Untuk PAM: hide metode
        if (modul=="pam") {
            binding.layoutMetode.visibility = View.GONE
        } else {
            // Spinner metode
            binding.spinnerMetode.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf("Tunai","Transfer Bank","QRIS"))
            binding.spinnerMetode.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                    // Position 1 is "Transfer Bank", the only method that shows the bank picker.
                    // doSimpan maps positions by this same list order, so reordering the list
                    // breaks both places.
                    binding.layoutBank.visibility = if(pos==1) View.VISIBLE else View.GONE
                }
                override fun onNothingSelected(p: AdapterView<*>?) {}
            }
            // Spinner bank
            binding.spinnerBank.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf("BCA","BRI","BPD","Mandiri","BNI","BSI","Danamon","Lainnya"))
        }

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun doSimpan() {
        val jumlah = binding.etJumlah.text.toString().toDoubleOrNull()
        // Text that is not a number, zero and negative amounts are all rejected before any request
        // is sent.
        if (jumlah == null || jumlah <= 0) { Toast.makeText(this,"Jumlah tidak valid",Toast.LENGTH_SHORT).show(); return }
        val tgl = binding.etTanggal.text.toString().trim()
        if (tgl.isEmpty()) { Toast.makeText(this,"Isi tanggal",Toast.LENGTH_SHORT).show(); return }

        // PAM payments are always "tunai". For other modules, positions 0, 1 and 2 map to tunai,
        // transfer and qris.
        val metode = if (modul=="pam") "tunai" else when(binding.spinnerMetode.selectedItemPosition) {
            1 -> "transfer"; 2 -> "qris"; else -> "tunai"
        }
        // The bank label is sent in lowercase, e.g. "Mandiri" becomes "mandiri". Methods other
        // than transfer send an empty string.
        val bank = if(metode=="transfer") binding.spinnerBank.selectedItem.toString().lowercase() else ""

        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.bayar(BayarRequest(
                    idTagihan = idTagihan,
                    jumlahBayar = jumlah,
                    tanggalBayar = tgl,
                    metodeJenis = metode,
                    metodeBank = bank,
                    keterangan = binding.etKeterangan.text.toString().trim()
                ))
                val body = resp.body()
                if (resp.isSuccessful && body?.ok == true) {
                    // If ok is true but data is null, this throws, and the catch below reports it
                    // as an error toast.
                    val d = body.data!!
                    val pesan = buildString {
                        append("Pembayaran berhasil!\nNo. Nota: ${d.nomorNota}\n")
                        // A shortfall is checked first, then an overpayment kept as credit. Only
                        // when both are zero is the bill reported as paid in full.
                        if(d.sisa>0) append("Kurang bayar: ${toRupiah(d.sisa)}")
                        else if(d.kelebihan>0) append("Kelebihan disimpan sebagai kredit: ${toRupiah(d.kelebihan)}")
                        else append("Tagihan LUNAS")
                    }
                    Toast.makeText(this@BayarActivity, pesan, Toast.LENGTH_LONG).show()
                    // RESULT_OK tells the calling screen that a payment was saved.
                    setResult(RESULT_OK); finish()
                } else {
                    // The screen stays open so the user can retry. The server's message is shown
                    // when one exists.
                    Toast.makeText(this@BayarActivity, body?.message?:"Gagal menyimpan", Toast.LENGTH_SHORT).show()
                }
            } catch(e: Exception){ Toast.makeText(this@BayarActivity,"Error: ${e.message}",Toast.LENGTH_SHORT).show() }
            finally{ setLoading(false) }
        }
    }

    /**
     * Disabling the button while a request is running prevents a second payment from being
     * submitted by a double tap.
     */
    private fun setLoading(v: Boolean){ binding.btnSimpan.isEnabled=!v; binding.progressBar.visibility=if(v) View.VISIBLE else View.GONE }
}
