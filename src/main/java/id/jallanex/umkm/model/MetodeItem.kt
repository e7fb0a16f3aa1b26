/*
 * Holds a total amount and a count n for one metode.
 */
package id.jallanex.umkm.model

data class MetodeItem(
    val metode: String,
    val total: Double,
    val n: Int,
)
