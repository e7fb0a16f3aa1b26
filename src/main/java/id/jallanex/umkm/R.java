package id.jallanex.umkm;

public final class R {
	private R() {}

	public static final class color {
		public static int bg_card = 0x7f050021;
		public static int bg_dark = 0x7f050022;
		public static int border = 0x7f050023;
		public static int green = 0x7f05006b;
		public static int primary = 0x7f0502fe;
		public static int primary_dark = 0x7f0502ff;
		public static int purple = 0x7f050308;
		public static int red = 0x7f050309;
		public static int text_muted = 0x7f050316;
		public static int text_primary = 0x7f050317;
		public static int white = 0x7f05031a;
		public static int yellow = 0x7f05031b;

		private color() {}
	}

	public static final class drawable {
		public static int bg_badge_primary = 0x7f070079;
		public static int bg_badge_yellow = 0x7f07007a;
		public static int ic_launcher_background = 0x7f0700a7;
		public static int ic_launcher_foreground = 0x7f0700a8;
		public static int ic_qrcode_scan = 0x7f0700b0;
		public static int scanner_card_bg = 0x7f0700fb;
		public static int scanner_frame = 0x7f0700fc;

		private drawable() {}
	}

	public static final class layout {
		public static int activity_bayar = 0x7f0b001c;
		public static int activity_catat_meter = 0x7f0b001d;
		public static int activity_detail_pelanggan = 0x7f0b001e;
		public static int activity_detail_produk = 0x7f0b001f;
		public static int activity_detail_tagihan = 0x7f0b0020;
		public static int activity_detail_warga = 0x7f0b0021;
		public static int activity_detail_warung = 0x7f0b0022;
		public static int activity_form_meter = 0x7f0b0023;
		public static int activity_form_pelanggan = 0x7f0b0024;
		public static int activity_form_pelanggan_pam = 0x7f0b0025;
		public static int activity_form_produk = 0x7f0b0026;
		public static int activity_form_sales = 0x7f0b0027;
		public static int activity_form_warga = 0x7f0b0028;
		public static int activity_form_warung = 0x7f0b0029;
		public static int activity_kasir = 0x7f0b002a;
		public static int activity_kasir_history = 0x7f0b002b;
		public static int activity_login = 0x7f0b002c;
		public static int activity_main = 0x7f0b002d;
		public static int activity_pelanggan = 0x7f0b002e;
		public static int activity_produk = 0x7f0b002f;
		public static int activity_profile = 0x7f0b0030;
		public static int activity_sales = 0x7f0b0031;
		public static int activity_scanner = 0x7f0b0032;
		public static int activity_tagihan = 0x7f0b0033;
		public static int activity_warga = 0x7f0b0034;
		public static int activity_warung = 0x7f0b0035;
		public static int activity_warung_main = 0x7f0b0036;
		public static int item_kasir_cart = 0x7f0b0049;
		public static int item_kasir_history = 0x7f0b004a;
		public static int item_meter_belum = 0x7f0b004b;
		public static int item_meter_header = 0x7f0b004c;
		public static int item_meter_sudah = 0x7f0b004d;
		public static int item_pelanggan = 0x7f0b004e;
		public static int item_produk = 0x7f0b004f;
		public static int item_sales = 0x7f0b0050;
		public static int item_tagihan = 0x7f0b0051;
		public static int item_warga = 0x7f0b0052;
		public static int item_warung = 0x7f0b0053;

		private layout() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 0x7f0d0000;
		public static int ic_launcher_round = 0x7f0d0001;

		private mipmap() {}
	}

	public static final class string {
		public static int app_name = 0x7f0f001c;
		public static int btn_ganti = 0x7f0f0024;
		public static int btn_simpan = 0x7f0f0025;
		public static int btn_tambah = 0x7f0f0026;
		public static int header_belum_dicatat = 0x7f0f0049;
		public static int header_sudah_dicatat = 0x7f0f004a;
		public static int hint_cari = 0x7f0f004c;
		public static int hint_cari_warga = 0x7f0f004d;
		public static int label_alamat_lengkap = 0x7f0f0050;
		public static int label_atau_isi_baru = 0x7f0f0051;
		public static int label_data_pam = 0x7f0f0052;
		public static int label_data_warga = 0x7f0f0053;
		public static int label_dusun = 0x7f0f0054;
		public static int label_harga_jual = 0x7f0f0055;
		public static int label_jenis_kelamin = 0x7f0f0056;
		public static int label_kalurahan = 0x7f0f0057;
		public static int label_kecamatan = 0x7f0f0058;
		public static int label_nama_lengkap = 0x7f0f0059;
		public static int label_nik = 0x7f0f005a;
		public static int label_no_hp_wa = 0x7f0f005b;
		public static int label_nomor_sambungan = 0x7f0f005c;
		public static int label_rt = 0x7f0f005d;
		public static int label_status = 0x7f0f005e;
		public static int label_stok = 0x7f0f005f;
		public static int label_whatsapp_telp = 0x7f0f0060;
		public static int label_wilayah = 0x7f0f0061;
		public static int meter_lalu_format = 0x7f0f0088;
		public static int meter_range_format = 0x7f0f0089;
		public static int metode_transfer = 0x7f0f008a;
		public static int metode_tunai = 0x7f0f008b;
		public static int nomor_sambungan_format = 0x7f0f00ca;
		public static int status_aktif = 0x7f0f00d6;
		public static int status_tercatat = 0x7f0f00d8;

