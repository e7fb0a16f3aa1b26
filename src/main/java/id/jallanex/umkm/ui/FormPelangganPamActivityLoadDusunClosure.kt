/*
 * Loads the dusun list for a kalurahan id into the activity's dusunList and dusun spinner, then
 * applies a pending initial selection. A failed response only shows the server message as a toast
 * and leaves the old list and spinner as they were. An exception resets the spinner to its
 * placeholder and shows a toast.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

// ── Wilayah spinner loaders ───────────────────────────────────────────────────

internal class FormPelangganPamActivityLoadDusunClosure(
    private val idKal: String,
    private val activity: FormPelangganPamActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        try {
            val resp = ApiClient.service.getDusun(idKalurahan = idKal)
            if (resp.isSuccessful && resp.body()?.ok == true) {
                dusunList = resp.body()!!.data ?: emptyList()
                populateSpinner(binding.spinnerDusun,
                    listOf("-- Pilih Dusun --") + dusunList.map { it.nama })
                if (initDus > 0) {
                    val idx = dusunList.indexOfFirst { it.id == initDus }
                    // The spinner position is the list index plus one because the placeholder sits
                    // at position 0, so a match at index 2 selects position 3. initDus is zeroed
                    // only after a match, so the preset is applied once and stays pending if
                    // nothing matches.
                    if (idx >= 0) { binding.spinnerDusun.setSelection(idx + 1); initDus = 0 }
                }
            } else toastGagal(resp.body()?.message)
        } catch (e: Exception) {
            populateSpinner(binding.spinnerDusun, listOf("-- Pilih Dusun --"))
            toastGagal(e)
        }
    }
}
