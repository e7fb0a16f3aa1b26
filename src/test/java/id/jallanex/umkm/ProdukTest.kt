/*
 * Covers a warung's product screens. ProdukActivity lists and searches the products of one warung
 * and starts detail or form screens, DetailProdukActivity shows, edits or deletes one product, and
 * FormProdukActivity creates or updates products, including a barcode returned by ScannerActivity.
 * Results are checked in the test server's produk table through produk(), which gives null once a
 * row is gone. Selling prices come from the modal and margin or from a typed selling price, as the
 * form tests trace.
 */
package id.jallanex.umkm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import id.jallanex.umkm.ui.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A tall screen keeps all product rows laid out as children for names() and childCount.
 */
@Config(qualifiers = "h1000dp")
class ProdukTest : AppTest() {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvNama).text.toString() }
    private fun produk(id: Int): JsonObject? = server.table("produk").firstOrNull { it.get("id_produk").asInt == id }
    /**
     * Reads numbers as doubles, so integer and decimal fields compare alike.
     */
    private fun JsonObject.num(k: String) = get(k).asDouble

    @Test
    fun productListSearchesAndOpensDetailAndForm() {
        signIn("warung")
        val a = launch<ProdukActivity> { putExtra("id_warung", 1) }
        val rv = a.findViewById<RecyclerView>(R.id.rvProduk)
        waitFor("list of warung 1") { rv.childCount == 3 }
        assertEquals(listOf("Indomie Goreng", "Gula Pasir 1 kg", "Teh Botol"), rv.names())
        // Lower-case "teh" still finds "Teh Botol", and its row opens detail for product 3.
        a.type(R.id.etCari, "teh")
        a.findViewById<TextView>(R.id.btnCari).click()
        waitFor("search") { rv.childCount == 1 && rv.names() == listOf("Teh Botol") }
        rv.getChildAt(0).click()
        assertEquals(3, nextStarted(a)!!.getIntExtra("id_produk", 0))
        a.findViewById<android.view.View>(R.id.fabTambah).click()
        val form = nextStarted(a)!!
        assertEquals(FormProdukActivity::class.java.name, form.component!!.className)
        // The add button passes the warung id on to the form.
        assertEquals(1, form.getIntExtra("id_warung", 0))
    }

    @Test
    fun detailShowsFieldsEditsAndDeletesAfterConfirmation() {
        signIn("warung")
        val a = launch<DetailProdukActivity> { putExtra("id_produk", 1) }
        waitFor("detail") { a.text(R.id.tvNama) == "Indomie Goreng" }
        // Prices carry the Rp prefix with a dot for thousands, stock joins the amount and the
        // unit, and the warung is shown by name.
        assertEquals(listOf("Rp 3.500", "Rp 3.000", "40 pcs", "makanan", "8991234567890", "Warung Sari Rejeki"),
            listOf(R.id.tvHargaJual, R.id.tvHargaModal, R.id.tvStok, R.id.tvKategori, R.id.tvBarcode, R.id.tvWarung).map { a.text(it) })
        a.findViewById<TextView>(R.id.btnEdit).click()
        val edit = nextStarted(a)!!
        assertEquals(FormProdukActivity::class.java.name, edit.component!!.className)
        assertEquals(1 to 1, edit.getIntExtra("id_produk", 0) to edit.getIntExtra("id_warung", 0))
        a.findViewById<TextView>(R.id.btnHapus).click()
        // Cancelling the confirmation must leave product 1 stored. Only confirming deletes it and
        // closes the screen.
        dialogButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(produk(1) != null)
        a.findViewById<TextView>(R.id.btnHapus).click()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitFor("deleted and closed") { produk(1) == null && a.isFinishing }
    }

    @Test
    fun formCreatesWithScannedBarcodeAndEditsFillingPriceAndMargin() {
        signIn("warung")
        // Camera permission is granted before launch, so pressing scan must start ScannerActivity,
        // whose result is then delivered straight back with receiveResult.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val a = launch<FormProdukActivity> { putExtra("id_warung", 1) }
        a.findViewById<TextView>(R.id.btnScan).click()
        val scan = nextStarted(a)!!
        assertEquals(ScannerActivity::class.java.name, scan.component!!.className)
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("scan_result", "4006381333931"))
        waitFor("barcode filled") { a.text(R.id.etBarcode) == "4006381333931" }
        // A modal of 1000 plus a margin of 500 gives a stored selling price of 1500, and the new
        // product gets id 5 under warung 1.
        a.type(R.id.etNamaProduk, "Kopi Kapal Api"); a.type(R.id.etHargaModal, "1000"); a.type(R.id.etMargin, "500")
        a.type(R.id.etStok, "12"); a.type(R.id.etSatuan, "sachet")
        a.findViewById<TextView>(R.id.btnSimpan).click()
        waitForToast("Produk ditambahkan")
        val baru = produk(5)!!
        assertEquals(listOf("Kopi Kapal Api", "4006381333931", "sachet"), listOf("nama_produk", "barcode", "satuan").map { baru.get(it).asString })
        assertEquals(listOf(1.0, 1500.0, 12.0), listOf("id_warung", "harga_jual", "stok").map { baru.num(it) })

        val e = launch<FormProdukActivity> { putExtra("id_produk", 2); putExtra("id_warung", 1) }
        waitFor("loaded") { e.text(R.id.etNamaProduk) == "Gula Pasir 1 kg" }
        assertEquals("16000", e.text(R.id.etHargaModal))
        // With the margin cleared and a selling price of 20000 typed for a modal of 16000, the
        // stored margin is derived as 20000 − 16000 = 4000.
        e.type(R.id.etMargin, ""); e.type(R.id.etHargaJual, "20000")
        e.findViewById<TextView>(R.id.btnSimpan).click()
        waitForToast("Produk diperbarui")
        assertEquals(listOf(20000.0, 4000.0), listOf("harga_jual", "margin").map { produk(2)!!.num(it) })
    }

    @Test
    fun formRefusesEmptyNameAndGivesModalOnlyAFivePercentMargin() {
        signIn("warung")
        val a = launch<FormProdukActivity> { putExtra("id_warung", 1) }
        a.type(R.id.etHargaModal, "20000")
        a.findViewById<TextView>(R.id.btnSimpan).click()
        // An empty name is refused, and nothing is stored as product 5.
        waitForToast("Nama produk wajib diisi")
        assertNull(produk(5))
        a.type(R.id.etNamaProduk, "Minyak 1 L")
        a.findViewById<TextView>(R.id.btnSimpan).click()
        waitForToast("Produk ditambahkan")
        // With only a modal of 20000 given, the margin defaults to 5 percent, which is 1000, and
        // the selling price to 21000.
        assertEquals(listOf(1000.0, 21000.0), listOf("margin", "harga_jual").map { produk(5)!!.num(it) })
    }
}
