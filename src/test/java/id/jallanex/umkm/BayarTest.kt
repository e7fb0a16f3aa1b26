package id.jallanex.umkm

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonParser
import id.jallanex.umkm.R
import id.jallanex.umkm.ui.BayarActivity
import id.jallanex.umkm.ui.DetailTagihanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BayarTest : AppTest() {
    @Before
    fun bill() {
        signIn("admin")
        server.table("tagihan").add(JsonParser.parseString("""{"id_tagihan":1,"modul":"internet","id_pelanggan":1,"periode":"2025-03",
            "jumlah":150000,"jatuh_tempo":"2025-03-10","status_bayar":"belum","sudah_bayar":0}""").asJsonObject)
    }

    private val bill get() = server.table("tagihan")[0]

    private fun bayar() = launch<BayarActivity> { putExtra("id_tagihan", 1); putExtra("modul", "internet"); putExtra("sisa_tagihan", 150000.0) }

    @Test
    fun paysTheRemainderByBankTransfer() {
        val a = bayar()
        assertEquals("Kurang bayar: Rp 150.000", a.findViewById<TextView>(R.id.tvSisaInfo).text.toString())
        assertEquals("150000", a.findViewById<TextView>(R.id.etJumlah).text.toString())
        a.findViewById<Spinner>(R.id.spinnerMetode).setSelection(1)
        waitFor("bank shown") { a.findViewById<View>(R.id.layoutBank).visibility == View.VISIBLE }
        a.findViewById<Spinner>(R.id.spinnerBank).setSelection(1)
        a.findViewById<TextView>(R.id.etTanggal).text = "2025-03-15"
        a.findViewById<View>(R.id.btnSimpan).click()
        waitForToast("Tagihan LUNAS")
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("lunas", bill["status_bayar"].asString)
        assertEquals(150000.0, bill["sudah_bayar"].asDouble, 0.0)
        val p = server.table("pembayaran").single()
        assertEquals("transfer", p["metode"].asString)
        assertEquals("bri", p["bank"].asString)
        assertEquals("2025-03-15", p["tanggal_bayar"].asString)
    }

    @Test
    fun zeroOrEmptyAmountRefused() {
        val a = bayar()
        val jumlah = a.findViewById<TextView>(R.id.etJumlah)
        listOf("", "0").forEachIndexed { i, s ->
            jumlah.text = s
            a.findViewById<View>(R.id.btnSimpan).click()
            assertEquals(i + 1, ShadowToast.shownToastCount())
            assertEquals("Jumlah tidak valid", toast())
        }
        assertTrue(server.table("pembayaran").isEmpty())
        assertEquals(false, a.isFinishing)
    }

    @Test
    fun partialThenFullPaymentWithExcess() {
        val detail = launch<DetailTagihanActivity> { putExtra("id_tagihan", 1); putExtra("modul", "internet") }
        val sisa = detail.findViewById<TextView>(R.id.tvSisaTagihan)
        fun pay(prefilled: String, amount: String, expected: String) {
            waitFor("pay button") { detail.findViewById<View>(R.id.btnBayar).visibility == View.VISIBLE }
            detail.findViewById<View>(R.id.btnBayar).click()
            val intent = nextStarted(detail)!!
            val a = launch<BayarActivity> { putExtras(intent) }
            assertEquals(prefilled, a.findViewById<TextView>(R.id.etJumlah).text.toString())
            a.findViewById<TextView>(R.id.etJumlah).text = amount
            a.findViewById<View>(R.id.btnSimpan).click()
            waitForToast(expected)
            shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, null)
        }
        pay("150000", "50000", "Kurang bayar: Rp 100.000")
        waitForText(sisa, "Kurang Bayar: Rp 100.000")
        assertEquals("belum", bill["status_bayar"].asString)
        assertEquals(50000.0, bill["sudah_bayar"].asDouble, 0.0)
        pay("100000", "120000", "Kelebihan disimpan sebagai kredit: Rp 20.000")
        waitForText(detail.findViewById(R.id.tvStatus), "Lunas")
        assertEquals(View.GONE, sisa.visibility)
        assertEquals("lunas", bill["status_bayar"].asString)
        assertEquals(170000.0, bill["sudah_bayar"].asDouble, 0.0)
    }
}
