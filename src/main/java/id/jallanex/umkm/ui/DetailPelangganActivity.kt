/*
 * Shows one customer record fetched from the API and keeps it current. onCreate reads the customer
 * id and module from the intent and wires the edit button and pull-to-refresh. onResume calls load
 * each time the screen becomes visible, so changes made in the edit form appear on return. load
 * runs the request in lifecycleScope and hands the data to render, which fills the fields and
 * shows "-" for blank values. The module picked in onCreate decides the title, which form the edit
 * button opens, and which number field is preferred.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityDetailPelangganBinding
import id.jallanex.umkm.model.Pelanggan
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toRupiah
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.launch

class DetailPelangganActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailPelangganBinding
    private lateinit var session: SessionManager
    /**
     * Defaults to 0 when the intent carries no id_pelanggan, and that 0 is sent to the API as is.
     */
    private var idPelanggan = 0
    private var modul = "internet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPelangganBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        idPelanggan = intent.getIntExtra("id_pelanggan", 0)
        // Falls back from the intent extra to the signed-in user's module, then to "internet", so
        // modul is never null; with no extra and a user whose modul is "pam", it becomes "pam".
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"

        supportActionBar?.apply {
            title = if (modul == "pam") "Detail Pelanggan PAM" else "Detail Pelanggan"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnEdit.setOnClickListener {
            // The PAM form receives only id_pelanggan, while the other form also gets modul so it
            // knows which module the record belongs to.
            val i = if (modul == "pam") Intent(this, FormPelangganPamActivity::class.java)
                    else Intent(this, FormPelangganActivity::class.java).putExtra("modul", modul)
            startActivity(i.putExtra("id_pelanggan", idPelanggan))
        }
        binding.swipeRefresh.setOnRefreshListener { load() }
    }

    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        // Set before the request so the spinner also shows for loads started by onResume; finally
        // clears it after success, error and exception alike.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailPelanggan(idPelanggan, modul)
                // Needs both an HTTP success status and ok true in the body. A successful reply
                // with null data renders nothing and shows no toast.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    resp.body()!!.data?.let { render(it) }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
            finally { binding.swipeRefresh.isRefreshing = false }
        }
    }

    private fun render(p: Pelanggan) {
        binding.tvNama.text = p.nama ?: "-"
        // For PAM the connection number is preferred over nomor; for other modules the order is
        // reversed. ?: skips only null, so an empty first choice is kept and shows as "-" on the
        // next line.
        val nomor = if (modul == "pam") p.nomorSambungan ?: p.nomor else p.nomor ?: p.nomorSambungan
        binding.tvNomor.text = nomor?.ifEmpty { null } ?: "-"
        binding.tvNoHp.text = p.no_hp?.ifEmpty { null } ?: "-"
        binding.tvAlamat.text = p.alamat?.trim()?.ifEmpty { null } ?: "-"
        // Speed is appended only when present: package "Home" with speed "20 Mbps" shows "Home ·
        // 20 Mbps". Without a package name the field shows "-" even if a speed is set.
        binding.tvPaket.text = p.namaPaket?.let {
            if (!p.kecepatan.isNullOrEmpty()) "$it · ${p.kecepatan}" else it
        } ?: "-"
        binding.tvHarga.text = toRupiah(p.harga)
        binding.tvProvider.text = p.namaPerusahaan?.ifEmpty { null } ?: "-"

        // The match ignores case, so "AKTIF" counts as active; any other value, including null,
        // shows as Nonaktif.
        val aktif = p.status.equals("aktif", true)
        binding.tvStatus.text = if (aktif) "Aktif" else "Nonaktif"
        // Text colours are opaque ARGB and need toInt because the literals exceed Int range. The
        // backgrounds use the same RGB with alpha 0x1A, about 10% opacity.
        binding.tvStatus.setTextColor(if (aktif) 0xFF34D399.toInt() else 0xFFF87171.toInt())
        binding.tvStatus.setBackgroundColor(if (aktif) 0x1A34D399 else 0x1AF87171)
    }
}
