/*
 * Robolectric tests for the resident (warga) screens: the list with search, the detail view, the
 * create and edit form, and a check that every entity form rejects a blank name. Each test signs
 * in with a role and launches an activity. It waits for the asynchronous load, then checks the
 * views, the next started intent, the toasts, or the rows in the server's tables. The private
 * extension helpers read row names and type or read text by view id.
 */
package id.jallanex.umkm

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class WargaTest : AppTest() {
    /**
     * Only rows the RecyclerView has laid out as children are read, so rows scrolled out of the
     * layout are missed.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvNama).text.toString() }
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * first throws NoSuchElementException when no row has this id, so a missing row fails the test
     * at once.
     */
    private fun warga(id: Int) = server.table("warga").first { it["id_warga"].asInt == id }

    /**
     * The h900dp screen is tall enough that the four rows can be children together, which the
     * childCount check below needs.
     */
    @Test @Config(qualifiers = "h900dp")
    fun wargaListSearchesOpensDetailAndAdds() {
        signIn("rt")
        val a = launch<WargaActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rvWarga)
        waitFor { rv.childCount == 4 }
        assertEquals(listOf("Budi Santoso", "Siti Aminah", "Joko Susilo", "Rina Wulandari"), rv.names())
        // This is a partial NIK, and exactly one seeded resident contains it.
        a.type(R.id.etCari, "3402010303")
        a.findViewById<View>(R.id.btnCari).click()
        waitFor { rv.names() == listOf("Joko Susilo") }
        rv.getChildAt(0).click()
        // The intent must carry id_warga 3, the id of the tapped row.
        nextStarted(a)!!.let { assertEquals(DetailWargaActivity::class.java.name, it.component!!.className); assertEquals(3, it.getIntExtra("id_warga", 0)) }
        a.findViewById<View>(R.id.fabTambah).click()
        assertEquals(FormWargaActivity::class.java.name, nextStarted(a)!!.component!!.className)
    }

    @Test
    fun wargaDetailShowsFieldsRegionAndEdit() {
        signIn("admin")
        val a = launch<DetailWargaActivity> { putExtra("id_warga", 4) }
        waitForText(a.findViewById(R.id.tvNama), "Rina Wulandari")
        assertEquals(listOf("3402010404920004", "081234500004", "Gunturgeni RT 03", "RT 03/RW 01, Gunturgeni, Trimurti, Srandakan"),
            listOf(R.id.tvNik, R.id.tvNoHp, R.id.tvAlamat, R.id.tvWilayah).map { a.text(it) })
        a.findViewById<View>(R.id.btnEdit).click()
        nextStarted(a)!!.let { assertEquals(FormWargaActivity::class.java.name, it.component!!.className); assertEquals(4, it.getIntExtra("id_warga", 0)) }
    }

    @Test
    fun wargaFormCreatesAndEditsOnServer() {
        signIn("admin")
        val a = launch<FormWargaActivity>()
        // The name is typed with spaces around it, and the stored row must read "Tono", so the
        // name is trimmed before it is saved.
        a.type(R.id.etNik, "3402019999"); a.type(R.id.etNama, " Tono "); a.type(R.id.etAlamat, "Ngentak"); a.type(R.id.etNoHp, "0812")
        a.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Warga ditambahkan")
        assertTrue(a.isFinishing)
        // A new resident gets id 5, the next one after the four seeded rows.
        assertEquals(listOf("3402019999", "Tono", "Ngentak", "0812"), warga(5).let { w -> listOf("nik", "nama", "alamat", "no_hp").map { w[it].asString } })

        val e = launch<FormWargaActivity> { putExtra("id_warga", 2) }
        waitForText(e.findViewById(R.id.etNama), "Siti Aminah")
        assertEquals("3402010202850002", e.text(R.id.etNik))
        e.type(R.id.etNoHp, "0857")
        e.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Warga diperbarui")
        // Only the phone number was changed, and nama and id_rt must keep their stored values, so
        // an edit must not clear the resident's region.
        warga(2).let { assertEquals("0857", it["no_hp"].asString); assertEquals("Siti Aminah", it["nama"].asString); assertEquals(2, it["id_rt"].asInt) }
    }

    @Test
    fun everyFormRefusesAnEmptyName() {
        signIn("admin")
        val tables = listOf("sales", "warung", "warga", "pelanggan")
        // A row count is taken from each table before any form is submitted; the two customer
        // forms both write to the pelanggan table.
        val sizes = tables.map { server.table(it).size }
        // ShadowToast is reset before each form, so toast() shows only that form's message. The
        // warung form has etNamaWarung instead of etNama.
        listOf(launch<FormSalesActivity> { putExtra("id_warung", 1) } to "Nama sales wajib diisi",
            launch<FormWarungActivity>() to "Nama warung wajib diisi",
            launch<FormWargaActivity>() to "Nama wajib diisi",
            launch<FormPelangganActivity> { putExtra("modul", "internet") } to "Nama wajib diisi",
            launch<FormPelangganPamActivity>() to "Nama wajib diisi").forEach { (a, msg) ->
            ShadowToast.reset()
            (a.findViewById<EditText>(R.id.etNama) ?: a.findViewById(R.id.etNamaWarung)).setText("  ")
            // The safe call skips forms that have no address field.
            a.findViewById<EditText>(R.id.etAlamat)?.setText("Jopaten")
            a.findViewById<View>(R.id.btnSimpan).click()
            // The toast is read right after the click, without waiting, so the check must run in
            // the activity before any request is sent.
            assertEquals(msg, toast())
            assertFalse(a.isFinishing)
        }
        waitFor { true }
        // Unchanged sizes in all four tables show that no form created a row.
        assertEquals(sizes, tables.map { server.table(it).size })
    }
}
