package id.jallanex.umkm

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.StubServer
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.LoginRequest
import id.jallanex.umkm.util.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Shared setup: the stub server in-process, the real ApiClient pointed at it, sign-in, and waiting on the main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer().start()
        System.setProperty("umkm.base_url", server.baseUrl)
        ApiClient.reset()
        ApiClient.init(context)
    }

    @After
    fun stopServer() = server.stop()

    /** Signs in through auth.php and keeps the session as LoginActivity does. */
    fun signIn(username: String, password: String = username + "123") {
        val data = runBlocking { ApiClient.service.login(LoginRequest(username, password)) }.body()!!.data!!
        SessionManager(context).apply { token = data.token; setUser(data.user) }
    }

    inline fun <reified A : Activity> launch(extras: Intent.() -> Unit = {}): A =
        Robolectric.buildActivity(A::class.java, Intent(context, A::class.java).apply(extras)).setup().get()

    /** Runs the main looper until the condition holds (Retrofit answers off the main thread). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun waitForText(view: TextView, expected: String) = waitFor("'$expected' in ${view.text}") { view.text.toString().contains(expected) }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(expected: String) = waitFor("toast '$expected', last '${toast()}'") { toast()?.contains(expected) == true }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Presses a button of the dialog on screen. */
    fun dialogButton(which: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun View.click() { performClick(); shadowOf(Looper.getMainLooper()).idle() }
}
