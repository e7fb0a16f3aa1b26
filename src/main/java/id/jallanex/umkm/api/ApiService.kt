/*
 * Declares the Retrofit endpoints of a PHP backend, grouped by feature; ApiClient.service turns
 * them into a working implementation. Most features share one script path, and the HTTP verb picks
 * the action: GET lists or fetches, POST creates, PUT updates, DELETE removes or logs out. Every
 * call is a suspend function returning a Response that wraps ApiResponse, so non-2xx replies come
 * back as values, not exceptions, and callers must check them. Query parameters passed as null are
 * left out of the URL, while Kotlin default values such as modul are always sent.
 */
package id.jallanex.umkm.api

import id.jallanex.umkm.model.ApiResponse
import id.jallanex.umkm.model.BayarRequest
import id.jallanex.umkm.model.BayarResponse
import id.jallanex.umkm.model.CatatMeterRequest
import id.jallanex.umkm.model.CatatMeterResponse
import id.jallanex.umkm.model.DusunItem
import id.jallanex.umkm.model.Kalurahan
import id.jallanex.umkm.model.KasirListResponse
import id.jallanex.umkm.model.KasirRequest
import id.jallanex.umkm.model.KasirResponse
import id.jallanex.umkm.model.Kecamatan
import id.jallanex.umkm.model.LoginData
import id.jallanex.umkm.model.LoginRequest
import id.jallanex.umkm.model.MeterListResponse
import id.jallanex.umkm.model.Paket
import id.jallanex.umkm.model.PamPelanggan
import id.jallanex.umkm.model.PamPelangganRequest
import id.jallanex.umkm.model.Pelanggan
import id.jallanex.umkm.model.PelangganRequest
import id.jallanex.umkm.model.Produk
import id.jallanex.umkm.model.ProdukRequest
import id.jallanex.umkm.model.ProfileUpdateRequest
import id.jallanex.umkm.model.RekapData
import id.jallanex.umkm.model.RekapWarung
import id.jallanex.umkm.model.RtItem
import id.jallanex.umkm.model.Sales
import id.jallanex.umkm.model.SalesRequest
import id.jallanex.umkm.model.Tagihan
import id.jallanex.umkm.model.TagihanList
import id.jallanex.umkm.model.UserInfo
import id.jallanex.umkm.model.Warga
import id.jallanex.umkm.model.WargaRequest
import id.jallanex.umkm.model.Warung
import id.jallanex.umkm.model.WarungRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit resolves each relative path here against the base URL chosen in ApiClient.
 */
interface ApiService {

    // ─── AUTH ────────────────────────────────────────────────────────

    /**
     * Login
     */
    @POST("auth.php")
    suspend fun login(@Body body: LoginRequest): Response<ApiResponse<LoginData>>

    /**
     * Logout
     */
    @DELETE("auth.php")
    suspend fun logout(): Response<ApiResponse<Unit>>

    // ─── WARUNG ──────────────────────────────────────────────────────

    @GET("warung.php")
    suspend fun getWarung(
        @Query("cari")   cari:   String? = null,
        @Query("status") status: String? = null
    ): Response<ApiResponse<List<Warung>>>

    /**
     * Shares warung.php with getWarung; sending id instead of cari or status is meant to get one
     * Warung back instead of a list.
     */
    @GET("warung.php")
    suspend fun getDetailWarung(
        @Query("id") id: Int
    ): Response<ApiResponse<Warung>>

