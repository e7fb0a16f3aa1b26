// Stand-in for the app's PHP server (api/v1/*.php): in-memory data from seed.json, for tests and the launcher.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import id.jallanex.umkm.util.hitungTarif
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** A refusal: HTTP 200 with ok:false and this Indonesian message. */
class Refusal(message: String) : Exception(message)
class HttpError(val code: Int, message: String) : Exception(message)
/** ok:true with a message and no data (the app's ApiResponse<Unit>). */
class Msg(val text: String)

class Req(val method: String, val q: Map<String, String>, val body: JsonObject, val user: JsonObject?, val token: String?) {
    fun qs(k: String) = q[k]?.trim()?.takeIf { it.isNotEmpty() }
    fun qi(k: String) = qs(k)?.toIntOrNull()
}

private fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
private fun JsonObject.i(k: String): Int = s(k)?.toDoubleOrNull()?.toInt() ?: 0
private fun JsonObject.d(k: String): Double = s(k)?.toDoubleOrNull() ?: 0.0
private fun JsonObject.putFrom(src: JsonObject, fields: List<String>) =
    apply { fields.forEach { f -> src.get(f)?.let { add(f, it.deepCopy()) } } }

private fun List<JsonObject>.cari(q: String?, vararg fields: String) =
    if (q == null) this else filter { o -> fields.any { o.s(it)?.contains(q, ignoreCase = true) == true } }

private fun List<JsonObject>.where(r: Req, vararg keys: String) =
    filter { o -> keys.all { k -> r.qs(k)?.let { o.s(k) == it } ?: true } }

private fun notAllowed(): Nothing = throw HttpError(405, "Metode tidak didukung")
private fun today() = LocalDate.now().toString()
private fun thisMonth() = today().take(7)
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun checkPeriode(p: String?): String {
    if (p == null || !Regex("\\d{4}-\\d{2}").matches(p)) throw Refusal("Periode tidak valid (format YYYY-MM)")
    return p
}

private fun checkDate(s: String?, label: String): String =
    try { LocalDate.parse(s).toString() } catch (e: Exception) { throw Refusal("$label tidak valid (format YYYY-MM-DD)") }

