/*
 * Submits one checkout request and reports the result on the cashier screen. If the server accepts
 * it, the cart is emptied and a dialog shows the receipt number, total and change. Otherwise a
 * toast shows the server's message, a default text or the exception message. In every case the pay
 * button is enabled again at the end.
 */
package id.jallanex.umkm.ui

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.model.KasirRequest
import id.jallanex.umkm.model.KasirResponse
import id.jallanex.umkm.util.toRupiah
import kotlinx.coroutines.CoroutineScope

internal class KasirActivityDoProsesBayarClosure(
    private val req: KasirRequest,
    private val activity: KasirActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resp = ApiClient.service.createKasir(req)
            // Success needs both an HTTP 2xx status and ok == true in the body, so a missing body
            // counts as failure.
            if (resp.isSuccessful && resp.body()?.ok == true) {
                val d: KasirResponse = resp.body()!!.data!!
                activity.cartAdapter.clear()
                AlertDialog.Builder(activity)
                    .setTitle("Transaksi Berhasil")
                    .setMessage("Nota: ${d.nomorNota}\nTotal: ${d.total.toRupiah()}\nKembalian: ${d.kembalian.toRupiah()}")
                    .setPositiveButton("OK", null).show()
            } else {
                // For a non-2xx response, Retrofit's body() is null, so the default message is
                // shown.
                val msg = resp.body()?.message ?: "Gagal menyimpan transaksi"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            // This runs after success, failure and exceptions alike, so the pay button is enabled
            // again whatever the outcome.
            activity.binding.btnBayar.isEnabled = true
        }
    }
}
