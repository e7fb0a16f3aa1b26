// Start: runs the app in a stand-in for its host. Android is not here, so Robolectric plays the device: this starts the
// stub server (stubs/backend), points the app's ApiClient at it with umkm.base_url, launches the manifest's launcher
// activity and prints what its screen shows. Run it with the README's start command.
package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = StubServer().start()
        System.setProperty("umkm.base_url", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("UMKM is up: ${activity.title} — ${type.simpleName}, server ${server.baseUrl}")
        show(activity.window.decorView)
        server.stop()
    }

    private fun show(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView) println("  [${v.javaClass.simpleName}] ${v.text.ifEmpty { v.hint ?: "" }}")
        if (v is ViewGroup) (0 until v.childCount).forEach { show(v.getChildAt(it)) }
    }
}
