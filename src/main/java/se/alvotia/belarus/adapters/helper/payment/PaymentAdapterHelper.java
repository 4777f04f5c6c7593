/*
 * Keeps the list of payment method rows shared by the bump and highlight screens.
 * initPaymentMethods builds one map per method from getPaymentMetods, and getAdapter wraps that
 * list in a SimpleAdapter that styles each row by its active flag. updatePaymentMethods merges the
 * server's PaymentMethodTO data (price, active flag, status and refill) into the maps and then
 * refreshes the list. Call initPaymentMethods and then getAdapter before any update, or the update
 * only refreshes. Subclasses supply the header layout, the method order, the request parameters,
 * the fetch and the dialog texts, and the listener receives footer texts.
 */
package se.alvotia.belarus.adapters.helper.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import by.zalrezo.account.storage.AccountPreferencesAndroid;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.enums.PaymentMethod;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.PaymentMethodTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public abstract class PaymentAdapterHelper {

  /**
   * These are the keys of each row map. Only the first four are bound straight to views by the
   * adapter.
   */
  private final String ATTRIBUTE_NAME_ACTIVE_ICON = "active_icon";
  private final String ATTRIBUTE_NAME_INACTIVE_ICON = "inactive_icon";
  private final String ATTRIBUTE_NAME_TITLE = "title";
  private final String ATTRIBUTE_NAME_SUB_TITLE = "sub_title";
  private final String ATTRIBUTE_NAME_IS_ACTIVE = "is_active";
  private final String ATTRIBUTE_NAME_METHOD = "method";
  private final String ATTRIBUTE_NAME_PRICE = "price";
  private final String ATTRIBUTE_NAME_REFILL = "refill";

  /**
   * A sentinel meaning the balance is unknown, so the server's active flag for the wallet is kept.
   */
  public static final int WALLET_BALANCE_DEFAULT = -1;
  /**
   * One map per entry of mMethods, in the same order, so list positions line up with method
   * indexes.
   */
  protected ArrayList<Map<String, Object>> mPaymentMethods;
  protected PaymentMethod[] mMethods;
  protected SimpleAdapter mAdapter;
  protected PaymentAdapterListener mPaymentAdapterListener;
  /**
   * Holds the last computed wallet price text. It stays null until an update reaches a wallet row
   * or clearPaymentMethods runs.
   */
  protected String mWalletPrice;

  public PaymentAdapterHelper(PaymentAdapterListener paymentAdapterListener) {
    mPaymentAdapterListener = paymentAdapterListener;
  }

  public void initPaymentMethods() {

    mMethods = getPaymentMetods();
    mPaymentMethods = new ArrayList<>(mMethods.length);

    Map<String, Object> data;
    // Every row starts inactive with no refill, until updatePaymentMethods gives it server data.
    Boolean isActive = false;

    for (PaymentMethod method : mMethods) {
      data = new HashMap<>();

      // The card row shows the installment title only when the account is not a company and the
      // remote config flag is on. In every other case it uses the method's own title.
      if ((method.equals(PaymentMethod.card) && !AccountPreferencesAndroid.INSTANCE.getAccount().isCompany()) && ZalrezoRemoteConfigDefault.INSTANCE.getBoolean("payment_type_should_show_installment")) {
        data.put(ATTRIBUTE_NAME_TITLE, MApplication.getInstance().getResources().getString(R.string.payment_type_card_installment));
      } else {
        data.put(ATTRIBUTE_NAME_TITLE, MApplication.getInstance().getResources().getString(method.getTitleResID()));
      }

      data.put(ATTRIBUTE_NAME_ACTIVE_ICON, method.getActiveIconResID());
      data.put(ATTRIBUTE_NAME_INACTIVE_ICON, method.getInactiveIconResID());
      data.put(ATTRIBUTE_NAME_IS_ACTIVE, isActive);
      data.put(ATTRIBUTE_NAME_METHOD, method);
      data.put(ATTRIBUTE_NAME_PRICE, "");
      data.put(ATTRIBUTE_NAME_REFILL, isActive);
      mPaymentMethods.add(data);

    }
  }

  public SimpleAdapter getAdapter(Context context) {
    // SimpleAdapter binds the inactive icon, title, subtitle and price. getView then replaces the
    // icon and colours according to the active state.
    String[] from = {
        ATTRIBUTE_NAME_INACTIVE_ICON, ATTRIBUTE_NAME_TITLE, ATTRIBUTE_NAME_SUB_TITLE, ATTRIBUTE_NAME_PRICE};
    int[] to = {
        R.id.icon, R.id.title, R.id.sub_title, R.id.price};

    mAdapter = new SimpleAdapter(context, mPaymentMethods, R.layout.section_monetization_list_item, from, to) {

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holderItemView;

        View view;
        // A Holder is built only when a fresh view is inflated and is kept in its tag.
        // super.getView runs on both paths, so recycled views are rebound too.
        if (convertView == null) {
          holderItemView = new Holder();
          view = super.getView(position, convertView, parent);
          holderItemView.mIcon = (ImageView) view.findViewById(R.id.icon);

          holderItemView.mTitle = (TextView) view.findViewById(R.id.title);
          holderItemView.mSubTitle = (TextView) view.findViewById(R.id.sub_title);
          holderItemView.mPrice = (TextView) view.findViewById(R.id.price);
          holderItemView.mRefill = (Button) view.findViewById(R.id.refill_button);


          view.setTag(holderItemView);
        } else {
          view = super.getView(position, convertView, parent);
          holderItemView = (Holder) view.getTag();
        }

        Map<String, Object> data = (Map<String, Object>) getItem(position);

        // A row with no active flag keeps exactly what SimpleAdapter bound.
        if (view == null || data == null || data.get(ATTRIBUTE_NAME_IS_ACTIVE) == null) {
          return view;
        }

        // The price view has already been bound by super.getView, so a wallet row with any price
        // text counts as active even when is_active is false.
        boolean isWalletWithPrice = getPaymentMethodByPosition(position).equals(PaymentMethod.wallet) && (holderItemView.mPrice.length() > 0);

        boolean isActive = (boolean) data.get(ATTRIBUTE_NAME_IS_ACTIVE) || isWalletWithPrice;
        int colorID = isActive ? R.color.black : R.color.gray_goose;

        // Chosen after binding, so it overrides the inactive icon that SimpleAdapter set.
        int iconResID = (int) data.get(isActive ? ATTRIBUTE_NAME_ACTIVE_ICON : ATTRIBUTE_NAME_INACTIVE_ICON);

        view.setBackgroundResource(isActive ? R.drawable.selector_transparent_light_gray : R.color.light_gray);

        holderItemView.mIcon.setImageResource(iconResID);
        holderItemView.mTitle.setTextColor(MApplication.getInstance().getResources().getColor(colorID));
        holderItemView.mPrice.setTextColor(MApplication.getInstance().getResources().getColor(colorID));

        // The subtitle shows only to signed-out users and only when it has text. Signed-in users
        // never see it.
        boolean isShowDescription = !PreferencesUtils.isSignIn() && holderItemView.mSubTitle.getText().length() > 0;
        holderItemView.mSubTitle.setVisibility(isShowDescription ? View.VISIBLE : View.GONE);

        return view;

      }

      class Holder {
        ImageView mIcon;
        TextView mTitle;
        TextView mSubTitle;
        TextView mPrice;
        Button mRefill;

      }

    };

    return mAdapter;

  }

  public void updatePaymentMethods(List<PaymentMethodTO> mPaymentMetods, int walletBalance) {

    // With no rows, no server list or no adapter, nothing is merged, and the list is refreshed
    // only if an adapter exists.
    if (mPaymentMethods == null || mPaymentMetods == null || mAdapter == null) {
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
      return;
    }

    // For each row, the first server entry whose method string equals the enum name is applied,
    // and the break at the end stops the search. Rows with no match stay unchanged.
    for (Map<String, Object> data : mPaymentMethods) {
      for (PaymentMethodTO methodTO : mPaymentMetods) {
        if (methodTO.getMethod() != null && ((PaymentMethod) data.get(ATTRIBUTE_NAME_METHOD)).name().equals(methodTO.getMethod())) {
          Long maxPrice = 0L;
          PaymentMethodTO paymentSubPayment = null;

          // Among the active sub-methods that have a price, the one with the highest price wins.
          // Spaces are stripped before parsing, so "1 500" and "900" give 1500 and 900, and 1500
          // wins. A price that is not numeric throws, and prices of zero or less are never picked.
          if (methodTO.getSubPaymentMethods() != null && methodTO.getSubPaymentMethods().size() > 0) {
            for (PaymentMethodTO payMethodTOPayMethodTO : methodTO.getSubPaymentMethods()) {
              if ((payMethodTOPayMethodTO.getActive() != null && payMethodTOPayMethodTO.getActive()) && (payMethodTOPayMethodTO.getPrice() != null)) {
                Long price = Long.parseLong(payMethodTOPayMethodTO.getPrice().replaceAll(" ", ""));
                if (maxPrice.compareTo(price) < 0) {
                  maxPrice = price;
                  paymentSubPayment = payMethodTOPayMethodTO;
                }
              }
            }
            // The winner's own price text is used if it has one. Otherwise the price is formatted
            // by the is_slice_price preference, with "from" before it and "*" after. If no price
            // is above zero, the field is empty.
            if (paymentSubPayment != null && !TextUtils.isEmpty(paymentSubPayment.getPriceText())) {
              data.put(ATTRIBUTE_NAME_PRICE, MApplication.getInstance().getResources().getString(R.string.from) + " " + paymentSubPayment.getPriceText() + "*");
            } else {
              data.put(ATTRIBUTE_NAME_PRICE, maxPrice > 0 ? MApplication.getInstance().getResources().getString(R.string.from) + " " + (PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price").booleanValue() ? Controller.getNewPrice(String.valueOf(maxPrice)) : Controller.getPrice(String.valueOf(maxPrice), CurrencyType.BYR)) + "*" : "");
            }
            // The extra-price note in the SMS footer appears only when some sub-method price was
            // positive.
            if (maxPrice > 0) {
              if (mPaymentAdapterListener != null) {
                mPaymentAdapterListener.updateFooterSMSText(MApplication.getInstance().getResources().getString(R.string.monetization_additional_price));
              }
            } else {
              if (mPaymentAdapterListener != null) {
                mPaymentAdapterListener.updateFooterSMSText("");
              }
            }
          } else {
            if (methodTO.getMethod().equals(PaymentMethod.wallet.toString())) {
                if (!TextUtils.isEmpty(methodTO.getPriceText())) {
                    mWalletPrice = methodTO.getPriceText();
                } else {
                    // Uses the price text if there is one, or else the raw price plus the currency
                    // label, or else an empty string.
                    mWalletPrice = methodTO.getPrice() != null && methodTO.getPrice().length() > 0 ? methodTO.getPrice() + " " + MApplication.getInstance().getString(CurrencyType.KUF.getCurrencyResID()) : "";
                }

              data.put(ATTRIBUTE_NAME_PRICE, mWalletPrice);
              // The wallet entry must carry an active flag, because it is unboxed here.
              boolean isMethodNowActive = methodTO.getActive();
              // A known wallet balance overrides the availability reported by the server when a
              // price is given
              if (walletBalance != WALLET_BALANCE_DEFAULT && !TextUtils.isEmpty(methodTO.getPrice())) {
                // Example: a balance of 10 and a price of "15" make the wallet inactive and set
                // refill to true. The price must parse as a whole number.
                isMethodNowActive = walletBalance >= Integer.valueOf(methodTO.getPrice());
              }
              data.put(ATTRIBUTE_NAME_REFILL, !isMethodNowActive);
              // Writing the result back means the lines after the branch read the flag as computed
              // here, not as the server sent it.
              methodTO.setActive(isMethodNowActive);
              // For a signed-out user the account-only notice becomes the subtitle, and the break
              // skips the shared lines below so the server status cannot overwrite it.
              if (!PreferencesUtils.isSignIn()) {
                data.put(ATTRIBUTE_NAME_IS_ACTIVE, methodTO.getActive());
                data.put(ATTRIBUTE_NAME_SUB_TITLE, MApplication.getInstance().getResources().getString(R.string.info_text_access_only_from_accaunt));

                if (mPaymentAdapterListener != null) {
                  mPaymentAdapterListener.updateFooterWalletText("");
                }

                break;
              }

              // For a signed-in user, the wallet footer asks for a refill only while the wallet is
              // inactive.
              if (!methodTO.getActive()) {
                if (mPaymentAdapterListener != null) {
                  mPaymentAdapterListener.updateFooterWalletText(MApplication.getInstance().getString(R.string.info_text_wallet_refill));
                }
              } else {
                if (mPaymentAdapterListener != null) {
                  mPaymentAdapterListener.updateFooterWalletText("");
                }
              }
            } else {

                // Other methods without sub-methods show their price text, or else the raw price
                // formatted by the same preference, with no "from" prefix.
                if (!TextUtils.isEmpty(methodTO.getPriceText())) {
                    data.put(ATTRIBUTE_NAME_PRICE, methodTO.getPriceText());
                } else {
                    data.put(ATTRIBUTE_NAME_PRICE,
                            methodTO.getPrice() != null && methodTO.getPrice().length() > 0 ? PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price") ?
                                    Controller.getNewPrice(methodTO.getPrice()) : methodTO.getPrice() + " " + MApplication.getInstance().getString(R.string.currency_type_byr) : "");

                }

            }
          }

          data.put(ATTRIBUTE_NAME_IS_ACTIVE, methodTO.getActive());
          // The server's status text appears as the subtitle only when the method is inactive.
          data.put(ATTRIBUTE_NAME_SUB_TITLE, !methodTO.getActive() && methodTO.getStatus() != null ? methodTO.getStatus() : "");

          break;
        }
      }
    }

    // The list is refreshed once, after every row has been merged.
    mAdapter.notifyDataSetChanged();
  }

  private boolean isNeedRefillWallet(int index, int walletBalance, PaymentMethod method) {
    return PreferencesUtils.isSignIn() && !checkIsActiveMethodByPosition(index) && method != null && method.equals(PaymentMethod.wallet) && walletBalance > 0;
  }

  /**
   * Only the active flag and the price are reset, while refill and subtitle keep their values.
   * mAdapter is dereferenced, so getAdapter must have run first.
   */
  public void clearPaymentMethods() {
    if (mPaymentMethods != null) {
      for (Map<String, Object> data : mPaymentMethods) {
        data.put(ATTRIBUTE_NAME_IS_ACTIVE, false);
        data.put(ATTRIBUTE_NAME_PRICE, "");

      }
    }

    if (mPaymentAdapterListener != null) {
      mPaymentAdapterListener.updateFooterSMSText("");
      mPaymentAdapterListener.updateFooterWalletText("");
    }
    mWalletPrice = "";
    mAdapter.notifyDataSetChanged();
  }

  public PaymentMethod getPaymentMethodByPosition(int position) {
    // position must be inside mMethods, because no bounds check is made.
    return mMethods != null ? mMethods[position] : null;
  }

  /**
   * A missing or null flag counts as inactive. initPaymentMethods must have run, since
   * mPaymentMethods is read directly.
   */
  public boolean checkIsActiveMethodByPosition(int position) {
    Map<String, Object> data = mPaymentMethods.get(position);
    return data != null && data.get(ATTRIBUTE_NAME_IS_ACTIVE) != null && (boolean) data.get(ATTRIBUTE_NAME_IS_ACTIVE);
  }

  /**
   * True only for a wallet row whose computed availability was false in updatePaymentMethods.
   */
  public boolean shouldRefill(int position) {
    Map<String, Object> data = mPaymentMethods.get(position);
    return data != null && data.get(ATTRIBUTE_NAME_REFILL) != null && (boolean) data.get(ATTRIBUTE_NAME_REFILL);
  }

  public boolean validateSelectedValue() {
    return true;
  }

  public void clearSectionContainer() {
    // do nothing
  }

  protected abstract int getListHeaderLayoutResID();

  protected abstract PaymentMethod[] getPaymentMetods();

  public abstract String getPaymentType();

  public abstract HashMap<String, Object> getAllParameters(DataForDeleteOrEdit dataForDeleteOrEdit);

  public View getListHeader(LayoutInflater inflater) {
    View view = inflater.inflate(getListHeaderLayoutResID(), null);

    return view;
  }

  public abstract ResponseTO getAvaliablePaymentMethods(HashMap<String, Object> allParameters);

  public abstract void updateListHeader(Context context, ResponseTO response);

  public abstract void sendStatistics(String source, Bundle bundle);

  public String getWalletPrice() {
    // "10/20 X" splits into "10" and "20 X" and gives "20 X", while text with no slash comes back
    // whole. mWalletPrice must have been set first.
    String[] wallet = mWalletPrice.split("/");
    return wallet.length == 1 ? wallet[0] : wallet[1];
  }

  public abstract DataForShowDialog getOkDialogData();

  public abstract DataForShowDialog getFailDialogData();

  /**
   * In the code shown, this class calls only the two footer callbacks.
   */
  public interface PaymentAdapterListener {
    void showFailDialog(DataForShowDialog dataForShowDialog);

    void updateFooterSMSText(String additionalInfo);

    void updateFooterWalletText(String additionalInfo);

    void onRefillWalletButtonClick();
  }
}
