/*
 * Dialog that lists the seller's phone numbers and opens the dialer for the one the user taps.
 * onCreateView inflates the layout, wires the close button and the list, sends a page statistic on
 * first creation, and reads an HTML title and a comma-separated phone string from the arguments.
 * initData splits that string into phones, which the list shows, and callPhone later reads the
 * entry at the tapped position stored in mPosition. Each dial logs a click statistic and a Call
 * event before ACTION_DIAL starts. On pause the dialog removes itself from the fragment manager.
 */
package se.alvotia.belarus.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.at.ATParams;
import com.oblera.shared.events.schema.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.ATStatisticsCTSPage;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MCallDialogFragment extends DialogFragment {

    private TextView title;
    private ListView list;
    private Button closeButton;
    /**
     * Key shared by each row map and the from array, which links the phone text to the row's title
     * view.
     */
    final String ATTRIBUTE_NAME_TITLE = "title";
    private List<String> phones;
    private String phone;
    /**
     * Index of the last tapped row; callPhone reads phones at this index, so it must match the
     * list built in initData.
     */
    private int mPosition;

    /**
     * Request code that onRequestPermissionsResult checks before calling callPhone again.
     */
    private static final int REQUEST_CALL_PHONE = 12;

    public static MCallDialogFragment getInstance(Bundle bundle) {
        MCallDialogFragment callDialog = new MCallDialogFragment();
        callDialog.setArguments(bundle);
        return callDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.screen_call_dialog, null);
        initComponents(view);
        initListeners();
        // The statistic is sent only on first creation, not when the dialog is recreated after a
        // configuration change.
        if (savedInstanceState == null) {
            sendStatistics();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            title.setText(Html.fromHtml(bundle.getString("key_dialog_title_text")));
            phone = bundle.getString("key_dialog_phone");
        }
        // Runs even without arguments, in which case phone is null and the list gets no adapter.
        initData(phone);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-call-seller");
    }

    private void initData(String phone) {
        // For a null or empty string the adapter is skipped, so the list stays empty and phones
        // stays null.
        if (phone != null && phone.length() > 0) {
            // For example, "12345 , 67890" becomes two entries, because spaces around each comma
            // are dropped.
            phones = parcePhone(phone);
            // массив данных
            ArrayList<Map<String, Object>> data = new ArrayList<>(phones.size());
            Map<String, Object> m;
            for(String p : phones) {
                m = new HashMap<>();
                m.put(ATTRIBUTE_NAME_TITLE, p);
                data.add(m);
            }

            // массив имен атрибутов, из которых будут читаться данные
            String[] from = { ATTRIBUTE_NAME_TITLE};
            // массив ID View-компонентов, в которые будут вставлять все данные
            int[] to = new int[] { R.id.title };

            // создаем адаптер
            SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.section_call_list_item, from, to);
            // определяем список и присваиваем ему адаптер
            list.setAdapter(simpleAdapter);
        }
    }

    private void initComponents(View v) {
        title = (TextView) v.findViewById(R.id.title);
        list = (ListView) v.findViewById(R.id.list);
        // The close button id comes from the by.zalrezo.adview module's R class, so the inflated
        // layout must contain a view with that id.
        closeButton = (Button) v.findViewById(by.zalrezo.adview.R.id.close);
    }

    private void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dismiss(); }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored in a field so that a call repeated after the permission
                // result can reach the same number.
                mPosition = position;
                callPhone();
            }
        });
    }

    private void callPhone(){
        //send statistics
        ATStatistic.sendActionClick("call_mobile::" + Controller.convertXiTiCategory(getArguments().getLong("category_group")) + "::"
                + Controller.convertXiTiCategory(getArguments().getLong("category")) + "::"
                + getArguments().getLong("ad_list_id") + "::call_button_confirm", ATParams.clicType.action);

        // The ad is read as an AdE parcelable from the argument key ad_id and logged with
        // EventType.Call.
        AdE ad = (AdE) getArguments().getParcelable("ad_id");
        SPTAnalyticsUtils.INSTANCE.logPhoneNumber(
                ad,
                EventType.Call
        );

        String phoneStr = phones.get(mPosition);
        // Numbers that start with 8 or + are used as they are, and all others get a + in front. So
        // 12345 becomes tel:+12345, while 80171 stays tel:80171.
        phoneStr = "tel:" + (phoneStr.startsWith("8") || phoneStr.startsWith("+") ? phoneStr : ("+" + phoneStr));
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(phoneStr));
        startActivity(callIntent);
    }

    //send statistics
    private void sendStatistics() {
        ATStatistic atStatistic = new ATStatistic.Builder()
                .setLevel2(AtStatisticsL2.AD_REPLY)
                .setPageName("Call_seller::Call_seller::Call_sellerCall_seller_number_shown")
                .setImplicationDegree(3)
                .setRegion(getArguments().get("region"))
                .setPageType(AtStatisticsPT.CONTACT_SELLER_CONFIRMATION)
                .setAccountID(PreferencesUtils.getAccountID())
                .setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"))
                .setCustomTreeStructure(Controller.getXiTiCustomTreeStructure(getArguments().getLong("category"),
                        ATStatisticsCTSPage.AD_VIEW))
                .build();

        atStatistic.sendTag();
    }

    private List<String> parcePhone(String str){
        return Arrays.asList(str.split("\\s*,\\s*"));
    }

    @Override
    public void onPause() {
        // commitAllowingStateLoss lets the removal go through even after state has been saved, so
        // the dialog is not shown again when the user returns.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // callPhone runs again only when this request code comes back with its first permission
        // granted, and it reuses the stored mPosition.
        if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED  &&requestCode == REQUEST_CALL_PHONE){
            callPhone();
        }
    }

}
