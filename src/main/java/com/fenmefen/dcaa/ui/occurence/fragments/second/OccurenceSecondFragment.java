/*
 * Shows and edits the second page of an occurrence: destinations, injury totals per group, a
 * details text and a photo count. The occurrence arrives either through the view model's LiveData
 * or as a sticky EventBus post, and both go through onOccurrenceReceived. That method also splits
 * the HTML departure field into plain text and image URLs. saveFields writes edits back into that
 * same occurrence and rebuilds the HTML from the details text and the current image URLs. Further
 * EventBus posts replace the URL list or the image helper list, and local images are pushed into
 * the host OccurenceActivity's upload list, so the fragment only runs inside that activity.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.second;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.ShowBottomSheetHelper;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.create_notification.CrewCreateNotificationActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.ui.viewer.ImagesHandlerActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.CrewEnum;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OccurenceSecondFragment extends Fragment implements SessionExpirationListener, View.OnClickListener {
    @BindView(R.id.edtActualDestination)
    EditText edtActualDestination;
    @BindView(R.id.edtIntendedDestination)
    EditText edtIntendedDestination;
    @BindView(R.id.edtFlightCrew)
    TextView edtFlightCrew;
    @BindView(R.id.edtCabinCrew)
    TextView edtCabinCrew;
    @BindView(R.id.edtPassengers)
    TextView edtPassengers;
    @BindView(R.id.edtTotalInjured)
    TextView edtTotalInjured;
    @BindView(R.id.edtDetails)
    EditText edtDetails;
    @BindView(R.id.tvTotalSouls)
    TextView tvTotalSouls;
    @BindView(R.id.tvPhotosCount)
    TextView tvPhotosCount;
    @BindView(R.id.layoutFlightCrew)
    LinearLayout layoutFlightCrew;
    @BindView(R.id.layoutCabinCrew)
    LinearLayout layoutCabinCrew;
    @BindView(R.id.layoutPassengers)
    LinearLayout layoutPassengers;
    @BindView(R.id.photosLayout)
    LinearLayout photosLayout;
    @BindView(R.id.parent)
    ScrollView parent;
    @BindView(R.id.totalSoulsLayout)
    LinearLayout totalSoulsLayout;
    @BindView(R.id.optionsBtn)
    ImageView btnOptions;
    /**
     * The lists below mirror the occurrence's images. imagesUrls holds the remote URLs embedded in
     * the HTML, imagesToUpload holds the local paths, imageHelperList holds both kinds, and
     * uploadFileResponseList holds the ids taken from the remote URLs.
     */
    private OccurenceSecondViewModel mViewModel;
    private LoadingProgressBar loadingProgressBar;
    int userType;
    private SessionExpirationDialog expirationDialog;
    private ArrayList<String> imagesUrls;
    private ArrayList<String> imagesToUpload;
    private ArrayList<ImageHelper> imageHelperList;
    private ArrayList<UploadFileResponse> uploadFileResponseList;
    /**
     * The occurrence last received. saveFields and the URL event mutate it in place, so it must
     * have arrived before either runs.
     */
    private Occurence occurrence;


    public static OccurenceSecondFragment newInstance() {
        return new OccurenceSecondFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound and the lists created before registering, because EventBus delivers a
        // sticky Occurence during register and that handler uses both.
        View view = inflater.inflate(R.layout.occurrence_second_fragment, container, false);
        ButterKnife.bind(this, view);
        loadingProgressBar = new LoadingProgressBar();
        imagesUrls = new ArrayList<>();
        this.imagesToUpload = new ArrayList<>();
        this.imageHelperList = new ArrayList<>();
        this.uploadFileResponseList = new ArrayList<>();
        // The isRegistered guard prevents a second registration when the view is recreated while
        // the fragment instance, still registered until onDestroy, survives.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(OccurenceSecondViewModel.class);

        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);

        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);

        mViewModel.getUserExpired().observe(this, this::onUserExpired);

        mViewModel.getOccurenceLiveData().observe(this, this::onOccurrenceReceived);

        // Casts the host activity to read the user type. The edit restriction below is applied
        // only once, here.
        userType = ((OccurenceActivity) getActivity()).getUserType();

        // only user type 3 may edit these fields
        if (userType != AppConstants.USER_DUTY_TYPE) {
            disableFields();
        }

        btnOptions.setOnClickListener(this);
        photosLayout.setOnClickListener(this);
        layoutCabinCrew.setOnClickListener(this);
        layoutFlightCrew.setOnClickListener(this);
        layoutPassengers.setOnClickListener(this);

    }

    /**
     * Ignores null. Otherwise it stores the occurrence and fills every field from it, so repeated
     * deliveries just refresh the screen.
     */
    private void onOccurrenceReceived(Occurence occurrence) {
        if (occurrence == null) return;
        this.occurrence = occurrence;
        if (occurrence.getFFlightDetailsActualDestination() != null)
            edtActualDestination.setText(occurrence.getFFlightDetailsActualDestination());
        if (occurrence.getFFlightDetailsIntendedDestination() != null)
            edtIntendedDestination.setText(occurrence.getFFlightDetailsIntendedDestination());

        // A total of zero leaves the souls text as it already was, rather than showing 0.
        if (occurrence.getFOccurancePersonsOnBoardTotal() != 0)
            tvTotalSouls.setText(occurrence.getFOccurancePersonsOnBoardTotal() + "");

        // Each group shows fatal plus serious plus minor. For example, 1 fatal, 2 serious and 0
        // minor show "3". The overall total adds the three group sums.
        Integer totalNumberOfFlightCrewFatalitiesInjuries = occurrence.getFInjuriesFlightCrewFatal()
                + occurrence.getFInjuriesFlightCrewSerious()
                + occurrence.getFInjuriesFlightCrewMinor();
        edtFlightCrew.setText(totalNumberOfFlightCrewFatalitiesInjuries + "");
        Integer totalNumberOfCabinCrewFatalitiesInjuries = occurrence.getFInjuriesCabinCrewFatal()
                + occurrence.getFInjuriesCabinCrewSerious()
                + occurrence.getFInjuriesCabinCrewMinor();
        edtCabinCrew.setText(totalNumberOfCabinCrewFatalitiesInjuries + "");
        Integer totalNumberOfPassengersFatalitiesInjuries = occurrence.getFInjuriesPassengersFatal()
                + occurrence.getFInjuriesPassengersSerious()
                + occurrence.getFInjuriesPassengersMinor();
        edtPassengers.setText(totalNumberOfPassengersFatalitiesInjuries + "");
        Integer totalInjuries = totalNumberOfFlightCrewFatalitiesInjuries
                + totalNumberOfCabinCrewFatalitiesInjuries
                + totalNumberOfPassengersFatalitiesInjuries;
        edtTotalInjured.setText(totalInjuries + "");

        // The departure field holds HTML. Its text goes into the details box and its image URLs
        // become the photo list.
        if (occurrence.getFFlightDetailsDeparture() != null && !occurrence.getFFlightDetailsDeparture().equals("")) {
            String textOnly = CommonUtils.getInstance().extractTextFromHtml(occurrence.getFFlightDetailsDeparture());
            if (!TextUtils.isEmpty(textOnly))
                edtDetails.setText(textOnly);
            List<String> urls = CommonUtils.getInstance().extractImagesURLs(occurrence.getFFlightDetailsDeparture());
            imagesUrls.clear();
            imagesUrls.addAll(urls);
            if (urls.size() == 0) {
                photosLayout.setVisibility(View.GONE);
            } else {
                // Walks backwards so removals don't shift the indices still to visit. Only remote
                // entries are dropped, so local images chosen but not yet uploaded survive a
                // refresh.
                for (int i = imageHelperList.size() - 1; i >= 0; i--)
                    if (!imageHelperList.get(i).isLocal())
                        imageHelperList.remove(i);
                uploadFileResponseList.clear();
                for (int i = 0; i < urls.size(); i++) {
                    imageHelperList.add(new ImageHelper(urls.get(i), false));
                    // The last path segment of each URL is taken as a numeric attachment id. For
                    // example, ".../files/42" gives 42, and a non-numeric segment makes
                    // Integer.valueOf throw.
                    String substring = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1);
                    uploadFileResponseList.add(new UploadFileResponse(Integer.valueOf(substring)));
                }
                ((OccurenceActivity) getActivity()).setUploadFileResponseList(uploadFileResponseList);
                tvPhotosCount.setText(urls.size() + "");
            }
        } else {
            photosLayout.setVisibility(View.GONE);
        }
    }

    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    private void onLoadingStatusChanged(Boolean status) {
        // Shows the progress dialog on true. Dismissal allows state loss, so a response arriving
        // after the state is saved does not throw.
        if (status)
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }


    /**
     * Only true opens the dialog. The dialog calls back into onConfirmSessionExpiration through
     * the listener passed here.
     */
    private void onUserExpired(Boolean status) {
        if (!status) return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    private void disableFields() {
        edtDetails.setEnabled(false);
        edtIntendedDestination.setEnabled(false);
        edtActualDestination.setEnabled(false);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Dismisses the dialog, clears cached data through the view model, opens login and closes
        // the host activity, in that order.
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    /**
     * Copies both destinations into the occurrence and replaces the departure HTML with the
     * details text plus the current image URLs.
     */
    public void saveFields() {
        String actualDestination = edtActualDestination.getText().toString();
        String intendedDestination = edtIntendedDestination.getText().toString();
        occurrence.setFFlightDetailsActualDestination(actualDestination);
        occurrence.setFFlightDetailsIntendedDestination(intendedDestination);
        occurrence.setFFlightDetailsDeparture(prepareFlightDetailsDeparture(edtDetails.getText().toString()));
    }

    /**
     * Sticky and run on the main thread, so an occurrence posted before this fragment registered
     * still fills the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Occurence occurrence) {
        onOccurrenceReceived(occurrence);
    }

    /**
     * Replaces the remote URL list and immediately rebuilds the occurrence's departure HTML, so
     * the stored HTML matches the new photos.
     */
    @Subscribe
    public void onMessageEvent(ArrayList<String> imagesURLs) {
        imagesUrls.clear();
        imagesUrls.addAll(imagesURLs);
        tvPhotosCount.setText(imagesURLs.size() + "");
        occurrence.setFFlightDetailsDeparture(prepareFlightDetailsDeparture(edtDetails.getText().toString()));
    }

    /**
     * Replaces the helper list with the viewer's result and counts every image. Local ones are
     * added to the activity's upload list unless that path is already there, so repeated posts add
     * no duplicates.
     */
    @Subscribe
    public void onMessageEvent(ImageHelperContainer imageHelperContainer) {
        imageHelperList.clear();
        imageHelperList.addAll(imageHelperContainer.getList());
        tvPhotosCount.setText(imageHelperList.size() + "");
        imagesToUpload.clear();
        for (int i = 0; i < imageHelperList.size(); i++) {
            if (imageHelperList.get(i).isLocal())
                imagesToUpload.add(imageHelperList.get(i).getImage());
        }
        for (String image : imagesToUpload)
            if (!((OccurenceActivity) getActivity()).getImagesToUpload().contains(image))
                ((OccurenceActivity) getActivity()).getImagesToUpload().add(image);
    }

    /**
     * Wraps the text in one paragraph with an img tag after it for each URL. For example, "Smoke"
     * with no URLs gives "<p>Smoke</p>", and with URL u gives "<p>Smoke <img src="u" height="533"
     * width="800" </img></p>".
     */
    private String prepareFlightDetailsDeparture(String details) {
        String imagesStr = "";
        String detailsText = "";
        if (imagesUrls.size() == 0) {
            detailsText = "<p>" + details + "</p>";
        } else {
            for (int i = 0; i < imagesUrls.size(); i++) {
                String imgUrl = " <img src=\"" + imagesUrls.get(i) + "\" height=\"533\" width=\"800\" </img>";
                imagesStr += imgUrl;
            }
            detailsText = "<p>" + details + imagesStr + "</p>";
        }
        return detailsText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView. It is tied to the fragment's destruction,
        // not the view's.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; each crew section opens the same editor with a different
        // CrewEnum. The typed fields go into the occurrence first, as the editor posts it back and
        // the page refills itself from it.
        if (v.getId() == layoutFlightCrew.getId()) {
            saveFields();
            CrewCreateNotificationActivity.launch(getActivity(), null, occurrence, true, getString(R.string.flight_crew), CrewEnum.FLIGHT_CREW);
        } else if (v.getId() == layoutCabinCrew.getId()) {
            saveFields();
            CrewCreateNotificationActivity.launch(getActivity(), null, occurrence, true, getString(R.string.cabin_crew), CrewEnum.CABIN_CREW);

        } else if (v.getId() == layoutPassengers.getId()) {
            saveFields();
            CrewCreateNotificationActivity.launch(getActivity(), null, occurrence, true, getString(R.string.passengers), CrewEnum.PASSENGERS);

        } else if (v.getId() == photosLayout.getId()) {
            // The photo viewer receives the full helper list, both remote and local entries, and
            // its result comes back as an ImageHelperContainer event.
            ImagesHandlerActivity.launch(getActivity(), imageHelperList);
        } else if (v.getId() == btnOptions.getId()) {
            // Asks through EventBus for the options bottom sheet to be shown. This fragment does
            // not display it itself.
            EventBus.getDefault().post(new ShowBottomSheetHelper(true));
        }
    }
}