		private string() {}
	}

	public static final class style {
		public static int ActionBar_Title_UmkmApp = 0x7f100000;
		public static int ActionBar_UmkmApp = 0x7f100001;
		public static int Theme_UmkmApp = 0x7f100276;
		public static int Theme_UmkmApp_Scanner = 0x7f100277;

		private style() {}
	}

	public static final class id {
		public static int btnBayar = 0x7f080064;
		public static int btnCancelScan = 0x7f080065;
		public static int btnCari = 0x7f080066;
		public static int btnCatatMeter = 0x7f080067;
		public static int btnEdit = 0x7f080068;
		public static int btnFilter = 0x7f080069;
		public static int btnGantiPassword = 0x7f08006a;
		public static int btnGantiWarga = 0x7f08006b;
		public static int btnHapus = 0x7f08006c;
		public static int btnKasir = 0x7f08006d;
		public static int btnLihatTagihan = 0x7f08006e;
		public static int btnLoadMore = 0x7f08006f;
		public static int btnLogin = 0x7f080070;
		public static int btnLogout = 0x7f080071;
		public static int btnMinus = 0x7f080072;
		public static int btnNextPeriode = 0x7f080073;
		public static int btnPelanggan = 0x7f080074;
		public static int btnPlus = 0x7f080075;
		public static int btnPrevPeriode = 0x7f080076;
		public static int btnProduk = 0x7f080077;
		public static int btnProfile = 0x7f080078;
		public static int btnReset = 0x7f080079;
		public static int btnRiwayat = 0x7f08007a;
		public static int btnSales = 0x7f08007b;
		public static int btnScan = 0x7f08007c;
		public static int btnScanBarcode = 0x7f08007d;
		public static int btnSimpan = 0x7f08007e;
		public static int btnSimpanNama = 0x7f08007f;
		public static int btnWarga = 0x7f080080;
		public static int btnWarung = 0x7f080081;
		public static int cardPreview = 0x7f080086;
		public static int cardRekap = 0x7f080087;
		public static int cardRoot = 0x7f080088;
		public static int chipBelum = 0x7f080094;
		public static int chipLunas = 0x7f080095;
		public static int chipSemua = 0x7f080096;
		public static int etAlamat = 0x7f0800dc;
		public static int etBarcode = 0x7f0800dd;
		public static int etBayar = 0x7f0800de;
		public static int etCari = 0x7f0800df;
		public static int etCariProduk = 0x7f0800e0;
		public static int etCariWarga = 0x7f0800e1;
		public static int etCatatan = 0x7f0800e2;
		public static int etHargaJual = 0x7f0800e3;
		public static int etHargaModal = 0x7f0800e4;
		public static int etJatuhTempo = 0x7f0800e5;
		public static int etJumlah = 0x7f0800e6;
		public static int etKategori = 0x7f0800e7;
		public static int etKeterangan = 0x7f0800e8;
		public static int etMargin = 0x7f0800e9;
		public static int etMeterAkhir = 0x7f0800ea;
		public static int etMeterAwal = 0x7f0800eb;
		public static int etNama = 0x7f0800ec;
		public static int etNamaProduk = 0x7f0800ed;
		public static int etNamaWarung = 0x7f0800ee;
		public static int etNik = 0x7f0800ef;
		public static int etNoHp = 0x7f0800f0;
		public static int etNomor = 0x7f0800f1;
		public static int etNomorSambungan = 0x7f0800f2;
		public static int etPassword = 0x7f0800f3;
		public static int etPasswordBaru = 0x7f0800f4;
		public static int etPasswordKonfirm = 0x7f0800f5;
		public static int etPasswordLama = 0x7f0800f6;
		public static int etPemilik = 0x7f0800f7;
		public static int etPeriode = 0x7f0800f8;
		public static int etPerusahaan = 0x7f0800f9;
		public static int etSatuan = 0x7f0800fa;
		public static int etStok = 0x7f0800fb;
		public static int etTanggal = 0x7f0800fc;
		public static int etTanggalCatat = 0x7f0800fd;
		public static int etTgl = 0x7f0800fe;
		public static int etUsername = 0x7f0800ff;
		public static int fabTambah = 0x7f080103;
		public static int layoutBank = 0x7f08013b;
		public static int layoutCariWarga = 0x7f08013c;
		public static int layoutDividerWarga = 0x7f08013d;
		public static int layoutInputWarga = 0x7f08013e;
		public static int layoutMetode = 0x7f08013f;
		public static int layoutPaket = 0x7f080140;
		public static int layoutWargaTerpilih = 0x7f080141;
		public static int llWargaHasil = 0x7f08014b;
		public static int previewView = 0x7f0801bf;
		public static int progressBar = 0x7f0801c0;
		public static int progressNama = 0x7f0801c1;
		public static int progressPw = 0x7f0801c2;
		public static int rvHistory = 0x7f0801d0;
		public static int rvKeranjang = 0x7f0801d1;
		public static int rvPelanggan = 0x7f0801d2;
		public static int rvProduk = 0x7f0801d3;
		public static int rvProdukCari = 0x7f0801d4;
		public static int rvSales = 0x7f0801d5;
		public static int rvTagihan = 0x7f0801d6;
		public static int rvWarga = 0x7f0801d7;
		public static int rvWarung = 0x7f0801d8;
		public static int spinnerBank = 0x7f080201;
		public static int spinnerDusun = 0x7f080202;
		public static int spinnerJk = 0x7f080203;
		public static int spinnerKalurahan = 0x7f080204;
		public static int spinnerKecamatan = 0x7f080205;
		public static int spinnerMetode = 0x7f080206;
		public static int spinnerPaket = 0x7f080207;
		public static int spinnerRt = 0x7f080208;
		public static int spinnerStatus = 0x7f080209;
		public static int swipeRefresh = 0x7f08021f;
		public static int tvAlamat = 0x7f080251;
		public static int tvAlamatWarga = 0x7f080252;
		public static int tvBarcode = 0x7f080253;
		public static int tvBelum = 0x7f080254;
		public static int tvEmpty = 0x7f080255;
		public static int tvError = 0x7f080256;
		public static int tvHarga = 0x7f080257;
		public static int tvHargaJual = 0x7f080258;
		public static int tvHargaModal = 0x7f080259;
		public static int tvHeaderCount = 0x7f08025a;
		public static int tvHeaderTitle = 0x7f08025b;
		public static int tvJatuhTempo = 0x7f08025c;
		public static int tvJumlah = 0x7f08025d;
		public static int tvJumlahTagihan = 0x7f08025e;
		public static int tvKategori = 0x7f08025f;
		public static int tvKembalian = 0x7f080260;
		public static int tvKeranjangKosong = 0x7f080261;
		public static int tvLabelCariWarga = 0x7f080262;
		public static int tvLabelNomor = 0x7f080263;
		public static int tvLokasi = 0x7f080264;
		public static int tvLunas = 0x7f080265;
		public static int tvMeterLalu = 0x7f080266;
		public static int tvMeterRange = 0x7f080267;
		public static int tvMetode = 0x7f080268;
		public static int tvNama = 0x7f080269;
		public static int tvNamaUser = 0x7f08026a;
		public static int tvNamaWarga = 0x7f08026b;
		public static int tvNamaWarung = 0x7f08026c;
		public static int tvNik = 0x7f08026d;
		public static int tvNikWarga = 0x7f08026e;
		public static int tvNoHp = 0x7f08026f;
		public static int tvNomor = 0x7f080270;
		public static int tvNota = 0x7f080271;
		public static int tvOmzetBulan = 0x7f080272;
		public static int tvOmzetHari = 0x7f080273;
		public static int tvPaket = 0x7f080274;
		public static int tvPemilik = 0x7f080275;
		public static int tvPerMetode = 0x7f080276;
		public static int tvPeriode = 0x7f080277;
		public static int tvPerusahaan = 0x7f080278;
		public static int tvProgress = 0x7f080279;
		public static int tvProvider = 0x7f08027a;
		public static int tvQty = 0x7f08027b;
		public static int tvRincian = 0x7f08027c;
		public static int tvRiwayat = 0x7f08027d;
		public static int tvRole = 0x7f08027e;
		public static int tvRoleUser = 0x7f08027f;
		public static int tvSatuan = 0x7f080280;
		public static int tvSisaInfo = 0x7f080281;
		public static int tvSisaTagihan = 0x7f080282;
		public static int tvStatus = 0x7f080283;
		public static int tvStok = 0x7f080284;
		public static int tvStokRendah = 0x7f080285;
		public static int tvSubtotal = 0x7f080286;
		public static int tvSudahBayar = 0x7f080287;
		public static int tvTarif = 0x7f080288;
		public static int tvTgl = 0x7f080289;
		public static int tvTotal = 0x7f08028a;
		public static int tvTotalProduk = 0x7f08028b;
		public static int tvTotalTagihan = 0x7f08028c;
		public static int tvTransaksiBulan = 0x7f08028d;
		public static int tvTransaksiHari = 0x7f08028e;
		public static int tvUsername = 0x7f08028f;
		public static int tvVolume = 0x7f080290;
		public static int tvWarung = 0x7f080291;
		public static int tvWilayah = 0x7f080292;

		private id() {}
	}
}
