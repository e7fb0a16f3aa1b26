/*
 * Form screen that creates a product when the intent has no positive id_produk, and otherwise
 * loads that product for editing. The barcode can be typed or filled in from ScannerActivity,
 * which opens only once camera permission is granted. On save, doSimpan checks the name, fills in
 * a missing margin or selling price from the cost price, builds a ProdukRequest and sends it to
 * createProduk or updateProduk. The save button stays disabled until that call ends, and the
 * screen closes after a successful save.
 */
package id.jallanex.umkm.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormProdukBinding
import id.jallanex.umkm.model.ProdukRequest
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class FormProdukActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormProdukBinding
    /**
     * Zero or less means a new product; a positive value switches the title, the detail load and
     * the save call to edit mode.
     */
    private var idProduk   = 0
    private var idWarung   = 0

    // ── Launcher kamera scan ────────────────────────────────
    private val scannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The scanned value is read from the "scan_result" extra; if it is missing, the
            // barcode field keeps its current text.
            val barcode = result.data?.getStringExtra("scan_result")
            barcode?.let { binding.etBarcode.setText(it) }
        }
    }

    // Launcher izin kamera
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            launchScanner()
        } else {
            Toast.makeText(this, "Izin kamera diperlukan untuk scan barcode", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormProdukBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ApiClient is initialised before any call that uses ApiClient.service, including
        // loadDetail just below.
        ApiClient.init(this)

        idProduk = intent.getIntExtra("id_produk", 0)
        idWarung = intent.getIntExtra("id_warung", 0)

        supportActionBar?.apply {
            title = if (idProduk > 0) "Edit Produk" else "Tambah Produk"
            setDisplayHomeAsUpEnabled(true)
        }

        if (idProduk > 0) loadDetail()

        // ── Tombol Scan Barcode ──────────────────────────────
        binding.btnScan.setOnClickListener {
            checkCameraAndScan()
        }

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    // ── Cek izin kamera lalu buka scanner ───────────────────
    private fun checkCameraAndScan() {
        // If the permission is already granted, the scanner opens at once; otherwise the
        // permission launcher's callback opens it only on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            launchScanner()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launchScanner() {
        scannerLauncher.launch(Intent(this, ScannerActivity::class.java))
    }

    // ── Load detail produk ──────────────────────────────────
    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailProduk(idProduk)
                // Both an HTTP success and ok == true are needed; any other result shows the
                // server message through toastGagal.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    val p = resp.body()!!.data!!
                    binding.etNamaProduk.setText(p.namaProduk)
                    binding.etBarcode.setText(p.barcode ?: "")
                    binding.etKategori.setText(p.kategori ?: "")
                    // Prices are shown only when positive and are cut to whole numbers, so 1500.75
                    // shows as 1500.
                    if (p.hargaModal > 0) binding.etHargaModal.setText(p.hargaModal.toLong().toString())
                    if (p.margin     > 0) binding.etMargin.setText(p.margin.toLong().toString())
                    if (p.hargaJual  > 0) binding.etHargaJual.setText(p.hargaJual.toLong().toString())
                    binding.etStok.setText(p.stok.toString())
                    binding.etSatuan.setText(p.satuan ?: "")
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    // ── Simpan produk ───────────────────────────────────────
    private fun doSimpan() {
        val nama = binding.etNamaProduk.text.toString().trim()
        if (nama.isEmpty()) {
            Toast.makeText(this, "Nama produk wajib diisi", Toast.LENGTH_SHORT).show(); return
        }

        // Empty or unparseable price fields count as 0.0, which the auto-calculation below treats
        // as blank.
        val hargaModal = binding.etHargaModal.text.toString().toDoubleOrNull() ?: 0.0
        var margin     = binding.etMargin.text.toString().toDoubleOrNull()     ?: 0.0
        var hargaJual  = binding.etHargaJual.text.toString().toDoubleOrNull()  ?: 0.0

        // Auto-hitung jika salah satu kosong
        if (hargaModal > 0) {
            // With neither value given, margin is 5% of the cost price rounded, with a minimum of
            // 1: cost 12000 gives margin 600 and price 12600, and cost 5 gives 0.25, which rounds
            // to 0 and is raised to 1.
            if (hargaJual <= 0 && margin <= 0) {
                margin = maxOf(1.0, (hargaModal * 0.05).roundToLong().toDouble())
                hargaJual = hargaModal + margin
            } else if (hargaJual <= 0) {
                // Only the margin is given, so price = cost + margin: 10000 + 500 gives 10500.
                hargaJual = hargaModal + margin
            } else if (margin <= 0) {
                // Only the price is given, so the margin is the difference, never negative: price
                // 9000 at cost 10000 gives margin 0.
                margin = maxOf(0.0, hargaJual - hargaModal)
            }
        }

        val req = ProdukRequest(
            idProduk    = idProduk,
            idWarung    = idWarung,
            namaProduk  = nama,
            barcode     = binding.etBarcode.text.toString().trim(),
            kategori    = binding.etKategori.text.toString().trim(),
            hargaJual   = hargaJual,
            hargaModal  = hargaModal,
            margin      = margin,
            stok        = binding.etStok.text.toString().toIntOrNull() ?: 0,
            satuan      = binding.etSatuan.text.toString().trim()
        )

        // Disabling the button here keeps a second tap from sending the request again while this
        // one runs.
        setLoading(true)
        lifecycleScope.launch {
            try {
                val resp = if (idProduk > 0) ApiClient.service.updateProduk(req)
                           else              ApiClient.service.createProduk(req)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    Toast.makeText(this@FormProdukActivity,
                        if (idProduk > 0) "Produk diperbarui" else "Produk ditambahkan",
                        Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    val msg = resp.body()?.message ?: "Gagal menyimpan"
                    Toast.makeText(this@FormProdukActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FormProdukActivity,
                    "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled        = !v
        binding.progressBar.visibility     = if (v) View.VISIBLE else View.GONE
    }
}