    /**
     * Create calls get back a string-to-integer map, not a model, so callers read values out of
     * data by key.
     */
    @POST("warung.php")
    suspend fun createWarung(
        @Body body: WarungRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * Nothing identifies the record in the URL, so the record to change is known only from what
     * WarungRequest carries in the JSON body.
     */
    @PUT("warung.php")
    suspend fun updateWarung(
        @Body body: WarungRequest
    ): Response<ApiResponse<Unit>>

    // ─── SALES ───────────────────────────────────────────────────────

    @GET("sales.php")
    suspend fun getSales(
        @Query("id_warung") idWarung: Int? = null,
        @Query("cari")      cari:     String? = null
    ): Response<ApiResponse<List<Sales>>>

    /**
     * Same create pattern as warung: the reply data is a string-to-integer map, not a Sales model.
     */
    @POST("sales.php")
    suspend fun createSales(
        @Body body: SalesRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * As with updateWarung, only the body identifies the target record.
     */
    @PUT("sales.php")
    suspend fun updateSales(
        @Body body: SalesRequest
    ): Response<ApiResponse<Unit>>

    /**
     * DELETE sends no body; the record is picked by the id query parameter alone, e.g.
     * sales.php?id=7.
     */
    @DELETE("sales.php")
    suspend fun deleteSales(
        @Query("id") id: Int
    ): Response<ApiResponse<Unit>>

    // ─── KASIR ───────────────────────────────────────────────────────

    @GET("kasir.php")
    suspend fun getKasirList(
        @Query("id_warung") idWarung: Int,
        @Query("bulan")     bulan:    String? = null,
        @Query("tgl")       tgl:      String? = null,
        @Query("page")      page:     Int = 1
    ): Response<ApiResponse<KasirListResponse>>

    /**
     * Posts one cashier entry. getKasirList above pages through entries starting at page 1, and
     * bulan or tgl are left out when null.
     */
    @POST("kasir.php")
    suspend fun createKasir(
        @Body body: KasirRequest
    ): Response<ApiResponse<KasirResponse>>

    // ─── PELANGGAN INTERNET ──────────────────────────────────────────

    @GET("pelanggan.php")
    suspend fun getPelanggan(
        @Query("modul")  modul:  String = "internet",
        @Query("cari")   cari:   String? = null,
        @Query("status") status: String? = null,
        @Query("id")     id:     Int? = null
    ): Response<ApiResponse<Any>>

    // Pelanggan list
    @GET("pelanggan.php")
    suspend fun getPelangganList(
        @Query("modul")  modul:  String = "internet",
        @Query("cari")   cari:   String? = null,
        @Query("status") status: String? = null
    ): Response<ApiResponse<List<Pelanggan>>>

    /**
     * id comes first and is required, so getDetailPelanggan(5) sends id=5&modul=internet; a PAM
     * detail needs modul passed explicitly.
     */
    @GET("pelanggan.php")
    suspend fun getDetailPelanggan(
        @Query("id")    id:    Int,
        @Query("modul") modul: String = "internet"
    ): Response<ApiResponse<Pelanggan>>

    /**
     * Internet and PAM customers are both created by POST to pelanggan.php with no modul query;
     * the body type is the only difference between this call and createPamPelanggan.
     */
    @POST("pelanggan.php")
    suspend fun createPelanggan(
        @Body body: PelangganRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * Update counterpart of createPelanggan; updatePamPelanggan uses the same path and verb with a
     * different body.
     */
    @PUT("pelanggan.php")
    suspend fun updatePelanggan(
        @Body body: PelangganRequest
    ): Response<ApiResponse<Unit>>

    // ─── PELANGGAN PAM ───────────────────────────────────────────────


    @GET("pelanggan.php")
    suspend fun getPelangganPamList(
        @Query("modul")  modul:  String = "pam",
        @Query("cari")   cari:   String? = null,
        @Query("status") status: String? = null
    ): Response<ApiResponse<List<PamPelanggan>>>
    /**
     * Same path and verb as createPelanggan, but with a PamPelangganRequest body. Unlike
     * getPelangganPamList, no modul=pam query is added.
     */
    @POST("pelanggan.php")
    suspend fun createPamPelanggan(
        @Body body: PamPelangganRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * Identified by the body only, like every PUT in this interface.
     */
    @PUT("pelanggan.php")
    suspend fun updatePamPelanggan(
        @Body body: PamPelangganRequest
    ): Response<ApiResponse<Unit>>

    // ─── PAKET ───────────────────────────────────────────────────────

    @GET("paket.php")
    suspend fun getPaket(
        @Query("modul") modul: String = "internet"
    ): Response<ApiResponse<List<Paket>>>

    // ─── TAGIHAN ─────────────────────────────────────────────────────

    @GET("tagihan.php")
    suspend fun getTagihan(
        @Query("modul")   modul:   String = "internet",
        @Query("periode") periode: String? = null,
        @Query("status")  status:  String? = null,
        @Query("cari")    cari:    String? = null,
        @Query("page")    page:    Int = 1
    ): Response<ApiResponse<TagihanList>>

    /**
     * modul defaults to internet, so a PAM bill needs modul given explicitly. getTagihan above
     * likewise defaults to internet and page 1.
     */
    @GET("tagihan.php")
    suspend fun getDetailTagihan(
        @Query("id")    id:    Int,
        @Query("modul") modul: String = "internet"
    ): Response<ApiResponse<Tagihan>>

    // ─── PEMBAYARAN ──────────────────────────────────────────────────

    @POST("bayar.php")
    suspend fun bayar(
        @Body body: BayarRequest
    ): Response<ApiResponse<BayarResponse>>

    // ─── CATAT METER ─────────────────────────────────────────────────

    @GET("catat_meter.php")
    suspend fun getMeterList(
        @Query("periode") periode: String
    ): Response<ApiResponse<MeterListResponse>>

    /**
     * getMeterList takes a non-null periode, so a list is always tied to a period. Posting a
     * reading returns a CatatMeterResponse.
     */
    @POST("catat_meter.php")
    suspend fun postMeter(
        @Body body: CatatMeterRequest
    ): Response<ApiResponse<CatatMeterResponse>>

    // ─── REKAPITULASI ────────────────────────────────────────────────

    @GET("rekap.php")
    suspend fun getRekap(
        @Query("periode") periode: String,
        @Query("modul")   modul:   String = "internet"
    ): Response<ApiResponse<RekapData>>

    /**
     * Separate script from rekap.php; idWarung and periode are both required and have no defaults.
     */
    @GET("rekap_warung.php")
    suspend fun getRekapWarung(
        @Query("id_warung") idWarung: Int,
        @Query("periode")   periode:  String
    ): Response<ApiResponse<RekapWarung>>

    // ─── WARGA ───────────────────────────────────────────────────────

    @GET("warga.php")
    suspend fun getWarga(
        @Query("cari")     cari:     String? = null,
        @Query("id_dusun") idDusun:  Int? = null,
        @Query("id_rt")    idRt:     Int? = null
    ): Response<ApiResponse<List<Warga>>>

    /**
     * getWarga sends any non-null cari, id_dusun and id_rt together and drops the null ones. This
     * detail call uses the same path with only id.
     */
    @GET("warga.php")
    suspend fun getDetailWarga(
        @Query("id") id: Int
    ): Response<ApiResponse<Warga>>

    /**
     * Returns the same string-to-integer map as the other create calls.
     */
    @POST("warga.php")
    suspend fun createWarga(
        @Body body: WargaRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * Only the WargaRequest body identifies the record being updated.
     */
    @PUT("warga.php")
    suspend fun updateWarga(
        @Body body: WargaRequest
    ): Response<ApiResponse<Unit>>

    // ─── PRODUK / STOK ───────────────────────────────────────────────

    @GET("produk.php")
    suspend fun getProduk(
        @Query("id_warung") idWarung: Int? = null,
        @Query("cari")      cari:     String? = null
    ): Response<ApiResponse<List<Produk>>>

    /**
     * Three GETs share produk.php; they differ only in whether barcode, id, or id_warung and cari
     * are sent.
     */
    @GET("produk.php")
    suspend fun getProdukByBarcode(
        @Query("barcode") barcode: String
    ): Response<ApiResponse<Produk>>

    @GET("produk.php")
    suspend fun getDetailProduk(
        @Query("id") id: Int
    ): Response<ApiResponse<Produk>>

    /**
     * Same create reply shape as the other features.
     */
    @POST("produk.php")
    suspend fun createProduk(
        @Body body: ProdukRequest
    ): Response<ApiResponse<Map<String, Int>>>

    /**
     * Only the body identifies the product being updated.
     */
    @PUT("produk.php")
    suspend fun updateProduk(
        @Body body: ProdukRequest
    ): Response<ApiResponse<Unit>>

    /**
     * Like deleteSales, only the id query parameter identifies what to remove.
     */
    @DELETE("produk.php")
    suspend fun deleteProduk(
        @Query("id") id: Int
    ): Response<ApiResponse<Unit>>

    // ─── WILAYAH ─────────────────────────────────────────────────────

    @GET("wilayah.php")
    suspend fun getKecamatan(
        @Query("type") type: String = "kecamatan"
    ): Response<ApiResponse<List<Kecamatan>>>

    /**
     * type has a default but comes before the required idKecamatan, so callers must use a named
     * argument, e.g. getKalurahan(idKecamatan = id), which sends type=kalurahan plus id_kecamatan.
     */
    @GET("wilayah.php")
    suspend fun getKalurahan(
        @Query("type")         type:         String = "kalurahan",
        @Query("id_kecamatan") idKecamatan:  String
    ): Response<ApiResponse<List<Kalurahan>>>

    /**
     * Same named-argument rule as getKalurahan. Region ids are strings down to kalurahan, while
     * getRt takes an Int dusun id.
     */
    @GET("wilayah.php")
    suspend fun getDusun(
        @Query("type")         type:         String = "dusun",
        @Query("id_kalurahan") idKalurahan:  String
    ): Response<ApiResponse<List<DusunItem>>>

    /**
     * id_dusun is an Int here, matching the id_dusun filter in getWarga.
     */
    @GET("wilayah.php")
    suspend fun getRt(
        @Query("type")     type:     String = "rt",
        @Query("id_dusun") idDusun:  Int
    ): Response<ApiResponse<List<RtItem>>>

    // ─── PROFILE ─────────────────────────────────────────────────────

    @GET("profile.php")
    suspend fun getProfile(): Response<ApiResponse<UserInfo>>

    /**
     * Neither profile call puts an id in the URL. Apart from the body, the only per-user data
     * these requests carry is the Bearer token that ApiClient adds.
     */
    @PUT("profile.php")
    suspend fun updateProfile(
        @Body body: ProfileUpdateRequest
    ): Response<ApiResponse<Unit>>
}
