/*
 * Suspend function object that waits 350 milliseconds and then runs cariWarga with the captured
 * query.
 */
package id.jallanex.umkm.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Debounce pencarian warga: tunggu 350ms lalu jalankan pencarian.
 */
internal class FormPelangganPamActivitySetupWargaSearchAfterTextChangedClosure(
    private val activity: FormPelangganPamActivity,
    private val q: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is cancellable, so if the coroutine is cancelled here, the search never runs.
        delay(350)
        activity.cariWarga(q)
    }
}
