/*
 * Wraps the item_tagihan card layout and exposes its root card and eight text views as non-null
 * fields. inflate inflates the layout and passes the root to bind, and bind also accepts a view
 * inflated elsewhere. bind casts the root to MaterialCardView, then finds the eight children by id
 * in a fixed order and builds the binding. A missing child makes bind throw with that child's
 * resource name. The root is therefore reachable both through getRoot and through the public
 * cardRoot field.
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

public final class ItemTagihanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, so callers can style or click the card through this field
   * or through getRoot interchangeably.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvJatuhTempo;

  @NonNull
  public final TextView tvJumlah;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvPaket;

  @NonNull
  public final TextView tvPeriode;

  @NonNull
  public final TextView tvStatus;

  private ItemTagihanBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardRoot,
      @NonNull TextView tvAlamat, @NonNull TextView tvJatuhTempo, @NonNull TextView tvJumlah,
      @NonNull TextView tvNama, @NonNull TextView tvNomor, @NonNull TextView tvPaket,
      @NonNull TextView tvPeriode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvAlamat = tvAlamat;
    this.tvJatuhTempo = tvJatuhTempo;
    this.tvJumlah = tvJumlah;
    this.tvNama = tvNama;
    this.tvNomor = tvNomor;
    this.tvPaket = tvPaket;
    this.tvPeriode = tvPeriode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes layout params, and addView below attaches when
    // asked, failing if parent is null.
    View root = inflater.inflate(R.layout.item_tagihan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagihanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cardRoot is the root itself, cast before any child lookup; a root of another type fails
      // here with ClassCastException even if every child exists.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      // Children are checked from tvAlamat through tvStatus, and id keeps the last one tried, so
      // the first absent view is the one named in the exception.
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvJatuhTempo;
      TextView tvJatuhTempo = ViewBindings.findChildViewById(rootView, id);
      if (tvJatuhTempo == null) {
        break missingId;
      }

      id = R.id.tvJumlah;
      TextView tvJumlah = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlah == null) {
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

      id = R.id.tvPeriode;
      TextView tvPeriode = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardRoot; both fields refer
      // to the same card.
      return new ItemTagihanBinding((MaterialCardView) rootView, cardRoot, tvAlamat, tvJatuhTempo,
          tvJumlah, tvNama, tvNomor, tvPaket, tvPeriode, tvStatus);
    }
    // Converts the id into a resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
