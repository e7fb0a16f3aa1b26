package id.jallanex.umkm

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import id.jallanex.umkm.ui.LoginActivity
import id.jallanex.umkm.ui.MainActivity
import id.jallanex.umkm.ui.WarungMainActivity
import id.jallanex.umkm.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    /**
     * Started as the launcher entry, the way a signed-in user is sent straight home.
     */
    private fun launcher() = launch<LoginActivity> { action = Intent.ACTION_MAIN; addCategory(Intent.CATEGORY_LAUNCHER) }

    private fun LoginActivity.type(user: String, pass: String) {
        findViewById<EditText>(R.id.etUsername).setText(user)
        findViewById<EditText>(R.id.etPassword).setText(pass)
    }

    @Test
    fun signInGoesHomeByRoleAndSkipsWhenSignedIn() {
        for ((user, home) in listOf("warung" to WarungMainActivity::class.java, "admin" to MainActivity::class.java)) {
            // Cleared each round so the form shows instead of the skip.
            SessionManager(context).clear()
            val a = launcher()
            // Each test account's password is its name plus "123".
            a.type(user, user + "123")
            a.findViewById<View>(R.id.btnLogin).click()
            waitFor("home of $user") { shadowOf(a).peekNextStartedActivity() != null }
            assertEquals(home.name, nextStarted(a)!!.component!!.className)
            assertTrue(a.isFinishing)
            val session = SessionManager(context)
            assertEquals(user, session.getUser()!!.role)
            assertTrue(session.token in server.tokens)
        }
        // The last round left admin signed in, so launching skips to MainActivity and finishes.
        val again = launcher()
        assertEquals(MainActivity::class.java.name, nextStarted(again)!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowError() {
        val a = launcher()
        val error = a.findViewById<TextView>(R.id.tvError)
        val button = a.findViewById<View>(R.id.btnLogin)
        // Either field left empty gives the same error.
        for ((user, pass) in listOf("" to "admin123", "admin" to "")) {
            a.type(user, pass)
            button.performClick()
            // read before the main looper runs: a started call would have hidden tvError and disabled the button
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals("Username dan password wajib diisi", error.text.toString())
            assertTrue(button.isEnabled)
        }
        a.type("admin", "salah")
        button.click()
        waitForText(error, "Username atau password salah")
        assertEquals(View.VISIBLE, error.visibility)
        // A wrong password must neither navigate, store a token nor leave one issued on the
        // server.
        assertNull(nextStarted(a))
        assertNull(SessionManager(context).token)
        assertTrue(server.tokens.isEmpty())
    }
}
