/*
 * Drives ProfileActivity for the rt user: the loaded profile, renaming, and a password change
 * whose checks run first on the client and then on the server. Results are read back from the test
 * server's users table through rt(), from the stored session, and by logging in directly through
 * ApiClient.
 */
package id.jallanex.umkm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.LoginRequest
import id.jallanex.umkm.ui.ProfileActivity
import id.jallanex.umkm.util.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {
    /**
     * Returns the rt user's row in the test server's users table, looked up again on each call.
     */
    private fun rt() = server.table("users").first { it.get("username").asString == "rt" }

    private fun ProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ProfileActivity.gantiPassword(lama: String, baru: String, konfirm: String) {
        findViewById<EditText>(R.id.etPasswordLama).setText(lama)
        findViewById<EditText>(R.id.etPasswordBaru).setText(baru)
        findViewById<EditText>(R.id.etPasswordKonfirm).setText(konfirm)
        findViewById<View>(R.id.btnGantiPassword).click()
    }

    @Test
    fun profileShowsAndChangesNameAndPassword() {
        signIn("rt")
        val a = launch<ProfileActivity>()
        waitFor("profile loaded") { a.text(R.id.tvUsername) == "rt" }
        assertEquals("Operator RT", a.text(R.id.tvRole))
        assertEquals("Pak RT Jopaten", a.text(R.id.etNama))

        a.findViewById<EditText>(R.id.etNama).setText("Bu RT Jopaten")
        a.findViewById<View>(R.id.btnSimpanNama).click()
        waitForToast("Nama berhasil diperbarui")
        assertEquals("Bu RT Jopaten", rt().get("nama").asString)
        // Renaming must also update the user held by SessionManager, not only the server row.
        assertEquals("Bu RT Jopaten", SessionManager(context).getUser()!!.nama)

        a.gantiPassword("rt123", "rahasia1", "rahasia1")
        waitForToast("Password berhasil diubah")
        // A successful change clears the old-password field.
        assertEquals("", a.text(R.id.etPasswordLama))
        // Calls the login endpoint directly, blocks on it, and reads the ok flag of the response
        // body.
        val accepts = { p: String -> runBlocking { ApiClient.service.login(LoginRequest("rt", p)) }.body()!!.ok }
        assertTrue(accepts("rahasia1"))
        assertFalse(accepts("rt123"))
    }

    @Test
    fun passwordRulesOnClientAndServer() {
        signIn("rt")
        val a = launch<ProfileActivity>()
        // a wrong old password throughout: a request that slipped past the client rules would get "Password lama salah"
        listOf(
            listOf("", "rahasia1", "rahasia1", "Semua field password wajib diisi"),
            listOf("salah1", "abc12", "abc12", "Password baru minimal 6 karakter"),
            listOf("salah1", "rahasia1", "rahasia2", "Konfirmasi password tidak cocok"),
            listOf("salah1", "rahasia1", "rahasia1", "Password lama salah"),
        ).forEach { (lama, baru, konfirm, msg) ->
            a.gantiPassword(lama, baru, konfirm)
            // Each case shows its own message. The first three are client checks in this order:
            // empty fields, a new password under 6 characters (abc12 has 5), then a confirmation
            // that does not match.
            waitForToast(msg)
        }
        // None of the four attempts changed the stored password.
        assertEquals("rt123", rt().get("password").asString)
    }
}
