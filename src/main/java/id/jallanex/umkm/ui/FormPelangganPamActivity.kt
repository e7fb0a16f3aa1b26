/*
 * Form screen for adding or editing a PAM customer. It fills four region spinners in a chain
 * (kecamatan, kalurahan, dusun, RT), lets the user search for a warga and pick one to pre-fill the
 * form, and sends one create or update request. The id_pelanggan intent extra picks the mode, and
 * a value above zero also loads the existing record. Each spinner's choice is copied into a
 * selected* field, and a change at one level clears every level below it before the next level
 * loads. initKec holds a preset kecamatan so it is applied whether the kecamatan list or the
 * record arrives first.
 */
package id.jallanex.umkm.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityFormPelangganPamBinding
import id.jallanex.umkm.model.DusunItem
import id.jallanex.umkm.model.Kalurahan
import id.jallanex.umkm.model.Kecamatan
import id.jallanex.umkm.model.PamPelangganRequest
import id.jallanex.umkm.model.RtItem
import id.jallanex.umkm.model.Warga
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FormPelangganPamActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityFormPelangganPamBinding
    /**
     * 0 means create mode; a value above zero is the record being edited and switches the save
     * call to update.
     */
    private var idPelanggan = 0

    /**
     * 0 means no warga is linked. This value is sent as idWarga exactly as it stands.
     */
    private var selectedIdWarga = 0

    /**
     * The running search coroutine. Each keystroke cancels it, so a slower earlier query cannot
     * keep running alongside the newest one.
     */
    private var wargaSearchJob: Job? = null

    // ── Cascading wilayah ──────────────────────────────────────────
    private var kecamatanList: List<Kecamatan> = emptyList()
    internal var kalurahanList: List<Kalurahan> = emptyList()
    internal var dusunList: List<DusunItem> = emptyList()
    internal var rtList: List<RtItem> = emptyList()
    /**
     * "" and 0 mean nothing is chosen at that level. These values go into the request unchanged.
     */
    private var selectedKec = ""
    private var selectedKal = ""
    private var selectedDusun = 0
    private var selectedRt = 0

    // Sentinel nilai initial: dipakai saat edit agar spinner di-set setelah data loaded
    private var initKec = ""
    internal var initKal = ""
    internal var initDus = 0
    internal var initRt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormPelangganPamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiClient.init(this)

        // A missing extra gives 0, so the screen opens in create mode with the "Tambah" title.
        idPelanggan = intent.getIntExtra("id_pelanggan", 0)
        supportActionBar?.apply {
            title = if (idPelanggan > 0) "Edit Pelanggan PAM" else "Tambah Pelanggan PAM"
            setDisplayHomeAsUpEnabled(true)
        }

        // Listeners are attached before any data loads, so the setSelection calls made when lists
        // arrive already drive the cascade.
        setupJkSpinner()
        setupStatusSpinner()
        setupWargaSearch()
        setupWilayahCascade()

        // loadKecamatan and loadDetail run at the same time and either may finish first; initKec
        // covers both orders.
        loadKecamatan()

        if (idPelanggan > 0) loadDetail()

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    // ── Cascading wilayah ──────────────────────────────────────────

    private fun setupWilayahCascade() {
        binding.spinnerKecamatan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: position 3 maps to kecamatanList[2]. Position 0, whether the
                // placeholder or the loading label, gives getOrNull(-1) = null and clears
                // everything below.
                val kec = kecamatanList.getOrNull(position - 1) // index 0 = "-- Pilih --"
                if (kec == null) { selectedKec = ""; resetBelow(resetKal = true); return }
                // Picking the same kecamatan again returns early, so the lower lists and their
                // pending loads are not thrown away.
                if (kec.id == selectedKec) return
                selectedKec = kec.id
                // Reset comes before the load, so old kalurahan, dusun or RT choices are never
                // sent with the new kecamatan.
                resetBelow(resetKal = true)
                loadKalurahan(kec.id)
            }
        }
        binding.spinnerKalurahan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val kal = kalurahanList.getOrNull(position - 1)
                if (kal == null) { selectedKal = ""; resetBelow(resetDus = true); return }
                if (kal.id == selectedKal) return
                selectedKal = kal.id
                resetBelow(resetDus = true)
                loadDusun(kal.id)
            }
        }
        binding.spinnerDusun.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val dus = dusunList.getOrNull(position - 1)
                if (dus == null) { selectedDusun = 0; resetBelow(resetRt = true); return }
                if (dus.id == selectedDusun) return
                selectedDusun = dus.id
                resetBelow(resetRt = true)
                loadRt(dus.id)
            }
        }
        binding.spinnerRt.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // RT is the last level, so nothing below it is reset. The placeholder gives 0.
                selectedRt = rtList.getOrNull(position - 1)?.id ?: 0
            }
        }
    }

    /**
     * The flags chain through recursion: resetKal calls resetDus, which calls resetRt, so clearing
     * kalurahan also empties dusun and RT. Each cleared spinner is left with only its placeholder
     * label.
     */
    private fun resetBelow(resetKal: Boolean = false, resetDus: Boolean = false, resetRt: Boolean = false) {
        if (resetKal) { kalurahanList = emptyList(); selectedKal = ""; populateSpinner(binding.spinnerKalurahan, listOf("-- Pilih Kalurahan --")); resetBelow(resetDus = true) }
        if (resetDus) { dusunList = emptyList(); selectedDusun = 0; populateSpinner(binding.spinnerDusun, listOf("-- Pilih Dusun --")); resetBelow(resetRt = true) }
        if (resetRt)  { rtList = emptyList(); selectedRt = 0; populateSpinner(binding.spinnerRt, listOf("-- Pilih RT --")) }
    }

    private fun loadKecamatan() {
        populateSpinner(binding.spinnerKecamatan, listOf("Memuat kecamatan…"))
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getKecamatan()
                // Both HTTP success and ok == true in the body are required; anything else shows
                // the body's message.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // A null data field gives an empty list, and the spinner then shows only the
                    // placeholder.
                    kecamatanList = resp.body()!!.data ?: emptyList()
                    val labels = listOf("-- Pilih Kecamatan --") + kecamatanList.map { it.nama }
                    populateSpinner(binding.spinnerKecamatan, labels)
                    // Preset kecamatan bila mode edit
                    if (initKec.isNotEmpty()) {
                        // The +1 skips the placeholder: idx 0 becomes position 1. An id not in the
                        // list leaves the spinner on the placeholder.
                        val idx = kecamatanList.indexOfFirst { it.id == initKec }
                        if (idx >= 0) binding.spinnerKecamatan.setSelection(idx + 1)
                    }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) {
                // The placeholder replaces the loading label so the spinner is not stuck on
                // "Memuat". kecamatanList keeps its previous value.
                populateSpinner(binding.spinnerKecamatan, listOf("-- Pilih Kecamatan --"))
                toastGagal(e)
            }
        }
    }

    private fun loadKalurahan(idKec: String) {
        populateSpinner(binding.spinnerKalurahan, listOf("Memuat…"))
        // The loading label sits at position 0, which the listener maps to no selection, until the
        // block replaces the adapter.
        lifecycleScope.launch(block = FormPelangganPamActivityLoadKalurahanClosure(idKec, this))
    }

    private fun loadDusun(idKal: String) {
        populateSpinner(binding.spinnerDusun, listOf("Memuat…"))
        lifecycleScope.launch(block = FormPelangganPamActivityLoadDusunClosure(idKal, this))
    }

    private fun loadRt(idDus: Int) {
        populateSpinner(binding.spinnerRt, listOf("Memuat…"))
        lifecycleScope.launch(block = FormPelangganPamActivityLoadRtClosure(idDus, this))
    }

    /**
     * A new adapter replaces the old one each time, so the spinner goes back to position 0.
     */
    internal fun populateSpinner(spinner: Spinner, labels: List<String>) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)
    }

    // ── Pencarian Warga ────────────────────────────────────────────

    private fun setupWargaSearch() {
        binding.etCariWarga.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed first. Example: "ab " becomes "ab", 2 characters, so
                // results are hidden and cleared.
                val q = s?.toString()?.trim() ?: ""
                // Cancelling comes before the length check, so shortening the query below 3 also
                // stops a pending search.
                wargaSearchJob?.cancel()
                if (q.length < 3) {
                    binding.llWargaHasil.visibility = View.GONE
                    binding.llWargaHasil.removeAllViews()
                    return
                }
                wargaSearchJob = lifecycleScope.launch(
                    block = FormPelangganPamActivitySetupWargaSearchAfterTextChangedClosure(this@FormPelangganPamActivity, q)
                )
            }
        })
        binding.btnGantiWarga.setOnClickListener { resetWarga() }
    }

    internal fun cariWarga(q: String) {
        // The job goes in the same field the text watcher cancels, so the next keystroke can stop
        // this search too.
        wargaSearchJob = lifecycleScope.launch(block = FormPelangganPamActivityCariWargaClosure(q, this))
    }

    /**
     * null builds a plain, non-clickable "not found" row. A warga builds a clickable row that
     * calls pilihWarga.
     */
    internal fun addHasilItem(w: Warga?) {
        val item = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(12), dp(10), dp(12), dp(10))
        }
        if (w == null) {
            // Opsi "tidak ditemukan"
            item.addView(TextView(this).apply {
                text = "Warga tidak ditemukan — isi form di bawah"
                setTextColor(Color.parseColor("#64748B"))
                textSize = 12f
            })
        } else {
            item.addView(TextView(this).apply {
                text = w.nama ?: "-"
                setTextColor(Color.parseColor("#E2E8F0"))
                textSize = 13f
                setTypeface(null, Typeface.BOLD)
            })
            val sub = buildString {
                if (!w.nik.isNullOrEmpty()) append("NIK: ${w.nik}  ")
                // alamatLengkap is used when non-empty, then alamat, then nothing. With both NIK
                // and an address the line reads "NIK: <nik>  <address>".
                val al = w.alamatLengkap.takeIf { it.isNotEmpty() } ?: w.alamat.orEmpty()
                if (al.isNotEmpty()) append(al)
            }
            if (sub.isNotEmpty()) item.addView(TextView(this).apply {
                text = sub
                setTextColor(Color.parseColor("#64748B"))
                textSize = 11f
            })
            item.setOnClickListener { pilihWarga(w) }
            item.isClickable = true
            item.isFocusable = true
        }
        // Divider
        item.addView(View(this).apply {
            setBackgroundColor(Color.parseColor("#1E293B"))
            // The divider height is 1 raw pixel, not converted through dp.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1
            )
        })
        binding.llWargaHasil.addView(item)
    }

    private fun pilihWarga(w: Warga) {
        // This id is what doSimpan sends as idWarga.
        selectedIdWarga = w.id
        // Tampilkan ringkasan warga terpilih
        binding.tvNamaWarga.text  = w.nama ?: ""
        binding.tvNikWarga.text   = if (!w.nik.isNullOrEmpty()) "NIK: ${w.nik}" else ""
        binding.tvAlamatWarga.text = w.alamatLengkap.takeIf { it.isNotEmpty() } ?: w.alamat.orEmpty()
        binding.layoutWargaTerpilih.visibility = View.VISIBLE
        binding.layoutInputWarga.visibility    = View.GONE
        binding.llWargaHasil.removeAllViews()
        binding.llWargaHasil.visibility        = View.GONE
        // Isi field input pelanggan dari warga terpilih
        binding.etNama.setText(w.nama ?: "")
        binding.etNik.setText(w.nik ?: "")
        binding.etNoHp.setText(w.no_hp ?: "")
        binding.etAlamat.setText(w.alamat ?: "")
        setJkSelection(w)
        // Preset alamat → cascade ke wilayah warga (hanya jika kecamatan belum dipilih)
        if (selectedKec.isEmpty() && !w.idKecamatan.isNullOrEmpty()) {
            initKec = w.idKecamatan
            initKal = w.idKalurahan ?: ""
            initDus = w.idDusun
            initRt  = w.idRt
            // If kecamatanList has not loaded yet, idx is -1 and nothing is selected here. initKec
            // is still set, so loadKecamatan applies it when its list arrives.
            val idx = kecamatanList.indexOfFirst { it.id == w.idKecamatan }
            if (idx >= 0) binding.spinnerKecamatan.setSelection(idx + 1)
        }
    }

    private fun resetWarga() {
        // Only the link is cleared; etNama, etNik and the other inputs keep the values copied from
        // the warga.
        selectedIdWarga = 0
        binding.layoutWargaTerpilih.visibility = View.GONE
        binding.layoutInputWarga.visibility    = View.VISIBLE
        // Clearing the text fires afterTextChanged with an empty query, which cancels any search
        // and hides the results.
        binding.etCariWarga.setText("")
        binding.etCariWarga.requestFocus()
    }

    private fun setupJkSpinner() {
        binding.spinnerJk.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item,
            listOf("-- Pilih --", "Laki-laki", "Perempuan"))
    }

    private fun setJkSelection(w: Warga) {
        // The mapping follows the spinner order from setupJkSpinner. null or any other code falls
        // back to the placeholder at 0.
        binding.spinnerJk.setSelection(when (w.jenisKelamin) { "L" -> 1; "P" -> 2; else -> 0 })
    }

    private fun setupStatusSpinner() {
        // Order matters: loadDetail maps "aktif" to 0 and everything else to 1, and doSimpan sends
        // the selected label text.
        binding.spinnerStatus.adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item,
            listOf("aktif", "nonaktif"))
    }

    // ── Load detail (edit) ─────────────────────────────────────────

    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailPelanggan(idPelanggan, "pam")
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    // If the body is ok but data is null, this throws and lands in the catch
                    // below, which shows the failure toast.
                    val p = resp.body()!!.data!!
                    binding.etNomorSambungan.setText(p.nomorSambungan ?: "")
                    binding.etNama.setText(p.nama ?: "")
                    binding.etNik.setText(p.nik ?: "")
                    binding.etNoHp.setText(p.no_hp ?: "")
                    binding.etAlamat.setText(p.alamat ?: "")
                    // Any status other than "aktif", including null, shows "nonaktif".
                    binding.spinnerStatus.setSelection(if (p.status == "aktif") 0 else 1)
                    binding.spinnerJk.setSelection(when (p.jenisKelamin) { "L" -> 1; "P" -> 2; else -> 0 })

                    // The summary uses the customer's own stored name, NIK and alamat; no warga is
                    // fetched.
                    if (p.idWarga > 0) {
                        selectedIdWarga = p.idWarga
                        binding.tvNamaWarga.text   = p.nama ?: ""
                        binding.tvNikWarga.text    = if (!p.nik.isNullOrEmpty()) "NIK: ${p.nik}" else ""
                        binding.tvAlamatWarga.text = p.alamat ?: ""
                        binding.layoutWargaTerpilih.visibility = View.VISIBLE
                        binding.layoutInputWarga.visibility    = View.GONE
                    }

                    // Preset wilayah → cascade berjalan saat kecamatanList selesai dimuat
                    if (!p.idKecamatan.isNullOrEmpty()) {
                        initKec = p.idKecamatan
                        initKal = p.idKalurahan ?: ""
                        initDus = p.idDusun
                        initRt  = p.idRt
                        // Set spinner kecamatan sekarang, cascade ke bawah saat onItemSelected
                        val idx = kecamatanList.indexOfFirst { it.id == p.idKecamatan }
                        if (idx >= 0) binding.spinnerKecamatan.setSelection(idx + 1)
                    }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    // ── Simpan ─────────────────────────────────────────────────────

    private fun doSimpan() {
        val nama = binding.etNama.text.toString().trim()
        // Input made only of whitespace trims to empty and is rejected.
        if (nama.isEmpty()) {
            Toast.makeText(this, "Nama wajib diisi", Toast.LENGTH_SHORT).show(); return
        }
        val alamat = binding.etAlamat.text.toString().trim()
        if (alamat.isEmpty()) {
            Toast.makeText(this, "Alamat wajib diisi", Toast.LENGTH_SHORT).show(); return
        }

        // This reverses setJkSelection's mapping; the placeholder at 0 sends "".
        val jk = when (binding.spinnerJk.selectedItemPosition) { 1 -> "L"; 2 -> "P"; else -> "" }

        // Region fields take whatever is selected now: "" or 0 where a level was never chosen or
        // was cleared.
        val req = PamPelangganRequest(
            idPelanggan     = idPelanggan,
            nomorSambungan  = binding.etNomorSambungan.text.toString().trim(),
            status          = binding.spinnerStatus.selectedItem.toString(),
            idWarga         = selectedIdWarga,
            nama            = nama,
            nik             = binding.etNik.text.toString().trim(),
            jenisKelamin    = jk,
            no_hp           = binding.etNoHp.text.toString().trim(),
            alamat          = alamat,
            idKecamatan     = selectedKec,
            idKalurahan     = selectedKal,
            idDusun         = selectedDusun,
            idRt            = selectedRt
        )

        // The save button stays disabled until the finally block, so a second tap cannot send a
        // duplicate request.
        setLoading(true)
        lifecycleScope.launch {
            try {
                // The same request object goes to update when idPelanggan is above zero and to
                // create otherwise.
                val resp = if (idPelanggan > 0) ApiClient.service.updatePamPelanggan(req)
                           else ApiClient.service.createPamPelanggan(req)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    Toast.makeText(this@FormPelangganPamActivity,
                        if (idPelanggan > 0) "Pelanggan diperbarui" else "Pelanggan ditambahkan",
                        Toast.LENGTH_SHORT).show()
                    // The screen closes only on success; a failure leaves the form filled so the
                    // user can retry.
                    finish()
                } else {
                    val msg = resp.body()?.message ?: "Gagal menyimpan"
                    Toast.makeText(this@FormPelangganPamActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FormPelangganPamActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) {
        binding.btnSimpan.isEnabled = !v
        binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE
    }

    /**
     * Example: at density 2.0, dp(12) gives 24 px; at 1.5, dp(12) gives 18. toInt() drops any
     * fraction.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
