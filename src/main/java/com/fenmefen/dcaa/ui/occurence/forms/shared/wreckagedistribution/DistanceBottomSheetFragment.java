/*
 * Shows a distance in a bottom sheet. When the sheet is closed with Done or cancelled, it posts
 * two events with a null pin, tagged "A" and "B", so the subscriber can clear both selected
 * points. The distance comes in through the one-argument constructor and survives re-creation
 * through the saved-state bundle under the key "distance".
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.WreckagePinHelper;

import org.greenrobot.eventbus.EventBus;

public class DistanceBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDone)
    TextView tvDone;

    /**
     * Distance handed in by the caller. When the fragment is re-created through the no-argument
     * constructor, onCreate restores it before onCreateView formats it.
     */
    float distance;

    public DistanceBottomSheetFragment() {
    }

    public DistanceBottomSheetFragment(float distance)
    {
        this.distance=distance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            distance = savedInstanceState.getFloat("distance");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("distance", distance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_distance_bottom_sheet, container, false);
        ButterKnife.bind(this, v);

        // Formats with two decimals in the default locale, so 123.456f becomes "123.46", and then
        // appends the meter string resource.
        String dis = String.format("%.2f", distance);
        tvDistance.setText(dis + getResources().getString(R.string.meter));

        // Reset both selected points before closing
        tvDone.setOnClickListener(view -> {
                    EventBus.getDefault().post(new WreckagePinHelper(null, "A"));
                    EventBus.getDefault().post(new WreckagePinHelper(null, "B"));
                    dismiss();
                }
        );

        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // A back press or an outside touch lands here and not in the Done handler, so both ways
        // out post the same pair of reset events.
        EventBus.getDefault().post(new WreckagePinHelper(null, "A"));
        EventBus.getDefault().post(new WreckagePinHelper(null, "B"));
    }
}
