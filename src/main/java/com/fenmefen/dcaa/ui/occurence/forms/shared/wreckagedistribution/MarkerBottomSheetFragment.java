/*
 * Offers actions for one wreckage pin in a bottom sheet: it shows the pin label, builds a list of
 * attachment image paths and answers four taps. Editing opens WreckageDropPinActivity with the
 * pin's parsed coordinates. Choosing point A or B posts a WreckagePinHelper event carrying the pin
 * and its tag, then closes the sheet. Viewing photos opens the image viewer, or shows a toast when
 * the list is empty. The pin, checklist and checklist id come through the three-argument
 * constructor and are written to and read back from the saved-state bundle, so they outlive
 * re-creation.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.helper.WreckagePinHelper;
import com.fenmefen.dcaa.ui.occurence.forms.shared.droppin.WreckageDropPinActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.AppConstants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MarkerBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.tvWreckageName)
    TextView tvWreckageName;
    @BindView(R.id.imgEditWreckage)
    ImageView imgEditWreckage;
    @BindView(R.id.tvSetPointA)
    TextView tvSetPointA;
    @BindView(R.id.tvSetPointB)
    TextView tvSetPointB;
    @BindView(R.id.tvViewPhotos)
    TextView tvViewPhotos;

    /**
     * Pin the sheet acts on. onCreateView reads its label and attachment ids, and onClick reads
     * its coordinates and occurrence id.
     */
    WreckagePinMap wreckagePinMap;
    /**
     * Passed on unchanged to WreckageDropPinActivity when the user edits the pin.
     */
    CheckList checkList;
    int checkListId;
    /**
     * Rebuilt on every onCreateView from the pin's attachment ids. onClick picks the viewer or the
     * toast by its size.
     */
    ArrayList<ImageHelper> urlList;

    public MarkerBottomSheetFragment() {
    }

    /**
     * Values have to arrive through this constructor, or from the saved state when the sheet is
     * re-created. onCreateView reads wreckagePinMap without a null check.
     */
    public MarkerBottomSheetFragment(WreckagePinMap wreckagePinMap, CheckList checkList, int checkListId) {
        this.wreckagePinMap = wreckagePinMap;
        this.checkList = checkList;
        this.checkListId = checkListId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // onCreate runs before onCreateView, so the values restored here are in place before
            // the view reads them.
            wreckagePinMap = (WreckagePinMap) savedInstanceState.getSerializable(AppConstants.WRECKAGE_ITEM);
            checkList = (CheckList) savedInstanceState.getSerializable(AppConstants.CHECKLIST);
            checkListId = savedInstanceState.getInt(AppConstants.CHECKLIST_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(AppConstants.WRECKAGE_ITEM, wreckagePinMap);
        outState.putSerializable(AppConstants.CHECKLIST, checkList);
        outState.putInt(AppConstants.CHECKLIST_ID, checkListId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_marker_bottom_sheet, container, false);
        ButterKnife.bind(this, v);

        // A fresh list each time the view is built keeps a re-inflated view from adding the same
        // paths twice.
        urlList = new ArrayList<>();
        tvWreckageName.setText(wreckagePinMap.getPinLabel());

        // AttachmentIDs is a comma-separated list. For example, "12,15" adds
        // "Attachments/ViewImage/12" and "Attachments/ViewImage/15"; a blank id adds nothing.
        if (wreckagePinMap.getAttachmentIDs() != null) {
            String[] attachments = wreckagePinMap.getAttachmentIDs().split(",");
            for (int i = 0; i < attachments.length; i++) {
                if (attachments[i].trim().isEmpty()) continue;

                urlList.add(new ImageHelper("Attachments/ViewImage/" + attachments[i].trim(), false));
                Log.d("urlList", "added");

            }


        }

        // The fragment handles all four taps itself and tells them apart by view id in onClick.
        imgEditWreckage.setOnClickListener(this);
        tvSetPointA.setOnClickListener(this);
        tvSetPointB.setOnClickListener(this);
        tvViewPhotos.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == imgEditWreckage.getId()) {
            // Coordinates are stored as "latitude,longitude"
            WreckageDropPinActivity.launch(getActivity(), wreckagePinMap, checkList, checkListId
                    , Double.parseDouble(wreckagePinMap.getCoordinates().substring(0, wreckagePinMap.getCoordinates().indexOf(",")))
                    , Double.parseDouble(wreckagePinMap.getCoordinates().substring(wreckagePinMap.getCoordinates().indexOf(",") + 1))
                    , wreckagePinMap.getOccID());
        } else if (id == tvSetPointA.getId()) {
            // The subscriber borders the marker that was tapped last and measures once both an A
            // and a B pin have arrived.
            EventBus.getDefault().post(new WreckagePinHelper(wreckagePinMap, "A"));
            dismiss();

        } else if (id == tvSetPointB.getId()) {
            EventBus.getDefault().post(new WreckagePinHelper(wreckagePinMap, "B"));
            dismiss();

        } else if (id == tvViewPhotos.getId()) {

            // An empty list, which comes from null or blank attachment ids, shows the no-photos
            // toast instead of opening the viewer.
            if (urlList.size() > 0)
                ImagesHandlerActivity.launch(getActivity(), urlList, true);
            else
                Toast.makeText(getActivity(), getString(R.string.no_photos), Toast.LENGTH_LONG).show();
        }
    }
}
