/*
 * Lists the mobile operators available for SMS payment as a grid of logos, two per row, and passes
 * the selected operator on to a payment screen. On first creation, uploadData queues a Job that
 * fetches the operator list through JobQueue and starts SyncService. The Job's completion callback
 * hides the progress view and builds the table from the result. The fetched list is kept in data
 * and saved with the instance state, so a restore rebuilds the table without refetching. When the
 * payment activity returns RESULT_OK, this fragment finishes its host with RESULT_OK.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.to.BumpOperatorListTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.InternetUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MMobileOperatorFragment extends MBaseFragment
{
    /**
     * Request code that links the AdditionalActivity launch to the result check in
     * onActivityResult.
     */
    private static final int R_CODE = 121;
    @BindView(R.id.container)
    LinearLayout mContainerView;
    @BindView(R.id.text)
    TextView mTextView;
    private TableLayout mTableView;
    /**
     * Holds the last list shown, so onSaveInstanceState can save it.
     */
    private BumpOperatorListTO data;

    public static MMobileOperatorFragment getInstance(Bundle args)
    {
        MMobileOperatorFragment fragment = new MMobileOperatorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();

        initData();

        // The fetch runs only on a fresh start. After recreation, onViewStateRestored rebuilds the
        // table from the saved list instead.
        if (savedInstanceState == null)
        {
            uploadData();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("payment-sms");
    }

    @Override
    protected boolean isHaveProgress()
    {
        // Tells the base class that this screen uses its progress indicator, which the load
        // callback later hides.
        return true;
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view)
    {
        super.initComponents(inflater, view);

        mSwipeRefreshLayout.setEnabled(false);
    }

    private void initData()
    {
        mTextView.setText(Html.fromHtml(getResources().getString(R.string.monetization_title_mobile_operator)));
    }

    private void addOperators(BumpOperatorListTO data)
    {
        // Stored even when the list has no operators, so it is still saved on rotation.
        this.data = data;
        if (data.getOperators() != null)
        {
            mTableView = new TableLayout(getActivity());
            mTableView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            // Two operators per table row
            for (int i = 0; i < data.getOperators().size(); i = i + 2)
            {
                TableRow rowView = getRowView();

                ImageView imageView = getOperatorView(getActivity(), data.getOperators().get(i).getOperatorName(), data
                                .getOperators().get(i).getOperator(), 5,
                        0);
                rowView.addView(imageView);
                Glide.with(MApplication.getInstance())
                        .load(data.getOperators().get(i).getImageUrl()).into(imageView);
                // Each pass handles the items at i and i+1, and an odd item out gets a row of its
                // own. With 5 operators, rows hold items 0 and 1, then 2 and 3, then 4.
                if ((i + 1) < data.getOperators().size())
                {
                    ImageView imageView2 = getOperatorView(getActivity(), data.getOperators().get(i + 1)
                            .getOperatorName(), data.getOperators().get(i + 1).getOperator(), 5, 0);
                    rowView.addView(imageView2);
                    Glide.with(MApplication.getInstance())
                            .load(data.getOperators().get(i + 1).getImageUrl()).into(imageView2);
                }

                mTableView.addView(rowView);
            }
            // The table is inserted at index 0, so it sits above the container's other children,
            // including the text view.
            mContainerView.addView(mTableView, 0);
        }
    }

    /**
     * Each logo is 150 by 100 dp. Its name and type are stored as view tags so the shared click
     * listener can tell which operator was tapped.
     */
    private ImageView getOperatorView(Context context, String tag, String operatotTag, int paddingLeftDp, int
            paddingRightDp)
    {
        ImageView imageView = new ImageView(context);
        // String resource ids serve as tag keys, because setTag with a key requires an app
        // resource id.
        imageView.setTag(R.string.operator, tag);
        imageView.setTag(R.string.operator_type, operatotTag);
        imageView.setLayoutParams(new TableRow.LayoutParams
                ((int) Controller.convertDpToPixels(150F),
                        (int) Controller.convertDpToPixels(100F)));
        imageView.setPadding((int) Controller.convertDpToPixels(paddingLeftDp), 0, (int) Controller
                .convertDpToPixels(paddingRightDp), 0);
        initOperatorViewListener(imageView);

        return imageView;
    }

    private TableRow getRowView()
    {
        TableRow tableRow = new TableRow(getActivity());
        tableRow.setGravity(Gravity.CENTER);
        tableRow.setPadding(0, (int) Controller.convertDpToPixels(5), 0, 0);
        tableRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));

        return tableRow;
    }

    private void initOperatorViewListener(ImageView imageView)
    {
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("op", (String) v.getTag(R.string.operator));
                intent.putExtra("key_operator_type", (String) v.getTag(R.string.operator_type));
                intent.putExtra("key_module_type", (Parcelable) ModuleType.PAYMENT_SEND_MESSAGE);
                // The cast picks the Parcelable overload of putExtra, so the enum is sent as a
                // Parcelable.
                if (getArguments() != null)
                {
                    intent.putExtra("key_data_for_delete_or_edit", (Parcelable) getArguments().getParcelable
                            ("key_data_for_delete_or_edit"));
                }
                // The "pr" value is passed on when arguments exist; otherwise the extra is null.
                intent.putExtra("pr", getArguments() != null ? getArguments().getString("pr") : null);

                startActivityForResult(intent, R_CODE);
            }
        });
    }

    private void uploadData()
    {
        // When offline nothing is queued, so the operator table is not built on this start.
        if (InternetUtils.isOnline())
        {
            final Job job = new Job(null, startCallback, new SCallback()
            {
                @Override
                public void run(final Object obj)
                {
                    updateUIPost(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            updateProgress(ProgressStatus.HIDE);
                            // A null result only hides the progress view, and no table is added.
                            if (obj != null)
                            {
                                addOperators((BumpOperatorListTO) obj);
                            }
                        }
                    });
                }
            })
            {
                @Override
                public void execute()
                {
                    // Runs inside the job queue's processing; the result stored in response is
                    // what the completion callback is expected to receive.
                    response = ACBlocketConnection.getBumpOperators();
                }
            };

            JobQueue.getInstance().addNewJob(job);
            // Starting SyncService is what makes the queued job run.
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // The list is saved even when it is null; the restore below checks for that.
        savedInstanceState.putParcelable("data", this.data);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
        {
            data = savedInstanceState.getParcelable("data");
            if (data != null)
            {
                addOperators(data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the result code and the request code must match. A successful payment closes this
        // screen, and RESULT_OK is passed back to whatever started the host activity.
        if (resultCode == Activity.RESULT_OK && requestCode == R_CODE)
        {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.screen_mobile_operator;
    }
}
