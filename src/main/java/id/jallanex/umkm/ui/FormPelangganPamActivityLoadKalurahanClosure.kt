/*
 * Loads the kalurahan list for a kecamatan id into the activity's kalurahanList and kalurahan
 * spinner, then selects the pending initKal if it is present. A failed response shows the server
 * message as a toast and changes nothing else. An exception resets the spinner to its placeholder
 * alone.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganPamActivityLoadKalurahanClosure(
    private val idKec: String,
    private val activity: FormPelangganPamActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        try {
            val resp = ApiClient.service.getKalurahan(idKecamatan = idKec)
            if (resp.isSuccessful && resp.body()?.ok == true) {
                kalurahanList = resp.body()!!.data ?: emptyList()
                populateSpinner(binding.spinnerKalurahan,
                    listOf("-- Pilih Kalurahan --") + kalurahanList.map { it.nama })
                // The pending preset is held as a string id and is checked with isNotEmpty rather
                // than a numeric comparison.
                if (initKal.isNotEmpty()) {
                    val idx = kalurahanList.indexOfFirst { it.id == initKal }
                    // The plus one skips the placeholder. Clearing initKal after a match keeps
                    // later reloads from forcing the same selection again.
                    if (idx >= 0) { binding.spinnerKalurahan.setSelection(idx + 1); initKal = "" }
                }
            } else toastGagal(resp.body()?.message)
        } catch (e: Exception) {
            populateSpinner(binding.spinnerKalurahan, listOf("-- Pilih Kalurahan --"))
            toastGagal(e)
        }
    }
}
