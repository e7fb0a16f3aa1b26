/*
 * Shows one warung's details, fetched by the id from the "id_warung" extra, and opens its product
 * list or edit form with that same id. load() is the only fetch path: onCreate, onResume and
 * pull-to-refresh all call it. Views change only when the response succeeds with ok true; any
 * other result leaves them as they were and just stops the spinner.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityDetailWarungBinding
import id.jallanex.umkm.util.SessionManager
import kotlinx.coroutines.launch

class DetailWarungActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailWarungBinding
    /**
     * Defaults to 0 when the extra is absent, and that 0 is still sent to the API and to the other
     * screens.
     */
    private var idWarung: Int = 0

    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailWarungBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        ApiClient.init(this)

        idWarung = intent.getIntExtra("id_warung", 0)

        supportActionBar?.apply {
            title = "Detail Warung"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnProduk.setOnClickListener {
            startActivity(
                Intent(this, ProdukActivity::class.java)
                    .putExtra("id_warung", idWarung)
            )
        }

        binding.btnEdit.setOnClickListener {
            startActivity(
                Intent(this, FormWarungActivity::class.java)
                    .putExtra("id_warung", idWarung)
            )
        }

        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so changes made in
     * the edit form appear when coming back.
     */
    override fun onResume() { super.onResume(); load() }
    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    private fun load() {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailWarung(idWarung)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // A null body or data throws here, and the catch below swallows it, so the
                    // views stay unchanged.
                    val w = resp.body()!!.data!!

                    binding.tvNama.text = w.namaWarung
                    // Null or empty values show "-"; the category falls back to "umum" the same
                    // way.
                    binding.tvPemilik.text = if (!w.pemilik.isNullOrEmpty()) w.pemilik else "-"
                    binding.tvNoHp.text = if (!w.no_hp.isNullOrEmpty()) w.no_hp else "-"
                    binding.tvKategori.text = if (!w.kategori.isNullOrEmpty()) w.kategori else "umum"

                    // Any status other than the two listed gets the third color.
                    val statusColor = when (w.status) {
                        "aktif" -> 0xFF34D399.toInt()
                        "tutup" -> 0xFFFBBF24.toInt()
                        else    -> 0xFFF87171.toInt()
                    }

                    // Capitalizes only the first letter, so "aktif" displays as "Aktif".
                    binding.tvStatus.text = w.status.replaceFirstChar { it.uppercase() }

                    binding.tvStatus.setTextColor(statusColor)

                    if (w.lokasi.isNotEmpty()) {
                        binding.tvLokasi.text = w.lokasi
                        binding.tvLokasi.visibility = View.VISIBLE
                    } else {
                        binding.tvLokasi.visibility = View.GONE
                    }

                    // Trimming first means an address of only spaces, such as "  ", hides the
                    // view.
                    val alamat = w.alamat?.trim()

                    if (!alamat.isNullOrEmpty()) {
                        binding.tvAlamat.text = alamat
                        binding.tvAlamat.visibility = View.VISIBLE
                    } else {
                        binding.tvAlamat.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // Gagal dimuat: abaikan, tampilan dibiarkan apa adanya
            } finally {
                // Runs on success, failure and exception alike, so the spinner is cleared in every
                // case.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
