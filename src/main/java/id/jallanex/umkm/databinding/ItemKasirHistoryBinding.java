/*
 * Holds typed references to the views of one item_kasir_history row: its MaterialCardView root and
 * four text views. inflate builds the row and hands it to bind, which casts the root and then
 * finds each text view by ID, throwing with the resource name of the first missing ID. The card
 * root is exposed twice, as the public cardRoot and through getRoot.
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
 * ViewBinding class untuk layout item_kasir_history.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ItemKasirHistoryBinding implements ViewBinding {
    /**
     * Same object as rootView, public so callers can reach the card without calling getRoot.
     */
    @NonNull
    public final MaterialCardView cardRoot;
    
    @NonNull
    private final MaterialCardView rootView;
    
    @NonNull
    public final TextView tvMetode;
    
    @NonNull
    public final TextView tvNota;
    
    @NonNull
    public final TextView tvTgl;
    
    @NonNull
    public final TextView tvTotal;

    private ItemKasirHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardRoot,
            @NonNull TextView tvMetode,
            @NonNull TextView tvNota,
            @NonNull TextView tvTgl,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.tvMetode = tvMetode;
        this.tvNota = tvNota;
        this.tvTgl = tvTgl;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKasirHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKasirHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only supplies layout params here; attaching happens below, so bind
        // always receives the row's own root.
        View root = inflater.inflate(R.layout.item_kasir_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKasirHistoryBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the ID that was not found.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            // Cast first and not looked up by ID, so a root that is not a MaterialCardView fails
            // with ClassCastException before any text view is checked.
            MaterialCardView cardRoot = (MaterialCardView) rootView;
            
            id = R.id.tvMetode;
            TextView tvMetode = ViewBindings.findChildViewById(rootView, id);
            if (tvMetode == null) {
                break;
            }
            
            id = R.id.tvNota;
            TextView tvNota = ViewBindings.findChildViewById(rootView, id);
            if (tvNota == null) {
                break;
            }
            
            id = R.id.tvTgl;
            TextView tvTgl = ViewBindings.findChildViewById(rootView, id);
            if (tvTgl == null) {
                break;
            }
            
            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break;
            }
            
            // The same root goes in as both rootView and cardRoot.
            return new ItemKasirHistoryBinding((MaterialCardView) rootView, cardRoot, tvMetode, tvNota,
                    tvTgl, tvTotal);
        } while (false);
        
        // For example, if tvNota is missing, tvMetode was already found and the message names
        // tvNota's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
