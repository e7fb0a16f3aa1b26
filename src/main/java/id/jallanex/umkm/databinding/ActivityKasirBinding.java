/*
 * Binds the activity_kasir layout to typed fields: two buttons, two EditTexts, two RecyclerViews,
 * a Spinner and three TextViews under a LinearLayout root. Both inflate overloads end in bind.
 * bind resolves all ten views by id and calls the private constructor only when every one is
 * present. The first absent view aborts with a NullPointerException naming its id, and a root of
 * another type fails the LinearLayout cast.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityKasirBinding implements ViewBinding {
  /**
   * Unlike the form bindings, the root here is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBayar;

  @NonNull
  public final MaterialButton btnScanBarcode;

  @NonNull
  public final EditText etBayar;

  @NonNull
  public final EditText etCariProduk;

  /**
   * Bound as a plain RecyclerView; this class sets no adapter on it, so it shows nothing until the
   * caller sets one.
   */
  @NonNull
  public final RecyclerView rvKeranjang;

  /**
   * Also bound without an adapter; it is a separate RecyclerView from rvKeranjang, and each needs
   * its own setup.
   */
  @NonNull
  public final RecyclerView rvProdukCari;

  @NonNull
  public final Spinner spinnerMetode;

  @NonNull
  public final TextView tvKembalian;

  @NonNull
  public final TextView tvKeranjangKosong;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances exist only after bind found all ten views.
   */
  private ActivityKasirBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBayar,
      @NonNull MaterialButton btnScanBarcode, @NonNull EditText etBayar,
      @NonNull EditText etCariProduk, @NonNull RecyclerView rvKeranjang,
      @NonNull RecyclerView rvProdukCari, @NonNull Spinner spinnerMetode,
      @NonNull TextView tvKembalian, @NonNull TextView tvKeranjangKosong,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBayar = btnBayar;
    this.btnScanBarcode = btnScanBarcode;
    this.etBayar = etBayar;
    this.etCariProduk = etCariProduk;
    this.rvKeranjang = rvKeranjang;
    this.rvProdukCari = rvProdukCari;
    this.spinnerMetode = spinnerMetode;
    this.tvKembalian = tvKembalian;
    this.tvKeranjangKosong = tvKeranjangKosong;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKasirBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKasirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kasir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKasirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in the order btnBayar, btnScanBarcode, etBayar, etCariProduk, rvKeranjang,
      // rvProdukCari, spinnerMetode, tvKembalian, tvKeranjangKosong, tvTotal. If rvProdukCari is
      // missing, five views are found first, id becomes R.id.rvProdukCari, and the last four are
      // skipped.
      id = R.id.btnBayar;
      // findChildViewById searches only below rootView and yields null for an unknown id, which
      // the check turns into a break.
      MaterialButton btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      MaterialButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.etBayar;
      EditText etBayar = ViewBindings.findChildViewById(rootView, id);
      if (etBayar == null) {
        break missingId;
      }

      id = R.id.etCariProduk;
      EditText etCariProduk = ViewBindings.findChildViewById(rootView, id);
      if (etCariProduk == null) {
        break missingId;
      }

      id = R.id.rvKeranjang;
      RecyclerView rvKeranjang = ViewBindings.findChildViewById(rootView, id);
      if (rvKeranjang == null) {
        break missingId;
      }

      id = R.id.rvProdukCari;
      RecyclerView rvProdukCari = ViewBindings.findChildViewById(rootView, id);
      if (rvProdukCari == null) {
        break missingId;
      }

      id = R.id.spinnerMetode;
      Spinner spinnerMetode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMetode == null) {
        break missingId;
      }

      id = R.id.tvKembalian;
      TextView tvKembalian = ViewBindings.findChildViewById(rootView, id);
      if (tvKembalian == null) {
        break missingId;
      }

      id = R.id.tvKeranjangKosong;
      TextView tvKeranjangKosong = ViewBindings.findChildViewById(rootView, id);
      if (tvKeranjangKosong == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is any other type.
      return new ActivityKasirBinding((LinearLayout) rootView, btnBayar, btnScanBarcode, etBayar,
          etCariProduk, rvKeranjang, rvProdukCari, spinnerMetode, tvKembalian, tvKeranjangKosong,
          tvTotal);
    }
    // Reached only through a break, with id set by the lookup that failed; the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
