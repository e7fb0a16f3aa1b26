/*
 * Runs a form screen that creates a customer record or edits an existing one, collecting number,
 * name, phone, address, status, an optional package, an optional linked resident and a four-level
 * region choice. onCreate reads the record id and module, installs the spinner listeners, then
 * starts the region, package and detail fetches at once. Because those fetches can finish in any
 * order, the init values hold ids that arrived before their list did, and each loader selects them
 * once its list is present. Picking a region level clears every lower level and loads the next
 * one, and doSimpan sends the current selections to the create or update endpoint.
 */
package id.jallanex.umkm.ui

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
import id.jallanex.umkm.databinding.ActivityFormPelangganBinding
import id.jallanex.umkm.model.DusunItem
import id.jallanex.umkm.model.Kalurahan
import id.jallanex.umkm.model.Kecamatan
import id.jallanex.umkm.model.Paket
import id.jallanex.umkm.model.PelangganRequest
import id.jallanex.umkm.model.RtItem
import id.jallanex.umkm.model.Warga
import id.jallanex.umkm.util.SessionManager
import id.jallanex.umkm.util.toastGagal

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FormPelangganActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityFormPelangganBinding
    private lateinit var session: SessionManager

    /**
     * Zero means a new record; any positive id switches the screen to edit mode, loads the detail
     * and saves through the update endpoint.
     */
    private var idPelanggan   = 0
    /**
     * Only "internet" shows and loads the package spinner; any other value relabels the number
     * field and hides packages. The value is also sent with the detail request and the save
     * request.
     */
    private var modul         = "internet"
    private var paketList     = listOf<Paket>()
    private var kecamatanList = listOf<Kecamatan>()
    internal var kalurahanList = listOf<Kalurahan>()
    internal var dusunList     = listOf<DusunItem>()
    internal var rtList        = listOf<RtItem>()
    /**
     * An empty id or 0 means nothing is chosen at that level. These four values are what doSimpan
     * sends as the region.
     */
    private var selectedKec   = ""
    private var selectedKal   = ""
    private var selectedDusun = 0
    private var selectedRt    = 0
    private var selectedIdWarga = 0  // 0 = warga baru
    /**
     * Keeps the latest search coroutine so that the next keystroke can cancel it before starting
     * another.
     */
    private var wargaSearchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormPelangganBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        // With no extra the id is 0, so the screen opens in add mode.
        idPelanggan = intent.getIntExtra("id_pelanggan", 0)
        // Gunakan modul dari intent, fallback ke modul user yang login
        modul = intent.getStringExtra("modul") ?: session.getUser()?.modul ?: "internet"

        val isEdit = idPelanggan > 0
        supportActionBar?.apply {
            title = if (isEdit) "Edit Pelanggan" else "Tambah Pelanggan"
            setDisplayHomeAsUpEnabled(true)
        }

        setupStatusSpinner()
        setupWargaSearch()
        // The listeners are in place before loadKecamatan fills the spinner, so a programmatic
        // selection of a preset district starts the cascade.
        setupWilayahCascade()
        loadKecamatan()
        if (modul == "internet") {
            binding.layoutPaket.visibility = View.VISIBLE
            loadPaket()
        } else {
            binding.tvLabelNomor.text    = "NO. SAMBUNGAN"
            binding.etNomor.hint         = "Nomor sambungan / meter"
            binding.layoutPaket.visibility = View.GONE
        }
        // This runs alongside loadKecamatan and loadPaket. If the detail arrives first, the init
        // values it stores let those loaders apply the selection later.
        if (isEdit) loadDetail()

        binding.btnSimpan.setOnClickListener { doSimpan() }
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }

    // ── Wilayah cascade ───────────────────────────────────────────────────────

    private var initKec = ""; internal var initKal = ""; internal var initDus = 0; internal var initRt = 0; private var initPaket = 0

    /**
     * Each region spinner has a placeholder at position 0, so item pos maps to list index pos - 1.
     * Choosing the placeholder gives index -1, getOrNull returns null, and that level and all
     * levels below are cleared. Choosing the id that is already stored returns early, so a
     * repeated selection event does not wipe and reload the children.
     */
    private fun setupWilayahCascade() {
        binding.spinnerKecamatan.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p:AdapterView<*>?,v:android.view.View?,pos:Int,id:Long) {
                // For example, pos 3 maps to kecamatanList[2], and pos 0 clears the district.
                val kec = kecamatanList.getOrNull(pos - 1) ?: run { selectedKec = ""; resetBelow(resetKal = true); return }
                if (kec.id == selectedKec) return
                selectedKec = kec.id; resetBelow(resetKal = true)
                loadKalurahan(kec.id)
            }
            override fun onNothingSelected(p:AdapterView<*>?) {}
        }
        binding.spinnerKalurahan.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p:AdapterView<*>?,v:android.view.View?,pos:Int,id:Long) {
                val kal = kalurahanList.getOrNull(pos - 1) ?: run { selectedKal = ""; resetBelow(resetDus = true); return }
                if (kal.id == selectedKal) return
                selectedKal = kal.id; resetBelow(resetDus = true)
                loadDusun(kal.id)
            }
            override fun onNothingSelected(p:AdapterView<*>?) {}
        }
        binding.spinnerDusun.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p:AdapterView<*>?,v:android.view.View?,pos:Int,id:Long) {
                val dus = dusunList.getOrNull(pos - 1) ?: run { selectedDusun = 0; resetBelow(resetRt = true); return }
                if (dus.id == selectedDusun) return
                selectedDusun = dus.id; resetBelow(resetRt = true)
                loadRt(dus.id)
            }
            override fun onNothingSelected(p:AdapterView<*>?) {}
        }
        binding.spinnerRt.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p:AdapterView<*>?,v:android.view.View?,pos:Int,id:Long) {
                // RT is the last level, so it only records the id, with 0 for the placeholder.
                selectedRt = rtList.getOrNull(pos - 1)?.id ?: 0
            }
            override fun onNothingSelected(p:AdapterView<*>?) {}
        }
    }

    /**
     * The calls chain downward: resetKal also triggers resetDus, which also triggers resetRt.
     * Clearing one level therefore empties every lower list, its stored selection and its spinner,
     * leaving only that spinner's placeholder.
     */
    private fun resetBelow(resetKal: Boolean = false, resetDus: Boolean = false, resetRt: Boolean = false) {
        if (resetKal) { kalurahanList = emptyList(); selectedKal = ""; populateSpinner(binding.spinnerKalurahan, listOf("-- Pilih Kalurahan --")); resetBelow(resetDus = true) }
        if (resetDus) { dusunList = emptyList(); selectedDusun = 0; populateSpinner(binding.spinnerDusun, listOf("-- Pilih Dusun --")); resetBelow(resetRt = true) }
        if (resetRt)  { rtList = emptyList(); selectedRt = 0; populateSpinner(binding.spinnerRt, listOf("-- Pilih RT --")) }
    }

    private fun loadKecamatan() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getKecamatan()
                // Success needs both an HTTP success and ok == true in the body. Otherwise the
                // body message, or any exception thrown by the call, is passed to toastGagal.
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    kecamatanList = resp.body()?.data ?: emptyList()
                    // The placeholder is prepended, so the spinner position is the list index + 1.
                    populateSpinner(binding.spinnerKecamatan, listOf("-- Pilih Kecamatan --") + kecamatanList.map { it.nama })
                    // initKec is set only by loadDetail or pilihWarga. Selecting it here fires the
                    // district listener, which loads the sub-districts.
                    if (initKec.isNotEmpty()) {
                        val idx = kecamatanList.indexOfFirst { it.id == initKec }
                        if (idx >= 0) binding.spinnerKecamatan.setSelection(idx + 1)
                    }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    /**
     * Each of these three hands the parent id and this activity to a separate coroutine block. The
     * internal fields and functions give such blocks module-wide access.
     */
    private fun loadKalurahan(idKec: String) {
        lifecycleScope.launch(block = FormPelangganActivityLoadKalurahanClosure(idKec, this))
    }

    private fun loadDusun(idKal: String) {
        lifecycleScope.launch(block = FormPelangganActivityLoadDusunClosure(idKal, this))
    }

    private fun loadRt(idDus: Int) {
        lifecycleScope.launch(block = FormPelangganActivityLoadRtClosure(idDus, this))
    }

    /**
     * A new adapter is set on every call, so the spinner's selection returns to the first item.
     */
    internal fun populateSpinner(spinner: Spinner, labels: List<String>) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)
    }

    // ── Pencarian Warga ───────────────────────────────────────────────────────

    private fun setupWargaSearch() {
        binding.etCariWarga.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, a: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val q = s?.toString()?.trim() ?: ""
                wargaSearchJob?.cancel()
                // The query is trimmed first. For example, "ab" hides and empties the result list,
                // while "abc" starts a search; either way the previous search is cancelled.
                if (q.length < 3) { binding.llWargaHasil.visibility = View.GONE; binding.llWargaHasil.removeAllViews(); return }
                wargaSearchJob = lifecycleScope.launch(
                    block = FormPelangganActivitySetupWargaSearchAfterTextChangedClosure(this@FormPelangganActivity, q)
                )
            }
        })
        binding.btnGantiWarga.setOnClickListener { resetWarga() }
    }

    /**
     * This replaces the stored job reference but does not cancel the job it held.
     */
    internal fun cariWarga(q: String) {
        wargaSearchJob = lifecycleScope.launch(block = FormPelangganActivityCariWargaClosure(q, this))
    }

    /**
     * Old results are removed before the single grey message is shown, so it never appears next to
     * stale entries.
     */
    internal fun tampilHasilKosong() {
        binding.llWargaHasil.removeAllViews()
        val tv = TextView(this).apply {
            text = "Warga tidak ditemukan"
            setTextColor(0xFF888888.toInt())
            setPadding(dpToPx(12), 20, 12, 20)
        }
        binding.llWargaHasil.addView(tv)
        binding.llWargaHasil.visibility = View.VISIBLE
    }

    /**
     * Adds one clickable row and neither clears nor shows the container, so clearing old rows and
     * showing the list are left to the caller.
     */
    internal fun tambahItemWarga(w: Warga) {
        val item = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
            isClickable = true; isFocusable = true
            setBackgroundResource(android.R.color.transparent)
        }
        val tvNama = TextView(this).apply {
            text = w.nama
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 14f
            setTypeface(null, Typeface.BOLD)
        }
        val tvAlamat = TextView(this).apply {
            text = w.alamatLengkap
            setTextColor(0xFFCCCCCC.toInt())
            textSize = 11f
        }
        item.addView(tvNama)
        item.addView(tvAlamat)
        item.setOnClickListener { pilihWarga(w) }
        binding.llWargaHasil.addView(item)
    }

    /**
     * Stores the resident id and swaps the search input for the chosen-resident panel. It also
     * overwrites the name, phone and address fields, even if the user had already typed values
     * there.
     */
    private fun pilihWarga(w: Warga) {
        selectedIdWarga = w.id
        binding.tvNamaWarga.text   = w.nama
        binding.tvAlamatWarga.text = w.alamatLengkap
        binding.layoutWargaTerpilih.visibility = View.VISIBLE
        binding.layoutInputWarga.visibility    = View.GONE
        binding.llWargaHasil.visibility        = View.GONE
        // Auto-isi field lain dari data warga
        binding.etNama.setText(w.nama ?: "")
        binding.etNoHp.setText(w.no_hp ?: "")
        binding.etAlamat.setText(w.alamat ?: "")
        // Auto-isi wilayah dari warga jika wilayah belum dipilih
        if (selectedKec.isEmpty() && !w.idKecamatan.isNullOrEmpty()) {
            initKec = w.idKecamatan!!; initKal = w.idKalurahan ?: ""; initDus = w.idDusun; initRt = w.idRt
            val ki = kecamatanList.indexOfFirst { it.id == w.idKecamatan }
            if (ki >= 0) binding.spinnerKecamatan.setSelection(ki + 1)
        }
    }

    /**
     * Clearing the search text fires the TextWatcher, and its empty query hides and empties the
     * result list. Fields filled earlier by pilihWarga keep their values.
     */
    private fun resetWarga() {
        selectedIdWarga = 0
        binding.layoutWargaTerpilih.visibility = View.GONE
        binding.layoutInputWarga.visibility    = View.VISIBLE
        binding.etCariWarga.setText("")
    }

    private fun setupStatusSpinner() {
        // Index 0 is "aktif" and index 1 is "nonaktif". loadDetail relies on this order.
        binding.spinnerStatus.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf("aktif", "nonaktif"))
    }

    /**
     * Unlike the region spinners there is no placeholder, so the spinner position equals the list
     * index. Labels are built as package name followed by speed in parentheses.
     */
    private fun loadPaket() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getPaket()
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    paketList = resp.body()?.data ?: emptyList()
                    val labels = paketList.map { "${it.namaPaket} (${it.kecepatan})" }
                    populateSpinner(binding.spinnerPaket, labels)
                    val idx = paketList.indexOfFirst { it.id == initPaket }
                    if (idx >= 0) binding.spinnerPaket.setSelection(idx)
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    private fun loadDetail() {
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.getDetailPelanggan(idPelanggan, modul)
                if (resp.isSuccessful && resp.body()?.ok == true) {
                    resp.body()?.data?.let { p ->
                        binding.etNomor.setText(p.nomor ?: "")
                        binding.etNama.setText(p.nama ?: "")
                        binding.etNoHp.setText(p.no_hp ?: "")
                        binding.etAlamat.setText(p.alamat ?: "")
                        // Any status other than "aktif", including null, selects "nonaktif".
                        binding.spinnerStatus.setSelection(if (p.status == "aktif") 0 else 1)
                        if (modul == "internet") {
                            // Stored so that loadPaket can select this package if its list arrives
                            // after the detail.
                            initPaket = p.idPaket
                            val idx = paketList.indexOfFirst { it.id == p.idPaket }
                            if (idx >= 0) binding.spinnerPaket.setSelection(idx)
                        }
                        // Auto-select wilayah
                        if (!p.idKecamatan.isNullOrEmpty()) {
                            // initKal, initDus and initRt are stored together with the district.
                            // Missing sub-levels become "" or keep the ids given by the detail.
                            initKec = p.idKecamatan!!; initKal = p.idKalurahan ?: ""; initDus = p.idDusun; initRt = p.idRt
                            val ki = kecamatanList.indexOfFirst { it.id == p.idKecamatan }
                            if (ki >= 0) binding.spinnerKecamatan.setSelection(ki + 1)
                        }
                    }
                } else toastGagal(resp.body()?.message)
            } catch (e: Exception) { toastGagal(e) }
        }
    }

    /**
     * Name and address are checked locally before any request is made. While the request runs the
     * save button is disabled, and the finally block enables it again on success, failure or
     * exception.
     */
    private fun doSimpan() {
        val nama   = binding.etNama.text.toString().trim()
        val alamat = binding.etAlamat.text.toString().trim()
        if (nama.isEmpty())   { Toast.makeText(this, "Nama wajib diisi", Toast.LENGTH_SHORT).show(); return }
        if (alamat.isEmpty()) { Toast.makeText(this, "Alamat wajib diisi", Toast.LENGTH_SHORT).show(); return }
        setLoading(true)
        lifecycleScope.launch {
            try {
                // The spinner position is used directly as a list index because there is no
                // placeholder. For a non-internet module, or an empty package list, 0 is sent.
                val paketId = if (modul == "internet" && paketList.isNotEmpty())
                    paketList[binding.spinnerPaket.selectedItemPosition].id else 0
                val req = PelangganRequest(
                    idPelanggan = idPelanggan,
                    nomor       = binding.etNomor.text.toString().trim(),
                    nama        = nama,
                    no_hp       = binding.etNoHp.text.toString().trim(),
                    alamat      = alamat,
                    status      = binding.spinnerStatus.selectedItem.toString(),
                    idPaket     = paketId,
                    idWarga     = selectedIdWarga,
                    modul       = modul,
                    idKecamatan = selectedKec, idKalurahan = selectedKal,
                    idDusun     = selectedDusun, idRt = selectedRt
                )
                val resp = if (idPelanggan > 0)
                    ApiClient.service.updatePelanggan(req)
                else
                    ApiClient.service.createPelanggan(req)
                // On success the screen closes. Otherwise the server message is shown, or "Gagal"
                // if the body has none.
                val ok = resp.isSuccessful && (resp.body()?.ok == true)
                if (ok) {
                    Toast.makeText(this@FormPelangganActivity, "Berhasil disimpan", Toast.LENGTH_SHORT).show()
                    finish()
                } else Toast.makeText(this@FormPelangganActivity, resp.body()?.message ?: "Gagal", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) { Toast.makeText(this@FormPelangganActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show() }
            finally { setLoading(false) }
        }
    }

    private fun setLoading(v: Boolean) { binding.btnSimpan.isEnabled = !v; binding.progressBar.visibility = if (v) View.VISIBLE else View.GONE }
    /**
     * Truncates toward zero. For example, 12 dp at density 2.0 gives 24 px, and at density 1.5
     * gives 18 px.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
}
