/*
 * Robolectric tests for the warung screens: the list with search, the add button that depends on
 * role, the redirect for the warung role, the status colours on the detail view, and the create
 * and edit form with its status spinner. Navigation is checked through the started helper, which
 * reads the next started intent.
 */
package id.jallanex.umkm

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.ui.*
import org.junit.Assert.*
import org.junit.Test

class WarungTest : AppTest() {
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvNama).text.toString() }
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun warung(id: Int) = server.table("warung").first { it["id_warung"].asInt == id }
    /**
     * getIntExtra falls back to 0, so an expected id of 0 means the intent had no id_warung extra.
     */
    private fun Activity.started(cls: Class<*>, id: Int) = nextStarted(this)!!.let {
        assertEquals(cls.name, it.component!!.className); assertEquals(id, it.getIntExtra("id_warung", 0))
    }

    @Test
    fun warungListSearchesOpensDetailAndAddsForAdmin() {
        signIn("admin")
        val a = launch<WarungActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rvWarung)
        waitFor("two warung") { rv.names() == listOf("Warung Sari Rejeki", "Toko Makmur") }
        // The lowercase query still finds "Toko Makmur", so the search ignores case.
        a.type(R.id.etCari, "makmur")
        a.findViewById<View>(R.id.btnCari).click()
        waitFor { rv.names() == listOf("Toko Makmur") }
        rv.getChildAt(0).click()
        a.started(DetailWarungActivity::class.java, 2)
        val fab = a.findViewById<View>(R.id.fabTambah)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.click()
        a.started(FormWarungActivity::class.java, 0)
    }

    @Test
    fun roleWarungGoesToOwnDetailAndOthersCannotAdd() {
        signIn("warung")
        val a = launch<WarungActivity>()
        // With the warung role, the list finishes at once and opens the detail of that user's own
        // warung, id 1.
        assertTrue(a.isFinishing)
        a.started(DetailWarungActivity::class.java, 1)
        signIn("rt")
        val b = launch<WarungActivity>()
        waitFor { b.findViewById<RecyclerView>(R.id.rvWarung).childCount == 2 }
        // The rt role still sees both warung but gets no add button.
        assertEquals(View.GONE, b.findViewById<View>(R.id.fabTambah).visibility)
    }

    @Test
    fun warungDetailShowsFieldsStatusColourProductsAndEdit() {
        signIn("admin")
        val a = launch<DetailWarungActivity> { putExtra("id_warung", 2) }
        val status = a.findViewById<TextView>(R.id.tvStatus)
        waitForText(status, "Tutup")
        // currentTextColor is a signed Int. The hex literal is above Int.MAX_VALUE, so Kotlin
        // makes it a Long, and toInt keeps the same bits.
        assertEquals(0xFFFBBF24.toInt(), status.currentTextColor)
        assertEquals(listOf("Toko Makmur", "Darto", "081234500011", "umum", "RT 03/RW 01, Gunturgeni", "Gunturgeni RT 03"),
            listOf(R.id.tvNama, R.id.tvPemilik, R.id.tvNoHp, R.id.tvKategori, R.id.tvLokasi, R.id.tvAlamat).map { a.text(it) })
        a.findViewById<View>(R.id.btnProduk).click()
        a.started(ProdukActivity::class.java, 2)
        a.findViewById<View>(R.id.btnEdit).click()
        a.started(FormWarungActivity::class.java, 2)
        val b = launch<DetailWarungActivity> { putExtra("id_warung", 1) }
        waitForText(b.findViewById(R.id.tvStatus), "Aktif")
        assertEquals(0xFF34D399.toInt(), b.findViewById<TextView>(R.id.tvStatus).currentTextColor)
    }

    @Test
    fun warungFormCreatesAndEditsOnServer() {
        signIn("admin")
        val a = launch<FormWarungActivity>()
        a.type(R.id.etNamaWarung, "Warung Baru"); a.type(R.id.etPemilik, "Tini")
        // Index 1 of the spinner must be stored as "tutup". kategori is left unset and must come
        // back as "umum".
        a.findViewById<Spinner>(R.id.spinnerStatus).setSelection(1)
        a.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Warung ditambahkan")
        assertTrue(a.isFinishing)
        // The new warung takes id 3, the next after the two seeded rows.
        warung(3).let { assertEquals("Warung Baru", it["nama_warung"].asString); assertEquals("Tini", it["pemilik"].asString)
            assertEquals("tutup", it["status"].asString); assertEquals("umum", it["kategori"].asString) }

        val e = launch<FormWarungActivity> { putExtra("id_warung", 2) }
        waitForText(e.findViewById(R.id.etNamaWarung), "Toko Makmur")
        // selectedItem equals the raw status string, so the spinner's items are the stored values
        // themselves.
        assertEquals("tutup", e.findViewById<Spinner>(R.id.spinnerStatus).selectedItem)
        e.type(R.id.etPemilik, "Darto S.")
        e.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Warung diperbarui")
        // After editing only the owner, the status must stay "tutup" and not fall back to the
        // spinner's first item.
        warung(2).let { assertEquals("Darto S.", it["pemilik"].asString); assertEquals("tutup", it["status"].asString) }
    }
}
