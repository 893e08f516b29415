/*
 * Third page of the occurrence form: two free-text descriptions and five yes/no spinners about
 * damage and dangerous goods, all writing into the Occurence object shared with OccurenceActivity.
 * Text fields are filled from a sticky Occurence posted on EventBus. Spinner picks set boolean
 * flags on that object immediately, and saveFields copies non-blank text into it and hands it back
 * to the activity. Users whose type is not the duty type get every input disabled. The fragment
 * registers on EventBus when its view is created and unregisters in onDestroy.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.third;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.helper.ShowBottomSheetHelper;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OccurenceThirdFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtGoodsDescription)
    EditText edtGoodsDescription;
    @BindView(R.id.edtDamageDescription)
    EditText edtDamageDescription;
    @BindView(R.id.optionsBtn)
    ImageView btnOptions;
    @BindView(R.id.spnAircraft)
    Spinner spnAircraft;
    @BindView(R.id.spnEnvironment)
    Spinner spnEnvironment;
    @BindView(R.id.spnProperty)
    Spinner spnProperty;
    @BindView(R.id.spnOnBoard)
    Spinner spnOnBoard;
    @BindView(R.id.spnSpillage)
    Spinner spnSpillage;
    /**
     * Read from the activity in onActivityCreated; only AppConstants.USER_DUTY_TYPE keeps the
     * inputs editable.
     */
    int userType;
    private OccurenceThirdViewModel mViewModel;
    /**
     * The record this page edits; spinner and save handlers write straight into it, and it is
     * replaced both by the activity's copy and by each received event.
     */
    private Occurence occurrence;

    public static OccurenceThirdFragment newInstance() {
        return new OccurenceThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.occurence_third_fragment, container, false);
        // Views are bound before registering because EventBus hands an already posted sticky
        // Occurence to the subscriber during register, and on the main thread that handler sets
        // text on these views at once.
        ButterKnife.bind(this, rootView);

        // The isRegistered guard stops a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(OccurenceThirdViewModel.class);
        userType = ((OccurenceActivity) getActivity()).getUserType();
        // This runs after any sticky event delivered in onCreateView, so the activity's copy
        // replaces the event's object as the target of later edits.
        occurrence = ((OccurenceActivity) getActivity()).getOccurence();

        // Every user type other than the duty type gets a read-only page.
        if (userType != AppConstants.USER_DUTY_TYPE) {
            disableFields();
        }

        initSpinners();

        // The button only posts a ShowBottomSheetHelper(true) event; showing the sheet is left to
        // subscribers of that event.
        btnOptions.setOnClickListener(v -> EventBus.getDefault().post(new ShowBottomSheetHelper(true)));
    }

    private void disableFields() {
        edtGoodsDescription.setEnabled(false);
        edtDamageDescription.setEnabled(false);
        spnAircraft.setEnabled(false);
        spnAircraft.setClickable(false);
        spnEnvironment.setEnabled(false);
        spnEnvironment.setClickable(false);
        spnProperty.setEnabled(false);
        spnProperty.setClickable(false);
        spnOnBoard.setEnabled(false);
        spnOnBoard.setClickable(false);
        spnSpillage.setEnabled(false);
        spnSpillage.setClickable(false);
    }

    private void initSpinners() {
        // One list shared by all five spinners: position 0 is an empty entry meaning no answer, 1
        // is yes and 2 is no, and onItemSelected relies on exactly this order.
        List<String> types = new ArrayList<>();
        types.add("");
        types.add(getString(R.string.yes));
        types.add(getString(R.string.no));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, types);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnAircraft.setAdapter(spinnerArrayAdapter);
        // All spinners report to this fragment, and onItemSelected tells them apart by comparing
        // view ids.
        spnAircraft.setOnItemSelectedListener(this);

        spnEnvironment.setAdapter(spinnerArrayAdapter);
        spnEnvironment.setOnItemSelectedListener(this);

        spnProperty.setAdapter(spinnerArrayAdapter);
        spnProperty.setOnItemSelectedListener(this);

        spnOnBoard.setAdapter(spinnerArrayAdapter);
        spnOnBoard.setOnItemSelectedListener(this);

        spnSpillage.setAdapter(spinnerArrayAdapter);
        spnSpillage.setOnItemSelectedListener(this);
    }

    private void onOccurrenceReceived(Occurence o) {
        // Stored even when null, which turns later spinner picks into no-ops until an occurrence
        // is set again.
        occurrence = o;
        if (o == null)
            return;

        // A null description leaves whatever text the field already holds.
        if (o.getFDamageInfoDescription() != null) {
            edtDamageDescription.setText(o.getFDamageInfoDescription());
        }

        if (o.getFDangerousGoodsDescription() != null) {
            edtGoodsDescription.setText(o.getFDangerousGoodsDescription());
        }
    }

    /**
     * Text that is empty or only whitespace is skipped, so a cleared field never wipes a stored
     * description; for example "   " trims to length 0 and the old value stays. Spinner flags need
     * no copying here because onItemSelected already wrote them.
     */
    public void saveFields() {
        String fDamageDescription = edtDamageDescription.getText().toString();
        if (fDamageDescription.trim().length() > 0) {
            occurrence.setFDamageInfoDescription(fDamageDescription);
        }

        String fGoodsDescription = edtGoodsDescription.getText().toString();
        if (fGoodsDescription.trim().length() > 0) {
            occurrence.setFDangerousGoodsDescription(fGoodsDescription);
        }

        ((OccurenceActivity) getActivity()).setOccurence(occurrence);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // A spinner reports its initial position 0 once laid out, which can happen before any
        // occurrence has been received.
        if (occurrence == null)
            return;

        // Position 0, the blank entry, matches neither branch and leaves the flag as it was;
        // choosing yes on spnAircraft gives position 1 and sets aircraft damage to true, choosing
        // no gives 2 and sets it false.
        if (parent.getId() == spnAircraft.getId()) {
            if (position == 1) {
                //yes
                occurrence.setFDamageToAirCraft(true);
            } else if (position == 2) {
                //no
                occurrence.setFDamageToAirCraft(false);
            }
        } else if (parent.getId() == spnEnvironment.getId()) {
            // Same mapping as above: 1 sets the environment-damage flag true, 2 sets it false.
            if (position == 1) {
                //yes
                occurrence.setFDamageToEnvironment(true);
            } else if (position == 2) {
                //no
                occurrence.setFDamageToEnvironment(false);
            }
        } else if (parent.getId() == spnProperty.getId()) {
            if (position == 1) {
                //yes
                occurrence.setFDamageToProperty(true);
            } else if (position == 2) {
                //no
                occurrence.setFDamageToProperty(false);
            }
        } else if (parent.getId() == spnOnBoard.getId()) {
            if (position == 1) {
                //yes
                occurrence.setFDangerousGoodsOnBoard(true);
            } else if (position == 2) {
                //no
                occurrence.setFDangerousGoodsOnBoard(false);
            }
        } else if (parent.getId() == spnSpillage.getId()) {
            if (position == 1) {
                //yes
                occurrence.setFDangerousGoodsSpillage(true);
            } else if (position == 2) {
                //no
                occurrence.setFDangerousGoodsSpillage(false);
            }
        }
    }

    /**
     * Losing the selection changes nothing, so each flag keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Sticky so an Occurence posted before this fragment registered still arrives; MAIN mode makes
     * the text updates run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Occurence o) {
        onOccurrenceReceived(o);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