class StubServer(port: Int = 0) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The tables, by name: users, kecamatan, kalurahan, dusun, rt, perusahaan, paket, warga, pelanggan, tagihan, pembayaran, warung, produk, sales, kasir. */
    val db: Map<String, MutableList<JsonObject>> = loadSeed()
    /** Issued tokens: token -> (id_user, expiry). */
    val tokens = mutableMapOf<String, Pair<Int, LocalDateTime>>()
    /** Milliseconds an endpoint waits before it answers, by file name: a slow network, so answers can arrive in either order. */
    val delay = ConcurrentHashMap<String, Long>()
    /** Endpoints, by file name, whose connection drops without an answer: a network failure. */
    val fail: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/v1/"

    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "auth.php" to this::auth, "warung.php" to this::warung, "sales.php" to this::sales,
        "produk.php" to this::produk, "warga.php" to this::warga, "pelanggan.php" to this::pelanggan,
        "wilayah.php" to this::wilayah, "paket.php" to this::paket, "kasir.php" to this::kasir,
        "tagihan.php" to this::tagihan, "bayar.php" to this::bayar, "catat_meter.php" to this::catatMeter,
        "rekap.php" to this::rekap, "rekap_warung.php" to this::rekapWarung, "profile.php" to this::profile,
    )

    init {
        server.createContext("/api/v1/") { handle(it) }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    }

    fun start(): StubServer { server.start(); return this }
    fun stop() = server.stop(0)

    fun table(name: String): MutableList<JsonObject> = db.getValue(name)

    /** Signs a seeded user in without HTTP (tests may put the token into the app's session). */
    fun issueToken(username: String): String {
        val u = table("users").first { it.s("username") == username }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.i("id_user") to LocalDateTime.now().plusDays(30)
        return token
    }

    // ─── plumbing ────────────────────────────────────────────────────

    private fun handle(ex: HttpExchange) {
        val name = ex.requestURI.path.substringAfterLast('/')
        delay[name]?.let { Thread.sleep(it) }
        if (name in fail) return ex.close()
        val (code, out) = try {
            synchronized(this) { 200 to dispatch(ex) }
        } catch (e: Refusal) { 200 to envelope(false, e.message)
        } catch (e: HttpError) { e.code to envelope(false, e.message)
        } catch (e: Exception) { 500 to envelope(false, "Kesalahan server: ${e.message}") }
        val bytes = gson.toJson(out).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(ex: HttpExchange): JsonObject {
        val name = ex.requestURI.path.substringAfterLast('/')
        val route = routes[name] ?: throw HttpError(404, "Endpoint tidak ditemukan")
        val token = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
        val user = token?.let { tokens[it] }?.takeIf { it.second.isAfter(LocalDateTime.now()) }
            ?.let { (id, _) -> find("users", "id_user", id) }
        if (user == null && !(name == "auth.php" && ex.requestMethod == "POST"))
            throw HttpError(401, "Sesi tidak valid, silakan login ulang")
        val text = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val body = if (text.isBlank()) JsonObject() else try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { throw Refusal("Data tidak valid") }
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val res = route(Req(ex.requestMethod, q, body, user, token))
        return if (res is Msg) envelope(true, res.text) else envelope(true, null).apply { if (res != null) add("data", gson.toJsonTree(res)) }
    }

    private fun envelope(ok: Boolean, message: String?) = JsonObject().apply {
        addProperty("ok", ok); if (message != null) addProperty("message", message)
    }

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }
    private fun find(t: String, key: String, v: Any?): JsonObject? = v?.toString()?.let { s -> table(t).firstOrNull { it.s(key) == s } }
    private fun must(t: String, key: String, v: Any?, label: String) = find(t, key, v) ?: throw Refusal("$label tidak ditemukan")
    private fun nextId(t: String, key: String) = (table(t).maxOfOrNull { it.i(key) } ?: 0) + 1

    private fun need(o: JsonObject, required: List<Pair<String, String>>) = required.forEach { (f, msg) ->
        val v = o.s(f); if (v.isNullOrBlank() || v == "0") throw Refusal(msg)
    }

    private fun paged(items: List<JsonObject>, r: Req, extra: JsonObject.() -> Unit = {}): JsonObject {
        val per = (r.qi("per_page") ?: 20).coerceAtLeast(1)
        val page = (r.qi("page") ?: 1).coerceAtLeast(1)
        return obj("items" to items.drop((page - 1) * per).take(per), "total" to items.size, "page" to page,
            "per_page" to per, "pages" to maxOf(1, (items.size + per - 1) / per)).apply(extra)
    }

    /** List (filtered by [filters] and `cari` on [cariOn]), `id=` detail, POST (new id), PUT (by [key]), DELETE if [deletable]. */
    private fun crud(r: Req, t: String, key: String, label: String, fields: List<String>, required: List<Pair<String, String>>,
                     cariOn: Array<String>, filters: Array<String>, deletable: Boolean = false,
                     view: (JsonObject) -> JsonObject = { it }): Any? = when (r.method) {
        "GET" -> r.qi("id")?.let { view(must(t, key, it, label)) }
            ?: table(t).where(r, *filters).cari(r.qs("cari"), *cariOn).map(view)
        "POST" -> {
            val o = JsonObject().putFrom(r.body, fields).also { need(it, required) }
            val id = nextId(t, key)
            table(t).add(o.apply { addProperty(key, id) })
            mapOf("id" to id, key to id)
        }
        "PUT" -> {
            val old = must(t, key, r.body.i(key), label)
            // an id_* sent as 0 or "" (forms without region fields) keeps the stored one
            val sent = fields.filterNot { f -> f.startsWith("id_") && r.body.s(f).let { it.isNullOrEmpty() || it == "0" } }
            val o = old.deepCopy().putFrom(r.body, sent).also { need(it, required) }
            table(t)[table(t).indexOfFirst { it === old }] = o
            Msg("$label diperbarui")
        }
        "DELETE" -> if (deletable) { table(t).remove(must(t, key, r.qi("id"), label)); Msg("$label dihapus") } else notAllowed()
        else -> notAllowed()
    }

    /** A copy of [o] with the names of its region ids (kecamatan, kalurahan, dusun, rt). */
    private fun withRegion(o: JsonObject): JsonObject = o.deepCopy().apply {
        find("rt", "id_rt", o.s("id_rt"))?.let { addProperty("nomor_rt", it.s("nomor_rt")); addProperty("rw", it.s("rw")) }
        val dusun = find("dusun", "id_dusun", o.s("id_dusun"))?.also { addProperty("nama_dusun", it.s("nama_dusun")) }
        val kal = find("kalurahan", "id_kalurahan", o.s("id_kalurahan")?.takeIf { it.isNotEmpty() } ?: dusun?.s("id_kalurahan"))
            ?.also { addProperty("nama_kalurahan", it.s("nama_kalurahan")) }
        find("kecamatan", "id_kecamatan", o.s("id_kecamatan")?.takeIf { it.isNotEmpty() } ?: kal?.s("id_kecamatan"))
            ?.let { addProperty("nama_kecamatan", it.s("nama_kecamatan")) }
    }

    // ─── auth, profile ───────────────────────────────────────────────

    private fun userInfo(u: JsonObject) = obj("id_user" to u.i("id_user"), "nama" to u.s("nama"), "username" to u.s("username"),
        "role" to u.s("role"), "id_billing" to u.i("id_billing"), "id_pam" to u.i("id_pam"), "id_warung" to u.i("id_warung"))

    private fun auth(r: Req): Any? = when (r.method) {
        "POST" -> {
            val username = r.body.s("username")?.trim().orEmpty()
            val password = r.body.s("password").orEmpty()
            if (username.isEmpty() || password.isEmpty()) throw Refusal("Username dan password wajib diisi")
            val u = table("users").firstOrNull { it.s("username") == username && it.s("password") == password }
                ?: throw Refusal("Username atau password salah")
            val token = issueToken(username)
            obj("token" to token, "expires_at" to tokens.getValue(token).second.format(STAMP), "user" to userInfo(u))
        }
        "DELETE" -> { tokens.remove(r.token); Msg("Logout berhasil") }
        else -> notAllowed()
    }

    private fun profile(r: Req): Any? {
        val u = r.user!!
        return when (r.method) {
            "GET" -> userInfo(u)
            "PUT" -> {
                val b = r.body
                val lama = b.s("password_lama").orEmpty()
                val baru = b.s("password_baru").orEmpty()
                if (lama.isNotEmpty() || baru.isNotEmpty()) {
                    if (lama != u.s("password")) throw Refusal("Password lama salah")
                    if (baru != b.s("password_konfirmasi")) throw Refusal("Konfirmasi password tidak cocok")
                    if (baru.length < 6) throw Refusal("Password baru minimal 6 karakter")
                    u.addProperty("password", baru)
                    Msg("Password berhasil diubah")
                } else {
                    val nama = b.s("nama")?.trim().orEmpty()
                    if (nama.isEmpty()) throw Refusal("Nama tidak boleh kosong")
                    u.addProperty("nama", nama)
                    Msg("Profil diperbarui")
                }
            }
            else -> notAllowed()
        }
    }

    // ─── master data ─────────────────────────────────────────────────

    private fun warung(r: Req) = crud(r, "warung", "id_warung", "Warung",
        listOf("nama_warung", "pemilik", "id_dusun", "id_rt", "no_hp", "alamat", "kategori", "status"),
        listOf("nama_warung" to "Nama warung wajib diisi"), arrayOf("nama_warung", "pemilik", "alamat"), arrayOf("status"),
        view = this::withRegion)

    private fun sales(r: Req) = crud(r, "sales", "id_sales", "Sales",
        listOf("id_warung", "nama", "perusahaan", "no_hp", "catatan", "is_active"),
        listOf("nama" to "Nama sales wajib diisi", "id_warung" to "Warung belum dipilih"),
        arrayOf("nama", "perusahaan"), arrayOf("id_warung"), deletable = true)

    private fun produkView(p: JsonObject) = p.deepCopy().apply { addProperty("nama_warung", find("warung", "id_warung", p.s("id_warung"))?.s("nama_warung")) }

    private fun produk(r: Req): Any? {
        val code = r.qs("barcode")
        if (r.method == "GET" && code != null)
            return produkView(table("produk").firstOrNull { it.s("barcode") == code } ?: throw Refusal("Produk dengan barcode $code tidak ditemukan"))
        return crud(r, "produk", "id_produk", "Produk",
            listOf("id_warung", "nama_produk", "barcode", "kategori", "harga_jual", "harga_modal", "margin", "stok", "satuan"),
            listOf("nama_produk" to "Nama produk wajib diisi", "id_warung" to "Warung belum dipilih"),
            arrayOf("nama_produk", "barcode", "kategori"), arrayOf("id_warung"), deletable = true, view = this::produkView)
    }

    private val wargaFields = listOf("nik", "nama", "jenis_kelamin", "alamat", "no_hp", "id_kecamatan", "id_kalurahan", "id_dusun", "id_rt")

    private fun warga(r: Req) = crud(r, "warga", "id_warga", "Warga", wargaFields,
        listOf("nama" to "Nama warga wajib diisi"), arrayOf("nama", "nik"), arrayOf("id_dusun", "id_rt"), view = this::withRegion)

    private fun wilayah(r: Req): Any? = if (r.method != "GET") notAllowed() else when (r.qs("type") ?: "kecamatan") {
        "kecamatan" -> table("kecamatan")
        "kalurahan" -> table("kalurahan").where(r, "id_kecamatan")
        "dusun" -> table("dusun").where(r, "id_kalurahan")
        "rt" -> table("rt").where(r, "id_dusun")
        else -> throw Refusal("Jenis wilayah tidak dikenal")
    }

    private fun paket(r: Req): Any? = if (r.method != "GET") notAllowed() else
        table("paket").filter { it.s("modul") == (r.qs("modul") ?: "internet") }.map { p ->
            p.deepCopy().apply { addProperty("nama_perusahaan", find("perusahaan", "id_perusahaan", p.s("id_perusahaan"))?.s("nama_perusahaan")) }
        }

    // ─── pelanggan ───────────────────────────────────────────────────

    private val pelangganFields = listOf("nomor_pelanggan", "nomor_sambungan", "status", "id_paket", "id_warga") + wargaFields

    /** The customer with its resident's data (its own non-empty fields win), package, provider and region names. */
    private fun pelangganView(p: JsonObject): JsonObject {
        val o = find("warga", "id_warga", p.s("id_warga"))?.deepCopy() ?: JsonObject()
        p.entrySet().forEach { (k, v) -> if (!(v.isJsonPrimitive && v.asString.let { it.isEmpty() || it == "0" })) o.add(k, v.deepCopy()) }
        find("paket", "id_paket", p.s("id_paket"))?.let { pk ->
            o.putFrom(pk, listOf("nama_paket", "kecepatan", "harga", "id_perusahaan"))
            o.addProperty("nama_perusahaan", find("perusahaan", "id_perusahaan", pk.s("id_perusahaan"))?.s("nama_perusahaan"))
        }
        return withRegion(o)
    }

    private fun pelanggan(r: Req): Any? = when (r.method) {
        "GET" -> r.qi("id")?.let { pelangganView(must("pelanggan", "id_pelanggan", it, "Pelanggan")) }
            ?: table("pelanggan").filter { it.s("modul") == (r.qs("modul") ?: "internet") }.map(this::pelangganView)
                .where(r, "status").cari(r.qs("cari"), "nama", "nik", "nomor_pelanggan", "nomor_sambungan")
        "POST", "PUT" -> savePelanggan(r)
        else -> notAllowed()
    }

    private fun savePelanggan(r: Req): Any {
        val b = r.body
        if (b.s("nama").isNullOrBlank()) throw Refusal("Nama pelanggan wajib diisi")
        val old = if (r.method == "PUT") must("pelanggan", "id_pelanggan", b.i("id_pelanggan"), "Pelanggan") else null
        val modul = old?.s("modul") ?: b.s("modul")?.takeIf { it.isNotBlank() } ?: "internet"
        if (modul == "internet" && find("paket", "id_paket", b.i("id_paket")) == null) throw Refusal("Paket internet belum dipilih")
        val o = (old?.deepCopy() ?: JsonObject()).putFrom(b, pelangganFields)
        o.addProperty("modul", modul)
        if (old != null && o.i("id_warga") == 0) o.add("id_warga", old.get("id_warga"))
        if (old == null && find("warga", "id_warga", o.i("id_warga")) == null) {
            val idWarga = nextId("warga", "id_warga")
            table("warga").add(JsonObject().putFrom(b, wargaFields).apply { addProperty("id_warga", idWarga) })
            o.addProperty("id_warga", idWarga)
        }
        val id = old?.i("id_pelanggan") ?: nextId("pelanggan", "id_pelanggan")
        o.addProperty("id_pelanggan", id)
        val nomorKey = if (modul == "pam") "nomor_sambungan" else "nomor_pelanggan"
        if (o.s(nomorKey).isNullOrBlank()) o.addProperty(nomorKey, (if (modul == "pam") "PAM-" else "INT-") + "%04d".format(id))
        if (old != null) { table("pelanggan")[table("pelanggan").indexOfFirst { it === old }] = o; return Msg("Pelanggan diperbarui") }
        table("pelanggan").add(o)
        return mapOf("id" to id, "id_pelanggan" to id)
    }

    // ─── tagihan, bayar, catat meter, rekap ──────────────────────────

    /** Makes the period's bill of every active internet customer that has none yet (package price, due on the 10th). */
    private fun makeInternetBills(periode: String) {
        table("pelanggan").filter { it.s("modul") == "internet" && it.s("status") == "aktif" }.forEach { p ->
            val harga = find("paket", "id_paket", p.s("id_paket"))?.d("harga") ?: return@forEach
            if (table("tagihan").none { it.s("id_pelanggan") == p.s("id_pelanggan") && it.s("periode") == periode })
                table("tagihan").add(obj("id_tagihan" to nextId("tagihan", "id_tagihan"), "modul" to "internet",
                    "id_pelanggan" to p.i("id_pelanggan"), "periode" to periode, "jumlah" to harga, "jatuh_tempo" to "$periode-10",
                    "status_bayar" to "belum", "sudah_bayar" to 0.0))
        }
    }

    private fun tagihanView(t: JsonObject): JsonObject {
        val p = find("pelanggan", "id_pelanggan", t.s("id_pelanggan"))?.let(this::pelangganView) ?: JsonObject()
        return t.deepCopy().apply {
            addProperty("nama_warga", p.s("nama"))
            addProperty("nomor_pelanggan", p.s("nomor_pelanggan") ?: p.s("nomor_sambungan"))
            putFrom(p, listOf("no_hp", "nama_paket", "kecepatan", "alamat", "nama_dusun", "nama_kalurahan", "nama_kecamatan", "nomor_rt", "rw"))
        }
    }

    private fun bills(modul: String, periode: String) = table("tagihan").filter { it.s("modul") == modul && it.s("periode") == periode }

    private fun tagihan(r: Req): Any? {
        if (r.method != "GET") notAllowed()
        r.qi("id")?.let { id ->
            return tagihanView(must("tagihan", "id_tagihan", id, "Tagihan")).apply {
                add("pembayaran", gson.toJsonTree(table("pembayaran").filter { it.i("id_tagihan") == id }))
            }
        }
        val modul = r.qs("modul") ?: "internet"
        val periode = checkPeriode(r.qs("periode") ?: thisMonth())
        if (modul == "internet") makeInternetBills(periode)
        val status = r.qs("status")
        val list = bills(modul, periode).filter { status == null || it.s("status_bayar") == status }
            .map(this::tagihanView).cari(r.qs("cari"), "nama_warga", "nomor_pelanggan")
        return paged(list, r) { addProperty("modul", modul) }
    }

    private fun bayar(r: Req): Any? {
        if (r.method != "POST") notAllowed()
        val b = r.body
        val t = must("tagihan", "id_tagihan", b.i("id_tagihan"), "Tagihan")
        val jumlah = b.d("jumlah_bayar")
        if (jumlah <= 0) throw Refusal("Jumlah bayar tidak valid")
        if (t.s("status_bayar") == "lunas") throw Refusal("Tagihan sudah lunas")
        val tgl = checkDate(b.s("tanggal_bayar")?.takeIf { it.isNotBlank() } ?: today(), "Tanggal bayar")
        val id = nextId("pembayaran", "id_pembayaran")
        val nota = "PAY-${tgl.replace("-", "")}-%04d".format(id)
        table("pembayaran").add(obj("id_pembayaran" to id, "id_tagihan" to t.i("id_tagihan"), "nomor_nota" to nota,
            "jumlah_bayar" to jumlah, "tanggal_bayar" to tgl, "metode" to (b.s("metode_jenis")?.takeIf { it.isNotBlank() } ?: "tunai"),
            "bank" to b.s("metode_bank"), "keterangan" to b.s("keterangan")))
        val total = t.d("jumlah")
        val sudah = t.d("sudah_bayar") + jumlah
        val lunas = sudah >= total
        t.addProperty("sudah_bayar", sudah)
        t.addProperty("status_bayar", if (lunas) "lunas" else "belum")
        return obj("nomor_nota" to nota, "status_bayar" to (if (lunas) "lunas" else "belum"), "sisa" to maxOf(0.0, total - sudah),
            "kelebihan" to maxOf(0.0, sudah - total), "message" to if (lunas) "Pembayaran berhasil, tagihan lunas" else "Pembayaran sebagian tercatat")
    }

    private fun pamBills(p: JsonObject) = table("tagihan").filter { it.s("modul") == "pam" && it.s("id_pelanggan") == p.s("id_pelanggan") }

    private fun pamBill(p: JsonObject, periode: String) = pamBills(p).firstOrNull { it.s("periode") == periode }

    /** The last reading before [periode] (the customer's starting meter when none). */
    private fun lastReading(p: JsonObject, periode: String) =
        pamBills(p).filter { it.s("periode")!! < periode }.maxByOrNull { it.s("periode")!! }?.i("meter_akhir") ?: p.i("meter_awal")

    private fun catatMeter(r: Req): Any? = when (r.method) {
        "GET" -> {
            val periode = checkPeriode(r.qs("periode") ?: thisMonth())
            val list = table("pelanggan").filter { it.s("modul") == "pam" && it.s("status") == "aktif" }.map { p ->
                val v = pelangganView(p)
                val bill = pamBill(p, periode)
                obj("id_pelanggan" to p.i("id_pelanggan"), "nomor_sambungan" to v.s("nomor_sambungan"), "nama" to v.s("nama"),
                    "alamat" to v.s("alamat"), "no_hp" to v.s("no_hp"), "status" to (if (bill != null) "sudah" else "belum"),
                    "meter_sebelumnya" to lastReading(p, periode),
                    "tagihan" to bill?.let { JsonObject().putFrom(it, listOf("meter_awal", "meter_akhir", "volume", "tarif_total", "jatuh_tempo", "tanggal_catat")) })
            }
            obj("periode" to periode, "total" to list.size, "selesai" to list.count { it.s("status") == "sudah" }, "pelanggan" to list)
        }
        "POST" -> {
            val b = r.body
            val p = must("pelanggan", "id_pelanggan", b.i("id_pelanggan"), "Pelanggan")
            if (p.s("modul") != "pam") throw Refusal("Pelanggan ini bukan pelanggan PAM")
            val periode = checkPeriode(b.s("periode"))
            if (!b.has("meter_akhir")) throw Refusal("Meter akhir wajib diisi")
            val awal = b.i("meter_awal")
            val akhir = b.i("meter_akhir")
            if (akhir < awal) throw Refusal("Meter akhir tidak boleh lebih kecil dari meter awal")
            if (pamBill(p, periode) != null) throw Refusal("Meter periode $periode sudah dicatat")
            val volume = akhir - awal
            val tarif = hitungTarif(volume)
            table("tagihan").add(obj("id_tagihan" to nextId("tagihan", "id_tagihan"), "modul" to "pam", "id_pelanggan" to p.i("id_pelanggan"),
                "periode" to periode, "jumlah" to tarif.toDouble(), "tarif_total" to tarif, "volume" to volume,
                "meter_awal" to awal, "meter_akhir" to akhir, "jatuh_tempo" to b.s("jatuh_tempo"), "tanggal_catat" to b.s("tanggal_catat"),
                "status_bayar" to "belum", "sudah_bayar" to 0.0))
            obj("volume" to volume, "tarif_total" to tarif, "message" to "Meter tercatat, tagihan dibuat")
        }
        else -> notAllowed()
    }

    private fun rekap(r: Req): Any? {
        if (r.method != "GET") notAllowed()
        val modul = r.qs("modul") ?: "internet"
        val periode = checkPeriode(r.qs("periode") ?: thisMonth())
        if (modul == "internet") makeInternetBills(periode)
        val list = bills(modul, periode)
        val ids = list.map { it.i("id_tagihan") }.toSet()
        val total = list.sumOf { it.d("jumlah") }
        val paid = list.sumOf { minOf(it.d("sudah_bayar"), it.d("jumlah")) }
        val perMetode = table("pembayaran").filter { it.i("id_tagihan") in ids }.groupBy { it.s("metode") ?: "tunai" }
            .map { (m, l) -> obj("metode" to m, "total" to l.sumOf { it.d("jumlah_bayar") }, "n" to l.size) }
        return obj("periode" to periode, "modul" to modul, "total_tagihan" to list.size, "total_nominal" to total,
            "lunas" to paid, "belum" to total - paid, "per_metode" to perMetode)
    }

    // ─── warung: kasir, rekap ────────────────────────────────────────

    private fun kasir(r: Req): Any? = when (r.method) {
        "GET" -> {
            val idWarung = r.qi("id_warung") ?: throw Refusal("Warung belum dipilih")
            val list = table("kasir").filter { it.i("id_warung") == idWarung }
                .filter { t -> r.qs("bulan")?.let { t.s("tgl")!!.startsWith(it) } ?: true }
                .filter { t -> r.qs("tgl")?.let { t.s("tgl") == it } ?: true }
                .sortedWith(compareByDescending<JsonObject> { it.s("created_at") }.thenByDescending { it.i("id_trans") })
            paged(list, r)
        }
        "POST" -> {
            val b = r.body
            val idWarung = must("warung", "id_warung", b.i("id_warung"), "Warung").i("id_warung")
            val items = b.get("items")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            if (items.isEmpty()) throw Refusal("Keranjang masih kosong")
            if (items.any { it.i("qty") <= 0 || it.d("harga") < 0 }) throw Refusal("Jumlah atau harga barang tidak valid")
            val subtotal = items.sumOf { it.d("harga") * it.i("qty") }
            val diskon = b.d("diskon").coerceIn(0.0, subtotal)
            val total = subtotal - diskon
            val metode = b.s("metode")?.takeIf { it.isNotBlank() } ?: "tunai"
            val bayar = b.d("bayar")
            if (metode == "tunai" && bayar < total) throw Refusal("Uang bayar kurang dari total")
            val tgl = checkDate(b.s("tgl")?.takeIf { it.isNotBlank() } ?: today(), "Tanggal")
            items.forEach { item ->
                find("produk", "id_produk", item.s("id_produk"))?.let { it.addProperty("stok", maxOf(0, it.i("stok") - item.i("qty"))) }
            }
            val id = nextId("kasir", "id_trans")
            val nota = "TRX-${tgl.replace("-", "")}-%04d".format(id)
            val kembalian = maxOf(0.0, bayar - total)
            table("kasir").add(obj("id_trans" to id, "kode_trans" to nota, "nomor_nota" to nota, "id_warung" to idWarung, "tgl" to tgl,
                "subtotal" to subtotal, "diskon" to diskon, "total" to total, "bayar" to bayar, "kembalian" to kembalian,
                "metode_bayar" to metode, "keterangan" to b.s("keterangan"), "items" to items,
                "created_at" to "$tgl ${LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))}"))
            obj("id_trans" to id, "nomor_nota" to nota, "total" to total, "kembalian" to kembalian)
        }
        else -> notAllowed()
    }

    private fun rekapWarung(r: Req): Any? {
        if (r.method != "GET") notAllowed()
        val idWarung = must("warung", "id_warung", r.qi("id_warung"), "Warung").i("id_warung")
        val periode = checkPeriode(r.qs("periode") ?: thisMonth())
        val trans = table("kasir").filter { it.i("id_warung") == idWarung }
        val bulan = trans.filter { it.s("tgl")!!.startsWith(periode) }
        val hari = trans.filter { it.s("tgl") == today() }
        fun omzet(l: List<JsonObject>, metode: String? = null) = l.filter { metode == null || it.s("metode_bayar") == metode }.sumOf { it.d("total") }
        val produk = table("produk").filter { it.i("id_warung") == idWarung }
        return obj("periode" to periode, "id_warung" to idWarung,
            "bulan" to obj("total_transaksi" to bulan.size, "omzet" to omzet(bulan), "tunai" to omzet(bulan, "tunai"),
                "transfer" to omzet(bulan, "transfer"), "qris" to omzet(bulan, "qris")),
            "hari_ini" to obj("total_transaksi" to hari.size, "omzet" to omzet(hari)),
            "produk" to obj("total" to produk.size, "stok_rendah" to produk.count { it.i("stok") <= 5 }))
    }

    companion object {
        /** seed.json: system property `umkm.seed`, else stubs/backend/seed.json in the working dir or one of its parents. */
        fun seedFile(): File {
            System.getProperty("umkm.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/backend/seed.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/backend/seed.json tidak ditemukan (atur -Dumkm.seed=PATH)")
        }

        private val TABLES = listOf("users", "kecamatan", "kalurahan", "dusun", "rt", "perusahaan", "paket", "warga",
            "pelanggan", "tagihan", "pembayaran", "warung", "produk", "sales", "kasir")

        private fun loadSeed(): Map<String, MutableList<JsonObject>> {
            val root = JsonParser.parseString(seedFile().readText()).asJsonObject
            return (TABLES + root.keySet()).distinct().associateWith { t ->
                root.getAsJsonArray(t)?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()
            }
        }
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Stub server berjalan di ${server.baseUrl} (Ctrl+C untuk berhenti)")
}
