package id.jallanex.umkm.util

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CancellationException

/** Tells the user that a request was refused: the server's message, else [gagal]. */
fun Context.toastGagal(message: String?, gagal: String = "Gagal memuat data") =
    Toast.makeText(this, message ?: gagal, Toast.LENGTH_SHORT).show()

/** Tells the user that a request failed; one cancelled because its screen closed says nothing. */
fun Context.toastGagal(e: Exception) { if (e !is CancellationException) toastGagal("Error: ${e.message}") }
