/*
 * Covers SalesActivity, which lists and searches the sales contacts of one warung and opens an
 * edit-or-delete choice for each row. Also covers FormSalesActivity, which creates and updates
 * contacts in the test server's sales table, read through sales().
 */
package id.jallanex.umkm

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import id.jallanex.umkm.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SalesTest : AppTest() {
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvNama).text.toString() }
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun sales(id: Int) = server.table("sales").firstOrNull { it["id_sales"].asInt == id }

    @Test
    fun salesListSearchesAddsEditsAndDeletes() {
        // Adds two rows, one more for warung 1 and one for warung 2, which the warung 1 list must
        // leave out.
        server.table("sales").add(JsonParser.parseString("""{"id_sales":2,"id_warung":1,"nama":"Budi Agen","perusahaan":"CV Segar"}""").asJsonObject)
        server.table("sales").add(JsonParser.parseString("""{"id_sales":3,"id_warung":2,"nama":"Cahyo","perusahaan":"PT Lain"}""").asJsonObject)
        signIn("warung")
        val a = launch<SalesActivity> { putExtra("id_warung", 1) }
        val rv = a.findViewById<RecyclerView>(R.id.rvSales)
        waitFor("sales of warung 1") { rv.names() == listOf("Andi Pratama", "Budi Agen") }
        // "segar" matches only the company "CV Segar", so the search covers the company field and
        // ignores case.
        a.type(R.id.etCari, "segar")
        a.findViewById<TextView>(R.id.btnCari).click()
        waitFor("search") { rv.names() == listOf("Budi Agen") }
        a.findViewById<android.view.View>(R.id.fabTambah).click()
        nextStarted(a)!!.let { assertEquals(FormSalesActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("id_warung", 0)) }
        // Clearing the search restores both rows before the per-row menu is used.
        a.type(R.id.etCari, "")
        a.findViewById<TextView>(R.id.btnCari).click()
        waitFor { rv.childCount == 2 }
        // Clicks a row, then picks an item in the list dialog it opens: item 0 starts the edit
        // form, and item 1 asks to delete.
        fun pick(row: Int, item: Int) {
            rv.getChildAt(row).click()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, item, 0L)
            waitFor { true }
        }
        pick(0, 0)
        nextStarted(a)!!.let {
            assertEquals(FormSalesActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("id_sales", 0)); assertEquals(1, it.getIntExtra("id_warung", 0))
        }
        pick(0, 1)
        // Confirming removes sales 1, and the list reloads with only Budi Agen.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitForToast("Sales dihapus")
        waitFor { rv.names() == listOf("Budi Agen") }
        assertNull(sales(1))
    }

    @Test
    fun salesFormCreatesAndEditsOnServer() {
        signIn("warung")
        val a = launch<FormSalesActivity> { putExtra("id_warung", 1) }
        a.type(R.id.etNama, "Dewi Sales"); a.type(R.id.etPerusahaan, "PT Susu"); a.type(R.id.etNoHp, "0811")
        a.findViewById<TextView>(R.id.btnSimpan).click()
        // With only the seeded sales 1 stored, the new contact becomes id 2, tied to warung 1.
        waitForToast("Sales ditambahkan")
        assertTrue(a.isFinishing)
        sales(2)!!.let { assertEquals("Dewi Sales", it["nama"].asString); assertEquals("PT Susu", it["perusahaan"].asString); assertEquals(1, it["id_warung"].asInt) }

        val e = launch<FormSalesActivity> { putExtra("id_sales", 1); putExtra("id_warung", 1) }
        val nama = e.findViewById<EditText>(R.id.etNama)
        waitForText(nama, "Andi Pratama")
        assertEquals("PT Sumber Pangan", e.findViewById<EditText>(R.id.etPerusahaan).text.toString())
        e.type(R.id.etNoHp, "0899")
        e.findViewById<TextView>(R.id.btnSimpan).click()
        waitForToast("Sales diperbarui")
        // The update keeps catatan "Datang tiap Senin" while storing the new phone. The table
        // still holds two rows, so editing did not insert a new one.
        sales(1)!!.let { assertEquals("0899", it["no_hp"].asString); assertEquals("Datang tiap Senin", it["catatan"].asString) }
        assertEquals(2, server.table("sales").size)
    }
}
