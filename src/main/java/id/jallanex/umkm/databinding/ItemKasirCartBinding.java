/*
 * Holds typed references to the views of one item_kasir_cart row, whose root is a
 * MaterialCardView. inflate builds the row from the layout resource and passes its root to bind.
 * bind finds the three buttons and four text views by ID in turn, then either builds the binding
 * through the private constructor or throws naming the first ID it could not find. Every public
 * field is therefore set and non-null once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

/**
 * ViewBinding class untuk layout item_kasir_cart.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ItemKasirCartBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    
    @NonNull
    public final MaterialButton btnHapus;
    
    @NonNull
    public final MaterialButton btnMinus;
    
    @NonNull
    public final MaterialButton btnPlus;
    
    @NonNull
    public final TextView tvHarga;
    
    @NonNull
    public final TextView tvNama;
    
    @NonNull
    public final TextView tvQty;
    
    @NonNull
    public final TextView tvSubtotal;

    private ItemKasirCartBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnHapus,
            @NonNull MaterialButton btnMinus,
            @NonNull MaterialButton btnPlus,
            @NonNull TextView tvHarga,
            @NonNull TextView tvNama,
            @NonNull TextView tvQty,
            @NonNull TextView tvSubtotal) {
        this.rootView = rootView;
        this.btnHapus = btnHapus;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.tvHarga = tvHarga;
        this.tvNama = tvNama;
        this.tvQty = tvQty;
        this.tvSubtotal = tvSubtotal;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKasirCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKasirCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the row takes layout params
        // from the parent while bind still gets the row's own card.
        View root = inflater.inflate(R.layout.item_kasir_cart, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKasirCartBinding bind(@NonNull View rootView) {
        // Last ID tried; after a break it identifies the missing view for the message.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            id = R.id.btnHapus;
            MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
            if (btnHapus == null) {
                break;
            }
            
            id = R.id.btnMinus;
            MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnMinus == null) {
                break;
            }
            
            id = R.id.btnPlus;
            MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break;
            }
            
            id = R.id.tvHarga;
            TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
            if (tvHarga == null) {
                break;
            }
            
            id = R.id.tvNama;
            TextView tvNama = ViewBindings.findChildViewById(rootView, id);
            if (tvNama == null) {
                break;
            }
            
            id = R.id.tvQty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break;
            }
            
            id = R.id.tvSubtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break;
            }
            
            // The cast assumes the row's root is a MaterialCardView; any other root throws
            // ClassCastException here, and only after all seven child lookups have succeeded.
            return new ItemKasirCartBinding((MaterialCardView) rootView, btnHapus, btnMinus, btnPlus,
                    tvHarga, tvNama, tvQty, tvSubtotal);
        } while (false);
        
        // For example, a row layout missing tvQty fails with the full resource name of tvQty,
        // because btnHapus through tvNama were found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
