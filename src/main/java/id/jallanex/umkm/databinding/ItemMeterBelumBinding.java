/*
 * Holds typed references to the four text views of one item_meter_belum row under its
 * MaterialCardView root. inflate creates the row from the layout resource and passes it to bind.
 * bind finds the text views by ID in a set order and either returns a binding holding all of them
 * or throws naming the first missing ID.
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
 * ViewBinding class untuk layout item_meter_belum.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ItemMeterBelumBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    
    @NonNull
    public final TextView tvAlamat;
    
    @NonNull
    public final TextView tvMeterLalu;
    
    @NonNull
    public final TextView tvNama;
    
    @NonNull
    public final TextView tvNomor;

    private ItemMeterBelumBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView tvAlamat,
            @NonNull TextView tvMeterLalu,
            @NonNull TextView tvNama,
            @NonNull TextView tvNomor) {
        this.rootView = rootView;
        this.tvAlamat = tvAlamat;
        this.tvMeterLalu = tvMeterLalu;
        this.tvNama = tvNama;
        this.tvNomor = tvNomor;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeterBelumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeterBelumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the card root itself is returned; a parent only provides
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_meter_belum, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeterBelumBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the error below can name the one that failed.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            id = R.id.tvAlamat;
            TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
            if (tvAlamat == null) {
                break;
            }
            
            id = R.id.tvMeterLalu;
            TextView tvMeterLalu = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterLalu == null) {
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
            
            // Reached only when all four views were found; a root of any class other than
            // MaterialCardView throws ClassCastException on this cast.
            return new ItemMeterBelumBinding((MaterialCardView) rootView, tvAlamat, tvMeterLalu, tvNama,
                    tvNomor);
        } while (false);
        
        // If both tvNama and tvNomor are missing, only tvNama is reported, because it is looked up
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
