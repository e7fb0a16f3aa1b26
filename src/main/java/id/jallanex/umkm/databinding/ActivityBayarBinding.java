/*
 * Inflates or wraps the activity_bayar layout and exposes typed references to ten of its views
 * together with its CoordinatorLayout root. Both inflate overloads end in bind, which looks each
 * view up by ID in a fixed order. It either builds the binding or throws, naming the first ID it
 * could not find. Every field is final and set once by the private constructor, so one instance is
 * tied to exactly one view tree.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityBayarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final EditText etJumlah;

  @NonNull
  public final EditText etKeterangan;

  @NonNull
  public final EditText etTanggal;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutMetode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerBank;

  @NonNull
  public final Spinner spinnerMetode;

  @NonNull
  public final TextView tvSisaInfo;

  private ActivityBayarBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnSimpan,
      @NonNull EditText etJumlah, @NonNull EditText etKeterangan, @NonNull EditText etTanggal,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutMetode,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerBank, @NonNull Spinner spinnerMetode,
      @NonNull TextView tvSisaInfo) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.etJumlah = etJumlah;
    this.etKeterangan = etKeterangan;
    this.etTanggal = etTanggal;
    this.layoutBank = layoutBank;
    this.layoutMetode = layoutMetode;
    this.progressBar = progressBar;
    this.spinnerBank = spinnerBank;
    this.spinnerMetode = spinnerMetode;
    this.tvSisaInfo = tvSisaInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * or pass it to setContentView itself.
   */
  @NonNull
  public static ActivityBayarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBayarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation and done by hand below. With attachment on, the
    // inflater would return the parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_bayar, parent, false);
    // parent is @Nullable in the signature but must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be the layout's CoordinatorLayout root, since it
   * is cast to that type once every lookup has succeeded.
   */
  @NonNull
  public static ActivityBayarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing view is reported. If etJumlah and
      // spinnerBank were both absent, the block exits at etJumlah with id still R.id.etJumlah, and
      // spinnerBank is never searched.
      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etJumlah;
      EditText etJumlah = ViewBindings.findChildViewById(rootView, id);
      if (etJumlah == null) {
        break missingId;
      }

      id = R.id.etKeterangan;
      EditText etKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (etKeterangan == null) {
        break missingId;
      }

      id = R.id.etTanggal;
      EditText etTanggal = ViewBindings.findChildViewById(rootView, id);
      if (etTanggal == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layoutMetode;
      LinearLayout layoutMetode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerBank;
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.spinnerMetode;
      Spinner spinnerMetode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMetode == null) {
        break missingId;
      }

      id = R.id.tvSisaInfo;
      TextView tvSisaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaInfo == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException rather than the
      // missing-view error below.
      return new ActivityBayarBinding((CoordinatorLayout) rootView, btnSimpan, etJumlah,
          etKeterangan, etTanggal, layoutBank, layoutMetode, progressBar, spinnerBank,
          spinnerMetode, tvSisaInfo);
    }
    // Only reached through a break, so id holds the ID of the lookup that returned null;
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
