/*
 * Runs one resident search for query q and shows up to five matches in the activity's result list.
 * A failed request shows an error toast and returns. A response without ok true shows the server's
 * message instead.
 */
package id.jallanex.umkm.ui

import android.view.View
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganActivityCariWargaClosure(
    private val q: String,
    private val activity: FormPelangganActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = try { ApiClient.service.getWarga(q) } catch (e: Exception) { activity.toastGagal(e); return }
        try {
            // Old results are cleared before the response is checked, so each search replaces the
            // list, even when it fails.
            activity.binding.llWargaHasil.removeAllViews()
            if (resp.isSuccessful && resp.body()?.ok == true) {
                val list = resp.body()!!.data ?: emptyList()
                // A successful response with no data or an empty list shows the empty-result state
                // instead of the list.
                if (list.isEmpty()) { activity.tampilHasilKosong() } else {
                    // Only the first five matches are shown
                    list.take(5).forEach { activity.tambahItemWarga(it) }
                    activity.binding.llWargaHasil.visibility = View.VISIBLE
                }
            } else activity.toastGagal(resp.body()?.message)
        } catch (e: Exception) { }
    }
}
