/*
 * Computes a water bill as a fixed abonemen plus tiered per-m³ charges, and builds a text
 * breakdown of the same tiers.
 */
package id.jallanex.umkm.util

private const val ABONEMEN = 5000

// Pemakaian per blok: 1–10 m³ Rp 2.000, 11–20 m³ Rp 3.000, di atas 20 m³ Rp 4.000
private fun blokTarif(volume: Int) = listOf(
    minOf(volume, 10) to 2000,
    minOf(volume, 20) - 10 to 3000,
    volume - 20 to 4000,
).filter { it.first > 0 }

/**
 * 25 m³ costs 20000 + 30000 + 20000 + 5000 = 75000, while a volume of zero or less costs only
 * 5000.
 */
fun hitungTarif(volume: Int): Int = ABONEMEN + blokTarif(volume).sumOf { (m3, harga) -> m3 * harga }

fun rincianTarif(volume: Int): String =
    (blokTarif(volume).map { (m3, harga) -> "$m3 m³ × ${toRupiah(harga)} = ${toRupiah(m3 * harga)}" } +
        "Abonemen = ${toRupiah(ABONEMEN)}").joinToString("\n")
