/*
 * Runs a resident search for query q as a coroutine body on the activity. It fetches matches from
 * the API, rebuilds the result container and shows it, or hides the container and shows a toast on
 * any exception.
 */
package id.jallanex.umkm.ui

import android.view.View
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.Warga
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

// ── Cari warga ────────────────────────────────────────────────────────────────

internal class FormPelangganPamActivityCariWargaClosure(
    private val q: String,
    private val activity: FormPelangganPamActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        try {
            val resp = ApiClient.service.getWarga(q)
            // Old results are cleared first so that entries from a previous query don't pile up
            // under the new ones.
            binding.llWargaHasil.removeAllViews()
            // A failed response, or an ok flag that isn't true, gives an empty list and is handled
            // the same as no matches.
            val list = if (resp.isSuccessful && resp.body()?.ok == true)
                resp.body()!!.data ?: emptyList() else emptyList<Warga>()

            if (list.isEmpty()) {
                // An empty result still adds one item, passing null to addHasilItem.
                addHasilItem(null)
            } else {
                // At most eight matches are shown: twelve matches add only items 0 to 7.
                list.take(8).forEach { addHasilItem(it) }
            }
            binding.llWargaHasil.visibility = View.VISIBLE
        } catch (e: Exception) {
            binding.llWargaHasil.visibility = View.GONE
            toastGagal(e)
        }
    }
}
