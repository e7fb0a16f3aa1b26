package id.jallanex.umkm.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class KasirActivityOnCreateAfterTextChangedClosure(
    private val activity: KasirActivity,
    private val q: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // short pause before searching while the user is still typing
        delay(300)
        activity.cariProduk(q)
    }
}
