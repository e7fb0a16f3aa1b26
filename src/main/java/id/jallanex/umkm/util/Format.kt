/*
 * Formats rupiah amounts, dates and payment-method codes for display; each extension form
 * delegates to its top-level function.
 */
package id.jallanex.umkm.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The value is rounded first, so 1234.6 becomes 1235, is grouped as 1,235, and ends as Rp 1.235.
 */
fun toRupiah(v: Number): String = "Rp " + String.format(Locale.ROOT, "%,d", Math.round(v.toDouble())).replace(',', '.')

@JvmName("toRupiahExt") fun Number.toRupiah() = toRupiah(this)

fun toDisplayDate(s: String): String = runCatching {
    // Unparseable input returns s unchanged.
    val d = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }.parse(s.take(10))!!
    SimpleDateFormat("dd MMM yyyy", Locale("id", "ID")).format(d)
}.getOrDefault(s)

@JvmName("toDisplayDateExt") fun String.toDisplayDate() = toDisplayDate(this)

fun String.formatMetode() = when (this) {
    "tunai" -> "Tunai"
    "transfer" -> "Transfer"
    "qris" -> "QRIS"
    else -> this
}
