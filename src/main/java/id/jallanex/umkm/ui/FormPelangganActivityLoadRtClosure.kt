/*
 * Fetches the RTs of dusun idDus, stores them on the activity, and fills the RT spinner with a
 * placeholder followed by each RT's label. A pending initial RT id on the activity is selected
 * once the list arrives.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganActivityLoadRtClosure(
    private val idDus: Int,
    private val activity: FormPelangganActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = try { ApiClient.service.getRt(idDusun = idDus) } catch (e: Exception) { activity.toastGagal(e); return }
        try {
            if (resp.isSuccessful && resp.body()?.ok == true) {
                // A null data field becomes an empty list, leaving just the placeholder.
                activity.rtList = resp.body()!!.data ?: emptyList()
                val labels = listOf("-- Pilih RT --") + activity.rtList.map { it.label }
                activity.populateSpinner(activity.binding.spinnerRt, labels)
                // Preselect the initial RT once, offset by the placeholder entry
                if (activity.initRt > 0) {
                    // For example, if initRt matches the first RT (index 0), spinner position 1 is
                    // selected and initRt is reset to 0. With no match, it stays pending.
                    val idx = activity.rtList.indexOfFirst { it.id == activity.initRt }
                    if (idx >= 0) { activity.binding.spinnerRt.setSelection(idx + 1); activity.initRt = 0 }
                }
            } else activity.toastGagal(resp.body()?.message)
        } catch (e: Exception) { }
    }
}
