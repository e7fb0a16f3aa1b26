package id.jallanex.umkm

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.BayarRequest
import id.jallanex.umkm.model.KasirItem
import id.jallanex.umkm.model.KasirRequest
import id.jallanex.umkm.ui.*
import id.jallanex.umkm.util.SessionManager
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Home screen tests for the admin, PAM, RT and warung roles; figures are checked against the fake
 * server's tables after requests set them up.
 */
class HomeTest : AppTest() {
    /**
     * Both are read when the test class is built, so the figures follow the real clock; the "now"
     * period is this month.
     */
    private val month = YearMonth.now()
    private val today = LocalDate.now().toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.visibility(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }

    /** Clicks [button] and checks the started activity and all its extras. */
    private fun Activity.opens(button: Int, target: Class<*>, vararg extras: Pair<String, Any>) {
        findViewById<View>(button).click()
        val i = nextStarted(this)!!
        assertEquals(target.name, i.component!!.className)
        // The extras must match exactly, with no missing and no extra keys. A missing Bundle
        // counts as an empty map, so a call with no pairs asserts that no extras were sent. Values
        // compare by equals, so Int 1 and Long 1 differ.
        assertEquals(extras.toMap(), i.extras?.let { b -> b.keySet().associateWith { b.get(it) } }.orEmpty())
    }

    @Test
    fun homeShowsRecapOfPeriod() {
        signIn("admin")
        runBlocking {
            ApiClient.service.getRekap(month.toString()) // makes this month's bills: 150.000 and 100.000
            // Bill 1 is paid in full by transfer. Bill 2 is paid only in part: 40.000 of 100.000.
            ApiClient.service.bayar(BayarRequest(1, 150000.0, today, "transfer"))
            ApiClient.service.bayar(BayarRequest(2, 40000.0, today, "tunai"))
        }
        val a = launch<MainActivity>()
        assertEquals("Administrator", a.text(R.id.tvNamaUser))
        assertEquals("Administrator · Internet", a.text(R.id.tvRoleUser))
        assertEquals(month.toString(), a.text(R.id.tvPeriode))
        // Paid is the sum of payments, not of settled bills: 150.000 + 40.000 = 190.000. The other
        // fields are read only once this loaded value shows.
        waitForText(a.findViewById(R.id.tvLunas), "Rp 190.000")
        assertEquals("2", a.text(R.id.tvJumlahTagihan))
        assertEquals("Rp 250.000", a.text(R.id.tvTotalTagihan))
        // Unpaid is 250.000 − 190.000 = 60.000.
        assertEquals("Rp 60.000", a.text(R.id.tvBelum))
        assertEquals("Transfer: Rp 150.000 (1)\nTunai: Rp 40.000 (1)", a.text(R.id.tvPerMetode))

        a.findViewById<View>(R.id.btnPrevPeriode).click()
        assertEquals(month.minusMonths(1).toString(), a.text(R.id.tvPeriode))
        // The previous month also holds 2 bills but no payments, so the method line shows "—" and
        // all 250.000 is unpaid.
        waitForText(a.findViewById(R.id.tvPerMetode), "—")
        assertEquals(listOf("2", "Rp 0", "Rp 250.000"), listOf(a.text(R.id.tvJumlahTagihan), a.text(R.id.tvLunas), a.text(R.id.tvBelum)))

        a.findViewById<View>(R.id.btnNextPeriode).click()
        assertEquals(month.toString(), a.text(R.id.tvPeriode))
        waitForText(a.findViewById(R.id.tvLunas), "Rp 190.000")
    }

    @Test
    fun warungHomeShowsSalesAndStock() {
        signIn("warung")
        runBlocking {
            // Cash sale: 2 × 3.500 + 20 × 5.000 = 107.000, paid with 110.000. The QRIS sale is
            // 18.000. Together they make 125.000 for both the day and the month.
            ApiClient.service.createKasir(KasirRequest(1, today, "tunai", 110000.0,
                items = listOf(KasirItem(1, "Indomie Goreng", 3500.0, 2), KasirItem(3, "Teh Botol", 5000.0, 20))))
            ApiClient.service.createKasir(KasirRequest(1, today, "qris", 18000.0, items = listOf(KasirItem(2, "Gula Pasir 1 kg", 18000.0, 1))))
        }
        val a = launch<WarungMainActivity>()
        assertEquals("Sari Rahayu · warung", a.text(R.id.tvNamaUser))
        waitForText(a.findViewById(R.id.tvNamaWarung), "Warung Sari Rejeki")
        waitForText(a.findViewById(R.id.tvOmzetBulan), "Rp 125.000")
        assertEquals("2 transaksi", a.text(R.id.tvTransaksiBulan))
        assertEquals("Rp 125.000", a.text(R.id.tvOmzetHari))
        assertEquals("2 transaksi", a.text(R.id.tvTransaksiHari))
        assertEquals("3", a.text(R.id.tvTotalProduk))
        assertEquals("2", a.text(R.id.tvStokRendah)) // Gula 3 -> 2 and Teh Botol 24 -> 4
        // The cash figure is the sale total of 107.000, not the 110.000 handed over.
        assertEquals("T=Rp 107.000 · Q=Rp 18.000", a.text(R.id.tvMetode))

        a.findViewById<View>(R.id.btnPrevPeriode).click()
        assertEquals(month.minusMonths(1).toString(), a.text(R.id.tvPeriode))
        waitForText(a.findViewById(R.id.tvTransaksiBulan), "0 transaksi")
        // Month figures follow the shown period, but the day figure stays on today's 125.000.
        assertEquals(listOf("Rp 0", "—", "Rp 125.000"), listOf(a.text(R.id.tvOmzetBulan), a.text(R.id.tvMetode), a.text(R.id.tvOmzetHari)))
        a.findViewById<View>(R.id.btnNextPeriode).click()
        assertEquals(month.toString(), a.text(R.id.tvPeriode))
        waitForText(a.findViewById(R.id.tvTransaksiBulan), "2 transaksi")
    }

