/*
 * Waits 400 ms and then runs the resident search for q. If this coroutine is cancelled during the
 * wait, the search never starts.
 */
package id.jallanex.umkm.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FormPelangganActivitySetupWargaSearchAfterTextChangedClosure(
    private val activity: FormPelangganActivity,
    private val q: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Debounce typing before searching
        delay(400L); activity.cariWarga(q)
    }
}
