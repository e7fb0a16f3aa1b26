/*
 * Holds typed references to the views of the activity_warung_main layout, whose root is a
 * SwipeRefreshLayout. Callers get an instance from inflate, which builds the layout from its
 * resource and hands the new root to bind, or from bind called directly on a view tree that
 * already exists. bind looks up each required child by ID in a fixed order and stops at the first
 * one it cannot find, throwing with that ID's resource name. Otherwise it passes every view to the
 * private constructor, so each public field is set once and is never null afterward.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

/**
 * ViewBinding class untuk layout activity_warung_main.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ActivityWarungMainBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is the same object as swipeRefresh.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;
    
    @NonNull
    public final MaterialButton btnKasir;
    
    @NonNull
    public final MaterialButton btnLogout;
    
    @NonNull
    public final MaterialButton btnNextPeriode;
    
    @NonNull
    public final MaterialButton btnPrevPeriode;
    
    @NonNull
    public final MaterialButton btnProduk;
    
    @NonNull
    public final MaterialButton btnProfile;
    
    @NonNull
    public final MaterialButton btnRiwayat;
    
    @NonNull
    public final MaterialButton btnSales;
    
    @NonNull
    public final MaterialCardView cardRekap;
    
    /**
     * Not found by ID: bind casts the root itself into this field, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    
    @NonNull
    public final TextView tvMetode;
    
    @NonNull
    public final TextView tvNamaUser;
    
    @NonNull
    public final TextView tvNamaWarung;
    
    @NonNull
    public final TextView tvOmzetBulan;
    
    @NonNull
    public final TextView tvOmzetHari;
    
    @NonNull
    public final TextView tvPeriode;
    
    @NonNull
    public final TextView tvStokRendah;
    
    @NonNull
    public final TextView tvTotalProduk;
    
    @NonNull
    public final TextView tvTransaksiBulan;
    
    @NonNull
    public final TextView tvTransaksiHari;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists
     * before calling it.
     */
    private ActivityWarungMainBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull MaterialButton btnKasir,
            @NonNull MaterialButton btnLogout,
            @NonNull MaterialButton btnNextPeriode,
            @NonNull MaterialButton btnPrevPeriode,
            @NonNull MaterialButton btnProduk,
            @NonNull MaterialButton btnProfile,
            @NonNull MaterialButton btnRiwayat,
            @NonNull MaterialButton btnSales,
            @NonNull MaterialCardView cardRekap,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvMetode,
            @NonNull TextView tvNamaUser,
            @NonNull TextView tvNamaWarung,
            @NonNull TextView tvOmzetBulan,
            @NonNull TextView tvOmzetHari,
            @NonNull TextView tvPeriode,
            @NonNull TextView tvStokRendah,
            @NonNull TextView tvTotalProduk,
            @NonNull TextView tvTransaksiBulan,
            @NonNull TextView tvTransaksiHari) {
        this.rootView = rootView;
        this.btnKasir = btnKasir;
        this.btnLogout = btnLogout;
        this.btnNextPeriode = btnNextPeriode;
        this.btnPrevPeriode = btnPrevPeriode;
        this.btnProduk = btnProduk;
        this.btnProfile = btnProfile;
        this.btnRiwayat = btnRiwayat;
        this.btnSales = btnSales;
        this.cardRekap = cardRekap;
        this.swipeRefresh = swipeRefresh;
        this.tvMetode = tvMetode;
        this.tvNamaUser = tvNamaUser;
        this.tvNamaWarung = tvNamaWarung;
        this.tvOmzetBulan = tvOmzetBulan;
        this.tvOmzetHari = tvOmzetHari;
        this.tvPeriode = tvPeriode;
        this.tvStokRendah = tvStokRendah;
        this.tvTotalProduk = tvTotalProduk;
        this.tvTransaksiBulan = tvTransaksiBulan;
        this.tvTransaksiHari = tvTransaksiHari;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must place it, for example with setContentView.
     */
    @NonNull
    public static ActivityWarungMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarungMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given: the parent still
        // supplies layout params for the root, and attaching is done by hand below so that bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_warung_main, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarungMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a break it still names the one that
        // was missing.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            // Lookups run in this order, so when several views are missing only the first in this
            // order is reported. Each result takes the type of the variable it is assigned to, so
            // a view with this ID but another class fails with ClassCastException instead of
            // reaching the missing-view path.
            id = R.id.btnKasir;
            MaterialButton btnKasir = ViewBindings.findChildViewById(rootView, id);
            if (btnKasir == null) {
                break;
            }
            
            id = R.id.btnLogout;
            MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break;
            }
            
            id = R.id.btnNextPeriode;
            MaterialButton btnNextPeriode = ViewBindings.findChildViewById(rootView, id);
            if (btnNextPeriode == null) {
                break;
            }
            
            id = R.id.btnPrevPeriode;
            MaterialButton btnPrevPeriode = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevPeriode == null) {
                break;
            }
            
            id = R.id.btnProduk;
            MaterialButton btnProduk = ViewBindings.findChildViewById(rootView, id);
            if (btnProduk == null) {
                break;
            }
            
            id = R.id.btnProfile;
            MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break;
            }
            
            id = R.id.btnRiwayat;
            MaterialButton btnRiwayat = ViewBindings.findChildViewById(rootView, id);
            if (btnRiwayat == null) {
                break;
            }
            
            id = R.id.btnSales;
            MaterialButton btnSales = ViewBindings.findChildViewById(rootView, id);
            if (btnSales == null) {
                break;
            }
            
            id = R.id.cardRekap;
            MaterialCardView cardRekap = ViewBindings.findChildViewById(rootView, id);
            if (cardRekap == null) {
                break;
            }
            
            // The root is cast rather than looked up, so a root that is not a SwipeRefreshLayout
            // throws ClassCastException here, before any later lookup runs.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            
            id = R.id.tvMetode;
            TextView tvMetode = ViewBindings.findChildViewById(rootView, id);
            if (tvMetode == null) {
                break;
            }
            
            id = R.id.tvNamaUser;
            TextView tvNamaUser = ViewBindings.findChildViewById(rootView, id);
            if (tvNamaUser == null) {
                break;
            }
            
            id = R.id.tvNamaWarung;
            TextView tvNamaWarung = ViewBindings.findChildViewById(rootView, id);
            if (tvNamaWarung == null) {
                break;
            }
            
            id = R.id.tvOmzetBulan;
            TextView tvOmzetBulan = ViewBindings.findChildViewById(rootView, id);
            if (tvOmzetBulan == null) {
                break;
            }
            
            id = R.id.tvOmzetHari;
            TextView tvOmzetHari = ViewBindings.findChildViewById(rootView, id);
            if (tvOmzetHari == null) {
                break;
            }
            
            id = R.id.tvPeriode;
            TextView tvPeriode = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriode == null) {
                break;
            }
            
            id = R.id.tvStokRendah;
            TextView tvStokRendah = ViewBindings.findChildViewById(rootView, id);
            if (tvStokRendah == null) {
                break;
            }
            
            id = R.id.tvTotalProduk;
            TextView tvTotalProduk = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalProduk == null) {
                break;
            }
            
            id = R.id.tvTransaksiBulan;
            TextView tvTransaksiBulan = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaksiBulan == null) {
                break;
            }
            
            id = R.id.tvTransaksiHari;
            TextView tvTransaksiHari = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaksiHari == null) {
                break;
            }
            
            // Reached only when every lookup succeeded; the root is passed twice, once as rootView
            // and once as swipeRefresh.
            return new ActivityWarungMainBinding((SwipeRefreshLayout) rootView, btnKasir, btnLogout,
                    btnNextPeriode, btnPrevPeriode, btnProduk, btnProfile, btnRiwayat, btnSales,
                    cardRekap, swipeRefresh, tvMetode, tvNamaUser, tvNamaWarung, tvOmzetBulan,
                    tvOmzetHari, tvPeriode, tvStokRendah, tvTotalProduk, tvTransaksiBulan,
                    tvTransaksiHari);
        } while (false);
        
        // getResourceName turns the numeric ID into its full package, type and entry name for the
        // message. For example, a layout without tvPeriode fails here with the tvPeriode name,
        // after btnKasir through tvOmzetHari were all found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate need no try block, and a
        // layout that lacks a required view fails at binding time rather than at the first use of
        // a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
