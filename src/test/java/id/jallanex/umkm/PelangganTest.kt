/*
 * Covers the customer screens of the internet and PAM modules. PelangganActivity lists and
 * searches customers and hands off to detail or form screens, DetailPelangganActivity shows one
 * customer, and FormPelangganActivity or FormPelangganPamActivity create and edit customers
 * against the test server's pelanggan table. Started activities are checked through their intents
 * with started(). Forms are driven by typing, resident search and the four cascaded region
 * spinners, then verified by reading the stored row back with pelanggan(). Internet screens carry
 * the module in a "modul" extra, while the PAM form is opened without one.
 */
package id.jallanex.umkm

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class PelangganTest : AppTest() {
    /**
     * Reads the name label of each laid-out row, so it sees only rows that are currently children
     * of the list.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvNama).text.toString() }
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)
    /**
     * Asserts that the next started intent targets cls with the given customer id and module
     * extra. An id of 0 means the id extra is absent, as for a new customer, and a null module
     * means none was passed.
     */
    private fun Activity.started(cls: Class<*>, id: Int, modul: String?) = nextStarted(this)!!.also {
        assertEquals(cls.name, it.component!!.className)
        assertEquals(id, it.getIntExtra("id_pelanggan", 0)); assertEquals(modul, it.getStringExtra("modul"))
    }
    private fun pelanggan(id: Int) = server.table("pelanggan").first { it["id_pelanggan"].asInt == id }
    private fun Activity.searchWarga(q: String): LinearLayout {
        type(R.id.etCariWarga, q)
        // Advances the main looper clock by half a second so that work posted with a delay after
        // typing can run before the wait for result rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return findViewById<LinearLayout>(R.id.llWargaHasil).also { waitFor { it.childCount > 0 } }
    }
    /**
     * Returns the selected items of the region spinners in cascade order, from kecamatan to RT.
     */
    private fun Activity.regions() = listOf(R.id.spinnerKecamatan, R.id.spinnerKalurahan, R.id.spinnerDusun, R.id.spinnerRt).map { spinner(it).selectedItem }

    /**
     * A 900dp high screen fits the three internet rows as children for names().
     */
    @Test @Config(qualifiers = "h900dp")
    fun customerListPerModuleSearchesOpensAndAddsTheRightForm() {
        signIn("admin")
        val a = launch<PelangganActivity> { putExtra("modul", "internet") }
        val rv = a.findViewById<RecyclerView>(R.id.rvPelanggan)
        waitFor { rv.names() == listOf("Budi Santoso", "Siti Aminah", "Rina Wulandari") }
        // Searching by the customer number INT-0002 narrows the list to Siti Aminah, whose row
        // then opens detail for id 2.
        a.type(R.id.etCari, "INT-0002")
        a.findViewById<View>(R.id.btnCari).click()
        waitFor { rv.names() == listOf("Siti Aminah") }
        rv.getChildAt(0).click()
        a.started(DetailPelangganActivity::class.java, 2, "internet")
        a.findViewById<View>(R.id.fabTambah).click()
        // The add button opens the internet form with id 0 and passes the module on.
        a.started(FormPelangganActivity::class.java, 0, "internet")

        // Signing in again as pam switches to a PAM list that holds only Joko Susilo and Rina
        // Wulandari.
        signIn("pam")
        val p = launch<PelangganActivity> { putExtra("modul", "pam") }
        val rvp = p.findViewById<RecyclerView>(R.id.rvPelanggan)
        waitFor { rvp.names() == listOf("Joko Susilo", "Rina Wulandari") }
        rvp.getChildAt(0).click()
        p.started(DetailPelangganActivity::class.java, 4, "pam")
        p.findViewById<View>(R.id.fabTambah).click()
        // For PAM, the add button opens the PAM form and sends no modul extra.
        p.started(FormPelangganPamActivity::class.java, 0, null)
    }

    @Test
    fun customerDetailShowsPackageProviderAndEditsPerModule() {
        signIn("admin")
        val a = launch<DetailPelangganActivity> { putExtra("id_pelanggan", 3); putExtra("modul", "internet") }
        waitForText(a.findViewById(R.id.tvNama), "Rina Wulandari")
        // Customer 3 shows the package name with its speed, the price, the provider and a Nonaktif
        // status.
        assertEquals(listOf("INT-0003", "081234500004", "Gunturgeni RT 03", "Keluarga 20 · 20 Mbps", "Rp 200.000", "JallaNet", "Nonaktif"),
            listOf(R.id.tvNomor, R.id.tvNoHp, R.id.tvAlamat, R.id.tvPaket, R.id.tvHarga, R.id.tvProvider, R.id.tvStatus).map { a.text(it) })
        a.findViewById<View>(R.id.btnEdit).click()
        val edit = a.started(FormPelangganActivity::class.java, 3, "internet")
        // Each pass slows one endpoint by 300, first the packages and then the customer, so the
        // other response arrives first. Either way the form must end with the customer's name and
        // package "Keluarga 20" selected. Saving must keep status and id_paket while storing that
        // pass's phone.
        for ((slow, phone) in listOf("paket.php" to "0871", "pelanggan.php" to "0872")) {
            // Clearing first stops the previous pass's delay from carrying over.
            server.delay.clear(); server.delay[slow] = 300
            val e = launch<FormPelangganActivity> { putExtras(edit) }
            waitFor { e.text(R.id.etNama) == "Rina Wulandari" && e.spinner(R.id.spinnerPaket).selectedItem == "Keluarga 20 (20 Mbps)" }
            e.type(R.id.etNoHp, phone)
            e.findViewById<View>(R.id.btnSimpan).click()
            waitFor("saved") { e.isFinishing }
            assertEquals(listOf("nonaktif", "2", phone), listOf("status", "id_paket", "no_hp").map { pelanggan(3)[it].asString })
        }

        val p = launch<DetailPelangganActivity> { putExtra("id_pelanggan", 4); putExtra("modul", "pam") }
        waitForText(p.findViewById(R.id.tvNama), "Joko Susilo")
        // A PAM customer has no package, which is shown as "-".
        assertEquals(listOf("PAM-0001", "-", "Aktif"), listOf(R.id.tvNomor, R.id.tvPaket, R.id.tvStatus).map { p.text(it) })
        p.findViewById<View>(R.id.btnEdit).click()
        // Editing a PAM customer opens the PAM form with the id and no module.
        p.started(FormPelangganPamActivity::class.java, 4, null)
    }

    @Test
    fun internetFormPicksResidentRegionAndPackageThenCreatesAndEdits() {
        signIn("admin")
        val a = launch<FormPelangganActivity> { putExtra("modul", "internet") }
        // Picking the first resident found for "Siti" fills both the resident label and the name
        // field, and that resident's region is then loaded into the spinners.
        a.searchWarga("Siti").getChildAt(0).click()
        assertEquals(listOf("Siti Aminah", "Siti Aminah"), listOf(R.id.tvNamaWarga, R.id.etNama).map { a.text(it) })
        waitFor { a.regions() == listOf("Srandakan", "Poncosari", "Jopaten", "RT 02/RW 01") }
        a.spinner(R.id.spinnerRt).setSelection(1)
        waitFor { a.spinner(R.id.spinnerPaket).count == 3 }
        a.spinner(R.id.spinnerPaket).setSelection(2)
        a.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Berhasil disimpan")
        assertTrue(a.isFinishing)
        // After RT index 1 and package index 2 are chosen, the sixth customer is stored with
        // id_warga 2, id_paket 3 and id_rt 1.
        pelanggan(6).let { assertEquals(listOf(2, 3, 1), listOf("id_warga", "id_paket", "id_rt").map { k -> it[k].asInt })
            assertEquals("internet", it["modul"].asString) }

        val e = launch<FormPelangganActivity> { putExtra("id_pelanggan", 1); putExtra("modul", "internet") }
        waitForText(e.findViewById(R.id.etNama), "Budi Santoso")
        // Editing customer 1 preselects its package. Choosing index 1 and a new phone stores
        // id_paket 2 and phone 0877.
        waitFor { e.spinner(R.id.spinnerPaket).selectedItem == "Hemat 10 (10 Mbps)" }
        e.spinner(R.id.spinnerPaket).setSelection(1)
        e.type(R.id.etNoHp, "0877")
        e.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Berhasil disimpan")
        pelanggan(1).let { assertEquals(2, it["id_paket"].asInt); assertEquals("0877", it["no_hp"].asString) }
    }

    @Test
    fun internetFormTellsWhenPackagesOrRegionsFailToLoad() {
        signIn("admin")
        // With both lookups failing, the form must show one error toast for each, two in total,
        // and toast() reads one starting with "Error".
        server.fail += listOf("paket.php", "wilayah.php")
        launch<FormPelangganActivity> { putExtra("id_pelanggan", 3); putExtra("modul", "internet") }
        waitFor("two error toasts") { ShadowToast.shownToastCount() == 2 && toast()!!.startsWith("Error") }
    }

    @Test
    fun pamFormCreatesNewResidentWithNikSexAndRegionAndEdits() {
        signIn("pam")
        val r = launch<FormPelangganPamActivity>()
        // A found resident fills the name and the sex, so Rina shows as Perempuan.
        r.searchWarga("Rina").getChildAt(0).click()
        assertEquals(listOf("Rina Wulandari", "Perempuan"), listOf(r.text(R.id.etNama), r.spinner(R.id.spinnerJk).selectedItem))
        val a = launch<FormPelangganPamActivity>()
        // With no match, the results hold one row whose first child is the not-found message, and
        // the form is then filled by hand.
        val none = (a.searchWarga("Zaenal").getChildAt(0) as LinearLayout).getChildAt(0) as TextView
        assertEquals("Warga tidak ditemukan — isi form di bawah", none.text.toString())
        a.type(R.id.etNama, "Zaenal"); a.type(R.id.etNik, "3402017777"); a.type(R.id.etAlamat, "Gunturgeni"); a.type(R.id.etNomorSambungan, "PAM-0100")
        a.spinner(R.id.spinnerJk).setSelection(2)
        // Each spinner's options load only after its parent is chosen, so the loop waits until a
        // spinner has more entries than the index before selecting it.
        listOf(R.id.spinnerKecamatan to 1, R.id.spinnerKalurahan to 2, R.id.spinnerDusun to 1, R.id.spinnerRt to 1).forEach { (id, i) ->
            waitFor { a.spinner(id).count > i }
            a.spinner(id).setSelection(i)
        }
        waitFor { a.regions() == listOf("Srandakan", "Trimurti", "Gunturgeni", "RT 03/RW 01") }
        a.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Pelanggan ditambahkan")
        // Saving creates customer 6 with the typed NIK and number, sex stored as "P", kalurahan id
        // 3402011002 and RT id 4. It also appends the new resident Zaenal to the warga table.
        pelanggan(6).let { p -> assertEquals(listOf("pam", "PAM-0100", "3402017777", "P", "3402011002", "4"),
            listOf("modul", "nomor_sambungan", "nik", "jenis_kelamin", "id_kalurahan", "id_rt").map { p[it].asString }) }
        assertEquals("Zaenal", server.table("warga").last()["nama"].asString)

        // Editing customer 5 loads its NIK. Changing only the phone must keep jenis_kelamin "P".
        val e = launch<FormPelangganPamActivity> { putExtra("id_pelanggan", 5) }
        waitForText(e.findViewById(R.id.etNik), "3402010404920004")
        e.type(R.id.etNoHp, "0888")
        e.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Pelanggan diperbarui")
        assertEquals(listOf("0888", "P"), listOf("no_hp", "jenis_kelamin").map { pelanggan(5)[it].asString })
    }

    @Test
    fun editingPresetsTheCustomersRegionInBothForms() {
        signIn("admin")
        val a = launch<FormPelangganActivity> { putExtra("id_pelanggan", 3); putExtra("modul", "internet") }
        // Both forms preselect the customer's stored region when editing: Trimurti and Gunturgeni
        // for customer 3, Poncosari and Ngentak for customer 4.
        waitFor { a.regions() == listOf("Srandakan", "Trimurti", "Gunturgeni", "RT 03/RW 01") }
        signIn("pam")
        val p = launch<FormPelangganPamActivity> { putExtra("id_pelanggan", 4) }
        waitFor { p.regions() == listOf("Srandakan", "Poncosari", "Ngentak", "RT 01/RW 02") }
        // Saving the PAM form unchanged writes the preset region back as id_dusun 2 and id_rt 3
        // for customer 4.
        p.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Pelanggan diperbarui")
        assertEquals(listOf(2, 3), listOf("id_dusun", "id_rt").map { pelanggan(4)[it].asInt })
    }
}
