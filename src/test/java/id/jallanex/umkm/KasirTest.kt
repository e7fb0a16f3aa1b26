package id.jallanex.umkm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.KasirItem
import id.jallanex.umkm.model.KasirRequest
import id.jallanex.umkm.ui.KasirActivity
import id.jallanex.umkm.ui.KasirHistoryActivity
import id.jallanex.umkm.ui.ScannerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Tall screen so every cart and search row is laid out; RecyclerView childCount counts only
 * attached rows.
 */
@Config(qualifiers = "h1000dp")
class KasirTest : AppTest() {
    private lateinit var kasir: KasirActivity
    private val cart get() = kasir.findViewById<RecyclerView>(R.id.rvKeranjang)
    private fun text(id: Int) = kasir.findViewById<TextView>(id).text.toString()
    private fun row(i: Int, id: Int) = cart.getChildAt(i).findViewById<TextView>(id)

    private fun open() {
        signIn("warung")
        kasir = launch { putExtra("id_warung", 1) }
        // Without animations, removed rows leave childCount at once.
        cart.itemAnimator = null
    }

    private fun addBySearch(q: String) {
        kasir.findViewById<EditText>(R.id.etCariProduk).setText(q)
        // Runs work the main looper holds for up to 300 ms after typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val found = kasir.findViewById<RecyclerView>(R.id.rvProdukCari)
        // The query must match exactly one product, case-insensitive, before its row is tapped to
        // add it.
        waitFor("search $q") { found.isShown && found.childCount == 1 && found.getChildAt(0).findViewById<TextView>(R.id.tvNama).text.contains(q, true) }
        found.getChildAt(0).click()
    }