    @Test
    fun warungHomeKeepsFiguresOfShownPeriodWhenStartUpAnswersComeLate() {
        signIn("warung")
        runBlocking { ApiClient.service.createKasir(KasirRequest(1, today, "qris", 18000.0, items = listOf(KasirItem(2, "Gula Pasir 1 kg", 18000.0, 1)))) }
        // Only the recap endpoint is held, so the other start-up loads answer at once.
        server.delay["rekap_warung.php"] = 1500
        val a = launch<WarungMainActivity>()
        // Held answers return about 1.5 s after they reach the server; 2.5 s after launch leaves
        // margin for both.
        val heldUntil = System.currentTimeMillis() + 2500
        Thread.sleep(500) // both start-up loads of this month reach the server and are held
        // Cleared before the click so the previous-month load answers at once, ahead of the held
        // ones.
        server.delay.clear()
        a.findViewById<View>(R.id.btnPrevPeriode).click()
        waitForText(a.findViewById(R.id.tvTransaksiBulan), "0 transaksi")
        waitFor("held answers") { System.currentTimeMillis() > heldUntil }
        // The late this-month answers must not overwrite what the previous month loaded.
        assertEquals(listOf(month.minusMonths(1).toString(), "0 transaksi", "Rp 0"),
            listOf(a.text(R.id.tvPeriode), a.text(R.id.tvTransaksiBulan), a.text(R.id.tvOmzetBulan)))
    }

    @Test
    fun signOutFromEitherHome() {
        fun signOut(a: Activity) {
            // Kept before signing out, to check afterwards that the server no longer knows it.
            val token = SessionManager(context).token!!
            a.findViewById<View>(R.id.btnLogout).click()
            // Sign-out asks for confirmation first.
            dialogButton(AlertDialog.BUTTON_POSITIVE)
            waitFor("LoginActivity") { shadowOf(a).peekNextStartedActivity() != null }
            assertEquals(LoginActivity::class.java.name, nextStarted(a)!!.component!!.className)
            assertTrue(a.isFinishing)
            assertNull(SessionManager(context).token)
            assertNull(SessionManager(context).getUser())
            assertFalse(token in server.tokens)
        }
        signIn("admin")
        signOut(launch<MainActivity>())
        signIn("warung")
        signOut(launch<WarungMainActivity>())
    }

    @Test
    fun menuButtonsFollowRole() {
        val (visible, gone) = View.VISIBLE to View.GONE
        // Order fixed as meter, residents, warung; the visibility lists below follow it.
        val roleButtons = intArrayOf(R.id.btnCatatMeter, R.id.btnWarga, R.id.btnWarung)

        signIn("pam")
        val pam = launch<MainActivity>()
        assertEquals("Operator PAM · PAM / Air", pam.text(R.id.tvRoleUser))
        // PAM sees only meter reading; residents and warung stay hidden.
        assertEquals(listOf(visible, gone, gone), pam.visibility(*roleButtons))
        pam.opens(R.id.btnCatatMeter, CatatMeterActivity::class.java, "periode" to month.toString())
        pam.opens(R.id.btnLihatTagihan, TagihanActivity::class.java, "modul" to "pam", "periode" to month.toString())
        pam.opens(R.id.btnPelanggan, PelangganActivity::class.java, "modul" to "pam")
        pam.opens(R.id.btnProfile, ProfileActivity::class.java)
        pam.findViewById<View>(R.id.btnPrevPeriode).click()
        // The periode extra follows the period shown, not the current month.
        pam.opens(R.id.btnCatatMeter, CatatMeterActivity::class.java, "periode" to month.minusMonths(1).toString())

        signIn("admin")
        val admin = launch<MainActivity>()
        assertEquals(listOf(gone, visible, visible), admin.visibility(*roleButtons))
        admin.opens(R.id.btnWarga, WargaActivity::class.java)
        admin.opens(R.id.btnWarung, WarungActivity::class.java)
        // Admin bills are opened with modul "internet", PAM bills with "pam".
        admin.opens(R.id.btnLihatTagihan, TagihanActivity::class.java, "modul" to "internet", "periode" to month.toString())

        signIn("rt")
        // RT sees the same buttons as admin.
        assertEquals(listOf(gone, visible, visible), launch<MainActivity>().visibility(*roleButtons))

        signIn("warung")
        val warung = launch<WarungMainActivity>()
        // The warung id travels as an Int extra.
        warung.opens(R.id.btnKasir, KasirActivity::class.java, "id_warung" to 1)
        warung.opens(R.id.btnRiwayat, KasirHistoryActivity::class.java, "id_warung" to 1)
        warung.opens(R.id.btnProduk, ProdukActivity::class.java, "id_warung" to 1)
        warung.opens(R.id.btnSales, SalesActivity::class.java, "id_warung" to 1)
        warung.opens(R.id.btnProfile, ProfileActivity::class.java)
    }
}
