/*
 * Binds the main screen's layout to typed, final fields: a root CoordinatorLayout plus nineteen
 * descendant views, namely buttons, a card, a swipe-refresh container and text views. The inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. bind resolves
 * each field by id in a fixed order. It succeeds only when every view is present, and otherwise
 * throws an exception whose message names the first id it could not resolve. Because the
 * constructor is private and assigns every field, no binding exists with a null view.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as the CoordinatorLayout the
   * layout is expected to have.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCatatMeter;

  @NonNull
  public final MaterialButton btnLihatTagihan;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnNextPeriode;

  @NonNull
  public final MaterialButton btnPelanggan;

  @NonNull
  public final MaterialButton btnPrevPeriode;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnWarga;

  @NonNull
  public final MaterialButton btnWarung;

  @NonNull
  public final MaterialCardView cardRekap;

  /**
   * Unlike the root, this refresh container is a descendant found by id in bind, so it is a
   * different object from the one getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBelum;

  @NonNull
  public final TextView tvJumlahTagihan;

  @NonNull
  public final TextView tvLunas;

  @NonNull
  public final TextView tvNamaUser;

  @NonNull
  public final TextView tvPerMetode;

  @NonNull
  public final TextView tvPeriode;

  @NonNull
  public final TextView tvRoleUser;

  @NonNull
  public final TextView tvTotalTagihan;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCatatMeter, @NonNull MaterialButton btnLihatTagihan,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnNextPeriode,
      @NonNull MaterialButton btnPelanggan, @NonNull MaterialButton btnPrevPeriode,
      @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnWarga,
      @NonNull MaterialButton btnWarung, @NonNull MaterialCardView cardRekap,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBelum,
      @NonNull TextView tvJumlahTagihan, @NonNull TextView tvLunas, @NonNull TextView tvNamaUser,
      @NonNull TextView tvPerMetode, @NonNull TextView tvPeriode, @NonNull TextView tvRoleUser,
      @NonNull TextView tvTotalTagihan) {
    this.rootView = rootView;
    this.btnCatatMeter = btnCatatMeter;
    this.btnLihatTagihan = btnLihatTagihan;
    this.btnLogout = btnLogout;
    this.btnNextPeriode = btnNextPeriode;
    this.btnPelanggan = btnPelanggan;
    this.btnPrevPeriode = btnPrevPeriode;
    this.btnProfile = btnProfile;
    this.btnWarga = btnWarga;
    this.btnWarung = btnWarung;
    this.cardRekap = cardRekap;
    this.swipeRefresh = swipeRefresh;
    this.tvBelum = tvBelum;
    this.tvJumlahTagihan = tvJumlahTagihan;
    this.tvLunas = tvLunas;
    this.tvNamaUser = tvNamaUser;
    this.tvPerMetode = tvPerMetode;
    this.tvPeriode = tvPeriode;
    this.tvRoleUser = tvRoleUser;
    this.tvTotalTagihan = tvTotalTagihan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // getRoot returns the same root object on every call; the binding never re-inflates.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build layout params. The
    // optional addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are resolved in the same order as the fields. Because id is updated before each
    // search, a break leaves it holding the id that failed. For example, if the first nine buttons
    // resolve and cardRekap does not, the message names cardRekap.
    missingId: {
      id = R.id.btnCatatMeter;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException instead of breaking out.
      MaterialButton btnCatatMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnCatatMeter == null) {
        break missingId;
      }

      id = R.id.btnLihatTagihan;
      MaterialButton btnLihatTagihan = ViewBindings.findChildViewById(rootView, id);
      if (btnLihatTagihan == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNextPeriode;
      MaterialButton btnNextPeriode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPeriode == null) {
        break missingId;
      }

      id = R.id.btnPelanggan;
      MaterialButton btnPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (btnPelanggan == null) {
        break missingId;
      }

      id = R.id.btnPrevPeriode;
      MaterialButton btnPrevPeriode = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPeriode == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnWarga;
      MaterialButton btnWarga = ViewBindings.findChildViewById(rootView, id);
      if (btnWarga == null) {
        break missingId;
      }

      id = R.id.btnWarung;
      MaterialButton btnWarung = ViewBindings.findChildViewById(rootView, id);
      if (btnWarung == null) {
        break missingId;
      }

      id = R.id.cardRekap;
      MaterialCardView cardRekap = ViewBindings.findChildViewById(rootView, id);
      if (cardRekap == null) {
        break missingId;
      }

      // The search covers only views below the root, which is why this container must sit inside
      // the CoordinatorLayout rather than be the root itself.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBelum;
      TextView tvBelum = ViewBindings.findChildViewById(rootView, id);
      if (tvBelum == null) {
        break missingId;
      }

      id = R.id.tvJumlahTagihan;
      TextView tvJumlahTagihan = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahTagihan == null) {
        break missingId;
      }

      id = R.id.tvLunas;
      TextView tvLunas = ViewBindings.findChildViewById(rootView, id);
      if (tvLunas == null) {
        break missingId;
      }

      id = R.id.tvNamaUser;
      TextView tvNamaUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaUser == null) {
        break missingId;
      }

      id = R.id.tvPerMetode;
      TextView tvPerMetode = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMetode == null) {
        break missingId;
      }

      id = R.id.tvPeriode;
      TextView tvPeriode = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriode == null) {
        break missingId;
      }

      id = R.id.tvRoleUser;
      TextView tvRoleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleUser == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all nineteen views were found.
      id = R.id.tvTotalTagihan;
      TextView tvTotalTagihan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTagihan == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a CoordinatorLayout; a different root type
      // fails here with ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, btnCatatMeter, btnLihatTagihan,
          btnLogout, btnNextPeriode, btnPelanggan, btnPrevPeriode, btnProfile, btnWarga, btnWarung,
          cardRekap, swipeRefresh, tvBelum, tvJumlahTagihan, tvLunas, tvNamaUser, tvPerMetode,
          tvPeriode, tvRoleUser, tvTotalTagihan);
    }
    // Only a break reaches this point, and it converts the numeric id to its full resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
