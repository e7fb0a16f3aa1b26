/*
 * Loads the RT list for a dusun id into rtList and the RT spinner, using each entry's label as its
 * text. A pending initRt is selected if it appears in the list. A failed response only shows a
 * toast, and an exception leaves just the placeholder.
 */
package id.jallanex.umkm.ui

import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.util.toastGagal
import kotlinx.coroutines.CoroutineScope

internal class FormPelangganPamActivityLoadRtClosure(
    private val idDus: Int,
    private val activity: FormPelangganPamActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        try {
            val resp = ApiClient.service.getRt(idDusun = idDus)
            if (resp.isSuccessful && resp.body()?.ok == true) {
                rtList = resp.body()!!.data ?: emptyList()
                populateSpinner(binding.spinnerRt,
                    listOf("-- Pilih RT --") + rtList.map { it.label })
                if (initRt > 0) {
                    val idx = rtList.indexOfFirst { it.id == initRt }
                    // A match at index 0 selects position 1 because of the placeholder. initRt is
                    // then zeroed, so the preset applies only once.
                    if (idx >= 0) { binding.spinnerRt.setSelection(idx + 1); initRt = 0 }
                }
            } else toastGagal(resp.body()?.message)
        } catch (e: Exception) {
            populateSpinner(binding.spinnerRt, listOf("-- Pilih RT --"))
            toastGagal(e)
        }
    }
}