    private fun scan(code: String) {
        kasir.findViewById<TextView>(R.id.btnScanBarcode).click()
        val started = nextStarted(kasir)!!
        assertEquals(ScannerActivity::class.java.name, started.component!!.className)
        // Hands the code back as the "scan_result" extra, as the scanner's result.
        shadowOf(kasir).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("scan_result", code))
    }

    private fun pay(bayar: String) {
        kasir.findViewById<EditText>(R.id.etBayar).setText(bayar)
        kasir.findViewById<TextView>(R.id.btnBayar).click()
    }

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    /**
     * When there is no dialog this yields the string "null", so contains checks fail instead of
     * throwing.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun saleOfTwoProductsIsSavedWithNotaAndStockGoesDown() {
        open()
        addBySearch("indo")
        addBySearch("teh")
        waitFor("two rows") { cart.childCount == 2 }
        row(0, R.id.btnPlus).click()
        waitFor("qty 2") { row(0, R.id.tvQty).text == "2" }
        // Indomie was added first, so it is row 0: 2 × 3.500 + 5.000 = 12.000.
        assertEquals("Rp 12.000", text(R.id.tvTotal))
        pay("20000")
        // 20.000 − 12.000 = 8.000.
        assertEquals("Rp 8.000", text(R.id.tvKembalian))
        // The sale is saved only after this confirmation.
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        waitFor("nota") { dialogMessage().contains("Nota: TRX-") }
        assertEquals(true, dialogMessage().contains("Kembalian: Rp 8.000"))
        val trx = server.table("kasir").single()
        assertEquals(12000.0, trx.get("total").asDouble, 0.0)
        assertEquals("tunai", trx.get("metode_bayar").asString)
        val stok = server.table("produk").associate { it.get("id_produk").asInt to it.get("stok").asInt }
        // Stock drops by the quantities sold: Indomie by 2 to 38, Teh Botol by 1 to 23.
        assertEquals(38, stok[1]); assertEquals(23, stok[3])
        waitFor("cart cleared") { text(R.id.tvTotal) == "Rp 0" }
    }

    @Test
    fun scannedCodeGoesIntoCartAndUnknownCodeShowsToast() {
        open()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        scan("8991234567890")
        waitFor("scanned row") { cart.childCount == 1 }
        assertEquals("Indomie Goreng", row(0, R.id.tvNama).text)
        assertEquals("Rp 3.500", text(R.id.tvTotal))
        // An unknown code adds nothing to the cart.
        scan("0000000000000")
        waitForToast("tidak ditemukan")
        assertEquals(1, cart.childCount)
    }

    @Test
    fun cartAddsSameProductOnceThenPlusMinusAndRemove() {
        open()
        addBySearch("indo")
        addBySearch("indo")
        // A second add of the same product raises its quantity instead of adding a row.
        waitFor("one row qty 2") { cart.childCount == 1 && row(0, R.id.tvQty).text == "2" }
        row(0, R.id.btnPlus).click()
        waitFor("qty 3") { row(0, R.id.tvQty).text == "3" }
        // 3 × 3.500 = 10.500.
        assertEquals("Rp 10.500", text(R.id.tvTotal))
        repeat(2) { row(0, R.id.btnMinus).click() }
        waitFor("qty 1") { row(0, R.id.tvQty).text == "1" }
        // Minus at quantity 1 removes the row; an empty cart hides the list and shows the empty
        // message.
        row(0, R.id.btnMinus).click()
        waitFor("row removed") { !cart.isShown && kasir.findViewById<TextView>(R.id.tvKeranjangKosong).isShown }
        assertEquals("Rp 0", text(R.id.tvTotal))
        addBySearch("gula")
        addBySearch("teh")
        waitFor("two rows") { cart.childCount == 2 }
        // Gula was added first, so row 0 removes it and Teh Botol at 5.000 remains.
        row(0, R.id.btnHapus).click()
        waitFor("gula removed") { cart.childCount == 1 }
        assertEquals("Teh Botol", row(0, R.id.tvNama).text)
        assertEquals("Rp 5.000", text(R.id.tvTotal))
    }

    @Test
    fun emptyCartAndShortCashAreRefusedButQrisNeedsNoCash() {
        open()
        kasir.findViewById<TextView>(R.id.btnBayar).click()
        waitForToast("Keranjang masih kosong")
        addBySearch("gula")
        // Gula costs 18.000, more than the 10.000 given, so nothing is saved.
        pay("10000")
        waitForToast("Uang bayar kurang dari total")
        assertEquals(0, server.table("kasir").size)
        // Index 2 of the method spinner is QRIS, as the saved row confirms.
        kasir.findViewById<Spinner>(R.id.spinnerMetode).setSelection(2)
        pay("0")
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        waitFor("saved") { server.table("kasir").size == 1 }
        assertEquals("qris", server.table("kasir")[0].get("metode_bayar").asString)
    }

    @Test
    fun historyListsSalesFiltersByDateAndResets() {
        signIn("warung")
        runBlocking {
            // A total of Rp 3.500 shows a single unit. The second sale is 2 × 5.000 = 10.000.
            ApiClient.service.createKasir(KasirRequest(1, "2024-05-01", bayar = 3500.0, items = listOf(KasirItem(1, "Indomie Goreng", 3500.0))))
            ApiClient.service.createKasir(KasirRequest(1, "2024-05-02", "qris", bayar = 0.0, items = listOf(KasirItem(3, "Teh Botol", 5000.0, 2))))
        }
        val a = launch<KasirHistoryActivity> { putExtra("id_warung", 1) }
        val rv = a.findViewById<RecyclerView>(R.id.rvHistory)
        waitFor("two sales") { rv.childCount == 2 }
        // Newest first: the 05-02 sale is listed above 05-01.
        assertEquals(listOf("Rp 10.000", "Rp 3.500"), rv.texts(R.id.tvTotal))
        a.findViewById<EditText>(R.id.etTgl).setText("2024-05-01")
        a.findViewById<TextView>(R.id.btnFilter).click()
        waitFor("filtered") { rv.childCount == 1 }
        // Nota format: TRX-, the date as yyyyMMdd, then a 4-digit sequence.
        assertEquals(listOf("TRX-20240501-0001"), rv.texts(R.id.tvNota))
        a.findViewById<TextView>(R.id.btnReset).click()
        waitFor("reset") { rv.childCount == 2 }
        assertEquals("", a.findViewById<EditText>(R.id.etTgl).text.toString())
    }
}
