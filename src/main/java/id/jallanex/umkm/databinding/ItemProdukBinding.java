/*
 * Wraps the item_produk card layout and exposes its five text views as typed, non-null fields. The
 * two inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * on a view inflated elsewhere. bind finds each child by id in turn, casts the root to
 * MaterialCardView and constructs the instance. If any child is absent it throws, naming that id,
 * so a returned binding is always complete.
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

public final class ItemProdukBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvStok;

  private ItemProdukBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvBarcode,
      @NonNull TextView tvHarga, @NonNull TextView tvKategori, @NonNull TextView tvNama,
      @NonNull TextView tvStok) {
    this.rootView = rootView;
    this.tvBarcode = tvBarcode;
    this.tvHarga = tvHarga;
    this.tvKategori = tvKategori;
    this.tvNama = tvNama;
    this.tvStok = tvStok;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdukBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time, with parent used only for layout params; addView
    // below does the attaching, and it fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_produk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdukBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order tvBarcode, tvHarga, tvKategori, tvNama, tvStok; the first missing one
      // is the one reported.
      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tvKategori;
      TextView tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvStok;
      TextView tvStok = ViewBindings.findChildViewById(rootView, id);
      if (tvStok == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemProdukBinding((MaterialCardView) rootView, tvBarcode, tvHarga, tvKategori,
          tvNama, tvStok);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
