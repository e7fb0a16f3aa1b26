/*
 * Covers the bills of a module and period. TagihanActivity lists them with status chips, search
 * and paging, and DetailTagihanActivity shows one bill with its payments and starts BayarActivity
 * for the remainder. Bills and payments are seeded into the test server's tables with add(), and
 * screens are checked through texts(), which flattens a view tree into newline-joined text.
 */
package id.jallanex.umkm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import id.jallanex.umkm.R
import id.jallanex.umkm.ui.BayarActivity
import id.jallanex.umkm.ui.DetailTagihanActivity
import id.jallanex.umkm.ui.TagihanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TagihanTest : AppTest() {
    /**
     * Parses the JSON and appends it as a row of the named table.
     */
    private fun add(table: String, json: String) = server.table(table).add(JsonParser.parseString(json).asJsonObject)
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }
        else -> ""
    }

    /**
     * Every list test looks at period 2025-03.
     */
    private fun tagihan(modul: String = "internet") = launch<TagihanActivity> { putExtra("modul", modul); putExtra("periode", "2025-03") }

    @Test
    fun billsOfPeriodByStatusAndSearch() {
        signIn("admin")
        add("tagihan", """{"id_tagihan":1,"modul":"internet","id_pelanggan":1,"periode":"2025-03","jumlah":150000,"status_bayar":"lunas","sudah_bayar":150000}""")
        // The February bill lies outside the period and must not add a row.
        add("tagihan", """{"id_tagihan":9,"modul":"internet","id_pelanggan":1,"periode":"2025-02","jumlah":150000,"status_bayar":"belum","sudah_bayar":0}""")
        val a = tagihan()
        val rv = a.findViewById<RecyclerView>(R.id.rvTagihan)
        // Siti Aminah gets a row although no March bill is stored for her, shown as Rp 100.000 and
        // later as unpaid. The list therefore has two entries, and Budi's row comes from the
        // stored paid bill.
        waitFor("two bills") { rv.texts().contains("Siti Aminah") && rv.texts().contains("Budi Santoso") && rv.adapter!!.itemCount == 2 }
        assertTrue(rv.texts().contains("Rp 100.000"))
        a.findViewById<View>(R.id.chipLunas).click()
        // Each chip filters the loaded rows: Lunas keeps Budi, Belum keeps Siti, and Semua brings
        // both back.
        waitFor("lunas only") { rv.adapter!!.itemCount == 1 && rv.texts().contains("Budi Santoso") }
        assertTrue(rv.texts().contains("LUNAS"))
        a.findViewById<View>(R.id.chipBelum).click()
        waitFor("belum only") { rv.adapter!!.itemCount == 1 && rv.texts().contains("Siti Aminah") }
        a.findViewById<View>(R.id.chipSemua).click()
        waitFor("all again") { rv.adapter!!.itemCount == 2 }
        // Lower-case "int-0001" matches Budi's number, and his row opens bill 1 with the module.
        a.findViewById<TextView>(R.id.etCari).text = "int-0001"
        a.findViewById<View>(R.id.btnCari).click()
        waitFor("search") { rv.adapter!!.itemCount == 1 && rv.texts().contains("# INT-0001") }
        rv.getChildAt(0).click()
        val next = nextStarted(a)!!
        assertEquals(DetailTagihanActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("id_tagihan", 0))
        assertEquals("internet", next.getStringExtra("modul"))
    }

    @Test
    fun loadMoreAddsTheNextPage() {
        signIn("admin")
        // Adds 21 active internet customers with ids 10 to 30, so together with Budi and Siti the
        // period has 23 rows.
        repeat(21) { add("pelanggan", """{"id_pelanggan":${10 + it},"modul":"internet","nomor_pelanggan":"INT-1$it","id_warga":3,"id_paket":2,"status":"aktif"}""") }
        val a = tagihan()
        val rv = a.findViewById<RecyclerView>(R.id.rvTagihan)
        val more = a.findViewById<View>(R.id.btnLoadMore)
        // The first page holds 20 rows and shows the load-more button. The next page adds the
        // other 3, and the button is hidden because none remain.
        waitFor("first page") { rv.adapter!!.itemCount == 20 && more.visibility == View.VISIBLE }
        more.click()
        waitFor("second page") { rv.adapter!!.itemCount == 23 && more.visibility == View.GONE }
    }

    @Test
    fun detailShowsPaidRemainderHistoryAndPays() {
        signIn("admin")
        // Of 150.000 due, 50.000 is paid by the one seeded payment, leaving 100.000.
        add("tagihan", """{"id_tagihan":1,"modul":"internet","id_pelanggan":1,"periode":"2025-03","jumlah":150000,"jatuh_tempo":"2025-03-10","status_bayar":"belum","sudah_bayar":50000}""")
        add("pembayaran", """{"id_pembayaran":1,"id_tagihan":1,"nomor_nota":"PAY-1","jumlah_bayar":50000,"tanggal_bayar":"2025-03-05","metode":"tunai","keterangan":"cicilan 1"}""")
        val a = launch<DetailTagihanActivity> { putExtra("id_tagihan", 1); putExtra("modul", "internet") }
        val v = a.window.decorView
        waitFor("detail") { v.texts().contains("Budi Santoso") }
        val t = v.texts()
        // Dates render as day, short month and year, the payment line joins amount, method and
        // date with " . ", and the status reads Belum Bayar.
        listOf("# INT-0001", "Hemat 10", "2025-03", "Rp 150.000", "10 Mar 2025", "Sudah dibayar: Rp 50.000", "Kurang Bayar: Rp 100.000",
            "Belum Bayar", "PAY-1", "Rp 50.000 . Tunai . 05 Mar 2025", "cicilan 1").forEach { assertTrue(it, t.contains(it)) }
        a.findViewById<View>(R.id.btnBayar).click()
        val next = nextStarted(a)!!
        assertEquals(BayarActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("id_tagihan", 0))
        assertEquals("internet", next.getStringExtra("modul"))
        // The remainder, 150000 − 50000, is passed on as sisa_tagihan for the payment screen.
        assertEquals(100000.0, next.getDoubleExtra("sisa_tagihan", 0.0), 0.0)
    }

    @Test
    fun detailShowsDatesAndMethods() {
        signIn("pam")
        add("tagihan", """{"id_tagihan":1,"modul":"internet","id_pelanggan":2,"periode":"2025-05","jumlah":100000,"jatuh_tempo":"2025-05-10","status_bayar":"lunas","sudah_bayar":100000}""")
        // Three payments, two with plain dates and one with a time of day, check date formatting
        // and method labels.
        listOf("tunai" to "2025-05-02", "transfer" to "2025-08-17 09:30:00", "qris" to "2025-12-01").forEachIndexed { i, (m, d) ->
            add("pembayaran", """{"id_pembayaran":${i + 1},"id_tagihan":1,"nomor_nota":"N$i","jumlah_bayar":10000,"tanggal_bayar":"$d","metode":"$m"}""")
        }
        add("tagihan", """{"id_tagihan":2,"modul":"pam","id_pelanggan":4,"periode":"2025-05","jumlah":40000,"meter_awal":120,"meter_akhir":135,"volume":15,"status_bayar":"belum","sudah_bayar":0}""")
        add("pembayaran", """{"id_pembayaran":4,"id_tagihan":2,"nomor_nota":"N3","jumlah_bayar":10000,"tanggal_bayar":"2025-06-03","metode":"qris"}""")
        val inet = launch<DetailTagihanActivity> { putExtra("id_tagihan", 1); putExtra("modul", "internet") }
        val riwayat = inet.findViewById<TextView>(R.id.tvRiwayat)
        waitForText(riwayat, "N2")
        // Months use Indonesian short names such as Mei, Agu and Des, the time part is dropped,
        // and qris is shown as QRIS.
        listOf("Tunai . 02 Mei 2025", "Transfer . 17 Agu 2025", "QRIS . 01 Des 2025").forEach { assertTrue(it, riwayat.text.contains(it)) }
        assertEquals("10 Mei 2025", inet.findViewById<TextView>(R.id.tvJatuhTempo).text.toString())
        assertEquals("Lunas", inet.findViewById<TextView>(R.id.tvStatus).text.toString())
        // A paid bill hides both the pay button and the remainder.
        assertEquals(View.GONE, inet.findViewById<View>(R.id.btnBayar).visibility)
        assertEquals(View.GONE, inet.findViewById<View>(R.id.tvSisaTagihan).visibility)
        val pam = launch<DetailTagihanActivity> { putExtra("id_tagihan", 2); putExtra("modul", "pam") }
        waitForText(pam.findViewById(R.id.tvRiwayat), "Rp 10.000 . Tunai . 03 Jun 2025")
        // A PAM bill shows the meter range and volume in place of a package, and with no due date
        // stored it shows "-".
        assertEquals("120 -> 135 m3 (15 m3)", pam.findViewById<TextView>(R.id.tvPaket).text.toString())
        assertEquals("-", pam.findViewById<TextView>(R.id.tvJatuhTempo).text.toString())
    }
}
