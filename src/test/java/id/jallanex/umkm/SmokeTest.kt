package id.jallanex.umkm

import id.jallanex.umkm.ui.*
import org.junit.Test

class SmokeTest : AppTest() {
    @Test
    fun everyActivityOpens() {
        signIn("admin")
        launch<LoginActivity>()
        launch<MainActivity>()
        launch<WarungMainActivity>()
        launch<KasirActivity>()
        launch<KasirHistoryActivity>()
        launch<ScannerActivity>()
        launch<ProdukActivity>()
        launch<DetailProdukActivity> { putExtra("id_produk", 1) }
        launch<FormProdukActivity>()
        launch<SalesActivity>()
        launch<FormSalesActivity>()
        launch<WarungActivity>()
        launch<DetailWarungActivity> { putExtra("id_warung", 1) }
        launch<FormWarungActivity>()
        launch<WargaActivity>()
        launch<DetailWargaActivity> { putExtra("id_warga", 1) }
        launch<FormWargaActivity>()
        launch<PelangganActivity>()
        launch<DetailPelangganActivity> { putExtra("id_pelanggan", 1) }
        launch<FormPelangganActivity>()
        launch<FormPelangganPamActivity>()
        launch<TagihanActivity>()
        launch<DetailTagihanActivity> { putExtra("id_tagihan", 1) }
        launch<BayarActivity> { putExtra("id_tagihan", 1) }
        launch<CatatMeterActivity>()
        launch<FormMeterActivity> { putExtra("id_pelanggan", 4) }
        launch<ProfileActivity>()
        waitFor { true }
    }
}
