/*
 * Holds typed references to the six text views of one item_meter_sudah row under its
 * MaterialCardView root. inflate creates the row from the layout resource and hands its root to
 * bind. bind looks up each text view by ID in a fixed order and returns a binding only when all
 * six exist; otherwise it throws with the resource name of the first missing one.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

/**
 * ViewBinding class untuk layout item_meter_sudah.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ItemMeterSudahBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    
    @NonNull
    public final TextView tvAlamat;
    
    @NonNull
    public final TextView tvJatuhTempo;
    
    @NonNull
    public final TextView tvMeterRange;
    
    @NonNull
    public final TextView tvNama;
    
    @NonNull
    public final TextView tvNomor;
    
    @NonNull
    public final TextView tvTarif;

    private ItemMeterSudahBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView tvAlamat,
            @NonNull TextView tvJatuhTempo,
            @NonNull TextView tvMeterRange,
            @NonNull TextView tvNama,
            @NonNull TextView tvNomor,
            @NonNull TextView tvTarif) {
        this.rootView = rootView;
        this.tvAlamat = tvAlamat;
        this.tvJatuhTempo = tvJatuhTempo;
        this.tvMeterRange = tvMeterRange;
        this.tvNama = tvNama;
        this.tvNomor = tvNomor;
        this.tvTarif = tvTarif;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeterSudahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeterSudahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the card itself; a parent, when given, only
        // supplies layout params until it is added by hand below.
        View root = inflater.inflate(R.layout.item_meter_sudah, parent, false);
        // A true attachToParent with a null parent fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeterSudahBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the ID that was not found.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            // Order matters only for error reporting: the first missing view in this sequence is
            // the one named.
            id = R.id.tvAlamat;
            TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
            if (tvAlamat == null) {
                break;
            }
            
            id = R.id.tvJatuhTempo;
            TextView tvJatuhTempo = ViewBindings.findChildViewById(rootView, id);
            if (tvJatuhTempo == null) {
                break;
            }
            
            id = R.id.tvMeterRange;
            TextView tvMeterRange = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterRange == null) {
                break;
            }
            
            id = R.id.tvNama;
            TextView tvNama = ViewBindings.findChildViewById(rootView, id);
            if (tvNama == null) {
                break;
            }
            
            id = R.id.tvNomor;
            TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
            if (tvNomor == null) {
                break;
            }
            
            id = R.id.tvTarif;
            TextView tvTarif = ViewBindings.findChildViewById(rootView, id);
            if (tvTarif == null) {
                break;
            }
            
            // Reached only after all six lookups succeed; a root that is not a MaterialCardView
            // throws ClassCastException on this cast.
            return new ItemMeterSudahBinding((MaterialCardView) rootView, tvAlamat, tvJatuhTempo,
                    tvMeterRange, tvNama, tvNomor, tvTarif);
        } while (false);
        
        // For example, if tvMeterRange and tvTarif are both missing, the message names
        // tvMeterRange, because tvAlamat and tvJatuhTempo were found and tvMeterRange is checked
        // next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
