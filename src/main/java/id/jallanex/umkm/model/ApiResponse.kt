/*
 * Generic reply envelope with an ok flag, an optional message and an optional typed payload.
 */
package id.jallanex.umkm.model

data class ApiResponse<T>(
    val ok: Boolean,
    val message: String? = null,
    val data: T? = null,
)
