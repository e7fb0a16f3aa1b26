/*
 * Fetches the dusun of kalurahan idKal, stores them on the activity, and fills the dusun spinner
 * with a placeholder followed by their names. A pending initial dusun id on the activity is
 * applied once the list arrives.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganActivityLoadDusunClosure(
    private val idKal: String,
    private val activity: FormPelangganActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = try { ApiClient.service.getDusun(idKalurahan = idKal) } catch (e: Exception) { activity.toastGagal(e); return }
        try {
            if (resp.isSuccessful && resp.body()?.ok == true) {
                // A null data field becomes an empty list, leaving only the placeholder in the
                // spinner.
                activity.dusunList = resp.body()!!.data ?: emptyList()
                val labels = listOf("-- Pilih Dusun --") + activity.dusunList.map { it.nama }
                activity.populateSpinner(activity.binding.spinnerDusun, labels)
                // Preselect the initial dusun once, offset by the placeholder entry
                if (activity.initDus > 0) {
                    // For example, if initDus matches the entry at index 2, spinner position 3 is
                    // selected and initDus is reset to 0. With no match it stays set for a later
                    // load.
                    val idx = activity.dusunList.indexOfFirst { it.id == activity.initDus }
                    if (idx >= 0) { activity.binding.spinnerDusun.setSelection(idx + 1); activity.initDus = 0 }
                }
            } else activity.toastGagal(resp.body()?.message)
        } catch (e: Exception) { }
    }
}
