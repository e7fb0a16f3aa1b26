/*
 * Holds the logged-in user's profile as parsed by Gson, with snake_case JSON keys mapped onto the
 * fields. It derives permission flags, a module choice and display labels from the role string.
 * Every derived property is recomputed from role on each access, so nothing needs syncing after
 * construction.
 */
package id.jallanex.umkm.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id_user") val id     : Int    = 0,
    val nama     : String,
    val username : String,
    val role     : String,
    @SerializedName("id_billing") val idBilling: Int  = 0,
    @SerializedName("id_pam")     val idPam    : Int  = 0,
    @SerializedName("id_warung") val idWarung : Int  = 0
) {
    /**
     * The roles "admin" and "superadmin" pass isAdmProv, isWargaRole and isWarungRole alike.
     */
    val isAdmProv    get() = role in listOf("admin", "superadmin", "billing", "adm-prov")

    /**
     * modul and modulLabel hinge only on this check, so any role other than "pam", including
     * unknown ones, resolves to the internet module.
     */
    val isPam        get() = role == "pam"
    val isWargaRole  get() = role in listOf("admin", "superadmin", "dusun", "rt")
    val isWarungRole get() = role in listOf("admin", "superadmin", "warung", "dusun", "rt")

    // Which module this user manages
    val modul        get() = if (isPam) "pam" else "internet"

    /**
     * Unmapped roles such as "billing" or "warung" fall through and are shown as the raw role
     * string.
     */
    val displayRole  get() = when(role) {
        "adm-prov"   -> "Admin Provider"
        "bill-prov"  -> "Karyawan Billing"
        "rt"         -> "Operator RT"
        "dusun"      -> "Operator Dusun"
        "pam"        -> "Operator PAM"
        "admin"      -> "Administrator"
        "superadmin" -> "Administrator"
        else         -> role
    }

    val modulLabel   get() = if (isPam) "PAM / Air" else "Internet"
}
