/*
 * Fetches the kalurahan of kecamatan idKec, stores them on the activity, and fills the kalurahan
 * spinner with a placeholder followed by their names. A pending initial kalurahan id on the
 * activity is selected once the list arrives.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganActivityLoadKalurahanClosure(
    private val idKec: String,
    private val activity: FormPelangganActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = try { ApiClient.service.getKalurahan(idKecamatan = idKec) } catch (e: Exception) { activity.toastGagal(e); return }
        try {
            if (resp.isSuccessful && resp.body()?.ok == true) {
                // A null data field becomes an empty list, so the spinner then holds only the
                // placeholder.
                activity.kalurahanList = resp.body()!!.data ?: emptyList()
                val labels = listOf("-- Pilih Kalurahan --") + activity.kalurahanList.map { it.nama }
                activity.populateSpinner(activity.binding.spinnerKalurahan, labels)
                // Preselect the initial kalurahan once, offset by the placeholder entry
                if (activity.initKal.isNotEmpty()) {
                    // Ids here are strings and are compared by equality. On a match at index i,
                    // position i + 1 is selected and initKal is cleared to the empty string. With
                    // no match, initKal stays pending.
                    val idx = activity.kalurahanList.indexOfFirst { it.id == activity.initKal }
                    if (idx >= 0) { activity.binding.spinnerKalurahan.setSelection(idx + 1); activity.initKal = "" }
                }
            } else activity.toastGagal(resp.body()?.message)
        } catch (e: Exception) { }
    }
}
