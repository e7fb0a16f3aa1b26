/*
 * Runs a cashier screen for one shop: products are found by text search or by camera barcode scan,
 * added to a cart adapter, and the total and change are recomputed after each change. The shop id
 * comes from the launching intent, or else from the session user, and is used both for product
 * searches and for the payment request. Searches and barcode lookups call the API service in
 * lifecycleScope coroutines, and each new search keystroke cancels the previous search job. Paying
 * checks the cart and the cash amount, asks for confirmation, then builds a request from the cart
 * and disables the pay button before launching a coroutine with it.
 */
package id.jallanex.umkm.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import id.jallanex.umkm.adapter.KasirCartAdapter
import id.jallanex.umkm.adapter.ProdukAdapter
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityKasirBinding
import id.jallanex.umkm.model.KasirItem
import id.jallanex.umkm.model.KasirRequest
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toRupiah
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KasirActivity : AppCompatActivity() {
    lateinit var binding: ActivityKasirBinding
    private lateinit var session: SessionManager
    /**
     * Stays 0 when neither the intent extra nor a session user supplies a shop id.
     */
    private var idWarung = 0
    /**
     * Holds the latest search coroutine so the next text change can cancel it before starting
     * another.
     */
    private var searchJob: Job? = null

    /**
     * The adapter's callback reruns updateTotal so the total, empty-cart view and change follow
     * every cart change.
     */
    val cartAdapter = KasirCartAdapter { updateTotal() }
    /**
     * Picking a result adds the product with its sale price, then clears the search text; that
     * fires afterTextChanged with an empty query, which cancels any pending search before the list
     * is hidden.
     */
    private val produkAdapter = ProdukAdapter { p ->
        cartAdapter.add(KasirItem(p.id, p.namaProduk, p.hargaJual))
        binding.etCariProduk.setText("")
        binding.rvProdukCari.visibility = View.GONE
        updateTotal()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts. A
     * cancelled scan or a missing "scan_result" extra does nothing.
     */
    private val scannerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val barcode = result.data?.getStringExtra("scan_result")
            barcode?.let { cariByBarcode(it) }
        }
    }

    /**
     * A denied camera permission only shows a toast; the scanner is not opened.
     */
    private val cameraPermLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchScanner()
        else Toast.makeText(this, "Izin kamera diperlukan", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKasirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // The intent extra wins; the session user's shop id is only the default.
        idWarung = intent.getIntExtra("id_warung", session.getUser()?.idWarung ?: 0)
        supportActionBar?.apply { title = "Kasir"; setDisplayHomeAsUpEnabled(true) }

        binding.rvKeranjang.layoutManager = LinearLayoutManager(this)
        binding.rvKeranjang.adapter = cartAdapter

        binding.rvProdukCari.layoutManager = LinearLayoutManager(this)
        binding.rvProdukCari.adapter = produkAdapter

        // Spinner metode bayar
        val metodeList = listOf("tunai", "transfer", "qris")
        binding.spinnerMetode.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, metodeList)

        // Search produk
        binding.etCariProduk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val q = s?.toString()?.trim() ?: ""
                searchJob?.cancel()
                // An empty or whitespace-only query hides the results after the pending search is
                // cancelled.
                if (q.isEmpty()) { binding.rvProdukCari.visibility = View.GONE; return }
                searchJob = lifecycleScope.launch(block = KasirActivityOnCreateAfterTextChangedClosure(this@KasirActivity, q))
            }
        })

        // Bayar watcher untuk hitung kembalian
        binding.etBayar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateKembalian() }
        })

        binding.btnScanBarcode.setOnClickListener { checkCameraAndScan() }
        binding.btnBayar.setOnClickListener { confirmBayar() }
        // Runs once at start so an empty cart shows the empty-cart message and zero totals.
        updateTotal()
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    /**
     * Failed or not-ok responses leave the previous results shown, and exceptions are ignored
     * silently.
     */
    fun cariProduk(q: String) {
        searchJob = lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getProduk(idWarung, q)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // A null data list counts as empty, which hides the results list.
                    val items = resp.body()!!.data ?: emptyList()
                    produkAdapter.setData(items)
                    binding.rvProdukCari.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * A not-ok response shows the not-found toast, while a thrown exception shows the
     * lookup-failure toast.
     */
    private fun cariByBarcode(barcode: String) {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getProdukByBarcode(barcode)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val p = resp.body()!!.data!!
                    cartAdapter.add(KasirItem(p.id, p.namaProduk, p.hargaJual))
                    updateTotal()
                } else {
                    Toast.makeText(this@KasirActivity, "Produk dengan barcode ini tidak ditemukan", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@KasirActivity, "Gagal mencari barcode", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Whenever the cart has items, the pay field is overwritten with the total cut to a whole
     * number, e.g. 15500.75 becomes "15500". That setText also fires the pay watcher, so change is
     * computed there and again below.
     */
    fun updateTotal() {
        val total = cartAdapter.total()
        binding.tvTotal.text = total.toRupiah()
        binding.rvKeranjang.visibility = if (cartAdapter.isEmpty()) View.GONE else View.VISIBLE
        binding.tvKeranjangKosong.visibility = if (cartAdapter.isEmpty()) View.VISIBLE else View.GONE
        if (!cartAdapter.isEmpty()) {
            binding.etBayar.setText(total.toLong().toString())
        }
        updateKembalian()
    }

    private fun updateKembalian() {
        val total = cartAdapter.total()
        val bayar = binding.etBayar.text.toString().toDoubleOrNull() ?: 0.0
        // Change never goes below zero: total 12000 with bayar 20000 gives 8000, with bayar 10000
        // gives 0; an empty or non-numeric pay field counts as 0.
        val kembalian = maxOf(0.0, bayar - total)
        binding.tvKembalian.text = kembalian.toRupiah()
    }

    private fun confirmBayar() {
        if (cartAdapter.isEmpty()) { Toast.makeText(this, "Keranjang masih kosong", Toast.LENGTH_SHORT).show(); return }
        val total = cartAdapter.total()
        val bayar = binding.etBayar.text.toString().toDoubleOrNull() ?: 0.0
        val metode = binding.spinnerMetode.selectedItem?.toString() ?: "tunai"
        // Only cash must cover the total; transfer and qris may proceed with a smaller amount, and
        // their change is then 0.
        if (metode == "tunai" && bayar < total) {
            Toast.makeText(this, "Uang bayar kurang dari total", Toast.LENGTH_SHORT).show(); return
        }
        val kembalian = maxOf(0.0, bayar - total)

        AlertDialog.Builder(this)
            .setTitle("Konfirmasi Bayar")
            .setMessage("Total: ${total.toRupiah()}\nBayar: ${bayar.toRupiah()}\nKembalian: ${kembalian.toRupiah()}\nMetode: $metode")
            .setPositiveButton("Proses") { _, _ -> doProsesBayar(total, bayar, kembalian, metode) }
            .setNegativeButton("Batal", null)
            .show()
    }

    private fun doProsesBayar(total: Double, bayar: Double, kembalian: Double, metode: String) {
        val req = KasirRequest(
            idWarung = idWarung,
            tgl = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()),
            metode = metode,
            bayar = bayar,
            items = cartAdapter.getItems()
        )
        // Disabled before launching so a second tap cannot start a duplicate payment while the
        // request is in flight.
        binding.btnBayar.isEnabled = false
        lifecycleScope.launch(block = KasirActivityDoProsesBayarClosure(req, this@KasirActivity))
    }

    private fun checkCameraAndScan() {
        // Opens the scanner straight away when permission is already held, and otherwise asks for
        // it first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) launchScanner()
        else cameraPermLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchScanner() { scannerLauncher.launch(Intent(this, ScannerActivity::class.java)) }
}
