/*
 * Holds typed references to the two text views of one item_meter_header row, whose root is a
 * LinearLayout. inflate builds the row and passes it to bind, which finds both views by ID and
 * returns the binding, or throws naming whichever ID it failed on first.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.jallanex.umkm.R;

/**
 * ViewBinding class untuk layout item_meter_header.xml
 * Menyediakan akses langsung ke semua view di layout tanpa findViewById
 */
public final class ItemMeterHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvHeaderCount;
    
    @NonNull
    public final TextView tvHeaderTitle;

    private ItemMeterHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHeaderCount,
            @NonNull TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.tvHeaderCount = tvHeaderCount;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeterHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is what gets bound; a given parent only
        // contributes layout params here.
        View root = inflater.inflate(R.layout.item_meter_header, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeterHeaderBinding bind(@NonNull View rootView) {
        // Keeps the ID being searched so a break leaves it naming the missing view.
        int id;
        
        // A missing view breaks out to the exception below
        do {
            id = R.id.tvHeaderCount;
            TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderCount == null) {
                break;
            }
            
            id = R.id.tvHeaderTitle;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break;
            }
            
            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeeded.
            return new ItemMeterHeaderBinding((LinearLayout) rootView, tvHeaderCount, tvHeaderTitle);
        } while (false);
        
        // For example, a header layout with tvHeaderCount but no tvHeaderTitle fails here with the
        // tvHeaderTitle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
