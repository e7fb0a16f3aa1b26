/*
 * Wraps the item_pelanggan card layout so callers get its six text views as typed, non-null fields
 * instead of looking each one up by id. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds every child by id, casts the root to MaterialCardView and builds the
 * instance, and it can also wrap a view inflated elsewhere. A missing child stops bind with an
 * exception naming that id, so an instance never holds a null field.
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

public final class ItemPelangganBinding implements ViewBinding {
  /**
   * The card that getRoot returns; it is the same view bind was given, held as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvPaket;

  @NonNull
  public final TextView tvStatus;

  private ItemPelangganBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAlamat,
      @NonNull TextView tvHarga, @NonNull TextView tvNama, @NonNull TextView tvNomor,
      @NonNull TextView tvPaket, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAlamat = tvAlamat;
    this.tvHarga = tvHarga;
    this.tvNama = tvNama;
    this.tvNomor = tvNomor;
    this.tvPaket = tvPaket;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelangganBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelangganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that parent only supplies layout params; attaching is
    // done below by addView. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pelanggan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelangganBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id keeps the last one tried, so if both tvAlamat and
      // tvNama are missing, the message names tvAlamat.
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tvPaket;
      TextView tvPaket = ViewBindings.findChildViewById(rootView, id);
      if (tvPaket == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs only after all six children were found; a root that is not a
      // MaterialCardView throws ClassCastException here.
      return new ItemPelangganBinding((MaterialCardView) rootView, tvAlamat, tvHarga, tvNama,
          tvNomor, tvPaket, tvStatus);
    }
    // getResourceName gives the full name in the form package:id/name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
