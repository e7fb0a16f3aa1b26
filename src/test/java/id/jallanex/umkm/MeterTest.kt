/*
 * Exercises meter reading for the PAM module end to end: the reading list of CatatMeterActivity
 * for a period, the FormMeterActivity it opens for one customer, the tariff preview and the bill
 * that saving writes into the test server's tagihan table. Every test starts from a PAM sign-in
 * with one March bill already stored for customer 4, so that customer counts as read and the other
 * one as unread. Assertions on screen text go through texts(), which flattens a view tree into
 * newline-joined strings.
 */
package id.jallanex.umkm

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonParser
import id.jallanex.umkm.R
import id.jallanex.umkm.ui.CatatMeterActivity
import id.jallanex.umkm.ui.FormMeterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A tall screen lets the lists lay out every row as a child view, and the childCount and texts()
 * walks rely on that.
 */
@Config(qualifiers = "h1000dp")
class MeterTest : AppTest() {
    /**
     * Walks depth-first and joins children with newlines; a view that is neither text nor group
     * gives an empty string but still leaves its separator, so two labels only read as adjacent
     * when nothing sits between them.
     */
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }
        else -> ""
    }

    @Before
    fun joko() {
        signIn("pam")
        // This stored March reading of 120 to 135 m³ for customer 4 marks that customer as read in
        // the list, and it supplies the 135 shown as the previous meter once the list moves to
        // April.
        server.table("tagihan").add(JsonParser.parseString("""{"id_tagihan":1,"modul":"pam","id_pelanggan":4,"periode":"2025-03","jumlah":40000,
            "tarif_total":40000,"volume":15,"meter_awal":120,"meter_akhir":135,"jatuh_tempo":"2025-04-10","status_bayar":"belum","sudah_bayar":0}""").asJsonObject)
    }

    /**
     * Opens the reading list for March 2025, the period of the seeded bill.
     */
    private fun catat() = launch<CatatMeterActivity> { putExtra("periode", "2025-03") }

    /** FormMeterActivity as CatatMeterActivity starts it for Rina (not yet read, meter 85). */
    private fun form(): FormMeterActivity {
        val list = catat().findViewById<ViewGroup>(R.id.rvPelanggan)
        waitFor("Rina") { list.texts().contains("Rina Wulandari") }
        // Picks Rina's row by its previous-meter label rather than by position. The click must
        // start the form, and the captured intent's extras are replayed into a fresh launch
        // because the start is only recorded.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Meter lalu: 85 m³") }
        row.click()
        val intent = nextStarted(list.context as CatatMeterActivity)!!
        assertEquals(FormMeterActivity::class.java.name, intent.component!!.className)
        return launch<FormMeterActivity> { putExtras(intent) }
    }

    @Test
    fun listsReadAndUnreadCustomersWithProgress() {
        val a = catat()
        val list = a.findViewById<ViewGroup>(R.id.rvPelanggan)
        val progress = a.findViewById<TextView>(R.id.tvProgress)
        // With one of two customers read, the label reads 1 of 2 and 50%, and the bar gets the
        // same value, 50.
        waitForText(progress, "1 dari 2 pelanggan dicatat (50%)")
        assertEquals(50, a.findViewById<ProgressBar>(R.id.progressBar).progress)
        waitFor("rows") { list.texts().contains("Joko Susilo") }
        val t = list.texts()
        // The regex pins the order: the unread group with its count 1 and Rina comes before the
        // read group with its count 1 and Joko, while [\\s\\S]* spans the other lines of a row.
        assertTrue(t, Regex("Belum Dicatat\n1\nRina Wulandari\n# PAM-0002[\\s\\S]*Meter lalu: 85 m³[\\s\\S]*Sudah Dicatat\n1\nJoko Susilo").containsMatchIn(t))
        // The read row shows the seeded bill: meter 120 to 135 for 15 m³, Rp 40.000 with a dot for
        // thousands, and the due date 2025-04-10 shown as 10 Apr 2025.
        listOf("Meter 120 → 135 (15 m³)", "Rp 40.000", "10 Apr 2025").forEach { assertTrue(it, t.contains(it)) }
        // April has no reading stored, so progress drops to 0 of 2 and the read section
        // disappears, while Joko's previous meter becomes 135, the end value of his March reading.
        a.findViewById<View>(R.id.btnNextPeriode).click()
        waitForText(progress, "0 dari 2 pelanggan dicatat (0%)")
        assertEquals("2025-04", a.findViewById<TextView>(R.id.tvPeriode).text.toString())
        waitFor("next period rows") { list.texts().contains("Meter lalu: 135 m³") && !list.texts().contains("Sudah Dicatat") }
    }

    @Test
    fun readingSavesPamBill() {
        val a = form()
        assertEquals("Rina Wulandari", a.findViewById<TextView>(R.id.tvNama).text.toString())
        assertEquals("85", a.findViewById<TextView>(R.id.etMeterAwal).text.toString())
        assertEquals("2025-03-20", a.findViewById<TextView>(R.id.etTanggalCatat).text.toString())
        assertEquals("2025-04-10", a.findViewById<TextView>(R.id.etJatuhTempo).text.toString())
        // Typing 106 against the start value 85 gives 21 m³, which shows the preview card and sets
        // the volume.
        a.findViewById<TextView>(R.id.etMeterAkhir).text = "106"
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cardPreview).visibility)
        assertEquals("21 m³", a.findViewById<TextView>(R.id.tvVolume).text.toString())
        a.findViewById<View>(R.id.btnSimpan).click()
        // 21 m³ costs 59.000 under the block tariff traced in tariffBlocksAtTheirEdges, and the
        // toast comes before the activity finishes.
        waitForToast("Tersimpan! 21 m³ = Rp 59.000")
        assertTrue(a.isFinishing)
        // single() also proves that exactly one bill was written for customer 5. Its amount of
        // 59000 matches the toast, and the meter values and due date come from the form.
        val bill = server.table("tagihan").single { it["id_pelanggan"].asInt == 5 }
        assertEquals("pam", bill["modul"].asString)
        assertEquals("2025-03", bill["periode"].asString)
        assertEquals(59000.0, bill["jumlah"].asDouble, 0.0)
        assertEquals(85, bill["meter_awal"].asInt)
        assertEquals(106, bill["meter_akhir"].asInt)
        assertEquals("2025-04-10", bill["jatuh_tempo"].asString)
    }

    @Test
    fun tariffBlocksAtTheirEdges() {
        val a = form()
        val akhir = a.findViewById<TextView>(R.id.etMeterAkhir)
        // Sets the end meter to 85 plus the volume and returns the total followed by the breakdown
        // lines.
        fun preview(volume: Int): String {
            akhir.text = (85 + volume).toString()
            return a.findViewById<TextView>(R.id.tvTarif).text.toString() + "\n" + a.findViewById<TextView>(R.id.tvRincian).text
        }
        val b1 = "10 m³ × Rp 2.000 = Rp 20.000"
        val b2 = "10 m³ × Rp 3.000 = Rp 30.000"
        val abon = "Abonemen = Rp 5.000"
        // Traced totals: 0 m³ is the 5.000 fee alone. 10 m³ fills the first block, 10 × 2.000 +
        // 5.000 = 25.000, and 11 m³ adds one at 3.000 for 28.000. 20 m³ fills the second block,
        // 20.000 + 30.000 + 5.000 = 55.000, and 21 m³ adds one at 4.000 for 59.000. Each volume
        // sits at a block edge or one past it.
        assertEquals("Rp 5.000\n$abon", preview(0))
        assertEquals("Rp 25.000\n$b1\n$abon", preview(10))
        assertEquals("Rp 28.000\n$b1\n1 m³ × Rp 3.000 = Rp 3.000\n$abon", preview(11))
        assertEquals("Rp 55.000\n$b1\n$b2\n$abon", preview(20))
        assertEquals("Rp 59.000\n$b1\n$b2\n1 m³ × Rp 4.000 = Rp 4.000\n$abon", preview(21))
    }

    @Test
    fun endMeterBelowStartRefused() {
        val a = form()
        // 80 is below the start value 85, so the save is refused with a toast, the form stays open
        // and the table still holds only the seeded bill.
        a.findViewById<TextView>(R.id.etMeterAkhir).text = "80"
        a.findViewById<View>(R.id.btnSimpan).click()
        assertEquals("Meter akhir tidak boleh lebih kecil dari meter awal", toast())
        assertEquals(false, a.isFinishing)
        assertEquals(1, server.table("tagihan").size)
    }
}
