/*
 * Hosts a four-page occurrence form in a pager that moves only through the back, next and home
 * controls. onNextClicked asks the fragment for the current page to save its fields and advances a
 * shared page index. On the last page it relabels or hides the next control, depending on the user
 * type and on whether the occurrence has a case. Public getters and setters expose the shared
 * state: the occurrence, its id, the user type and the two upload lists. An EventBus subscription
 * opens the occurrence action sheet when a ShowBottomSheetHelper event asks for it and an
 * occurrence has been set.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.ShowBottomSheetHelper;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.helper.listeners.GoBackListener;
import com.fenmefen.dcaa.helper.views.GoBackDialog;
import com.fenmefen.dcaa.helper.views.NonSwipeableViewPager;
import com.fenmefen.dcaa.ui.occurence.fragments.first.OccurrenceFirstFragment;
import com.fenmefen.dcaa.ui.occurence.fragments.last.OccurenceLastFragment;
import com.fenmefen.dcaa.ui.occurence.fragments.second.OccurenceSecondFragment;
import com.fenmefen.dcaa.ui.occurence.fragments.third.OccurenceThirdFragment;
import com.fenmefen.dcaa.utils.AppConstants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OccurenceActivity extends BaseActivity implements View.OnClickListener ,GoBackListener {

    /**
     * Occurrence id read from the launch intent; -1 when the extra is missing. It is passed on to
     * the action sheet in onMessageEvent.
     */
    int occurenceId ;
    /**
     * Compared against the AppConstants user types to choose the last-page label. It is also
     * passed out through getUserType.
     */
    int userType ;
    @BindView(R.id.imgBack)
    ImageView imgBack ;

    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager ;
    @BindView(R.id.tvHome)
    TextView tvHome ;
    @BindView(R.id.tvNext)
    TextView tvNext ;

    @BindView(R.id.parent)
    LinearLayout parent ;
    /**
     * Created on the first home press, or on the first back press from page 0, and reused after
     * that. The GoBackListener callbacks dismiss it.
     */
    private GoBackDialog goBackDialog ;

    private ViewPagerAdapter viewPagerAdapter ;

    /**
     * The four page fragments are kept so onNextClicked can call saveFields on the one that
     * matches the current index.
     */
    private OccurrenceFirstFragment occurrenceFirstFragment ;
    private OccurenceSecondFragment occurrenceSecondFragment ;
    private OccurenceThirdFragment occurenceThirdFragment ;
    private OccurenceLastFragment occurenceLastFragment ;
    /**
     * Null until setOccurence is called from outside this class. While it is null, onMessageEvent
     * shows no sheet.
     */
    private Occurence occurence ;
    private ArrayList<UploadFileResponse> uploadFileResponseList ;
    ArrayList<String> imagesToUpload ;
    /**
     * Page index from 0 to 3. Each navigation handler re-reads it from the pager first, so it
     * never drifts from the page on screen.
     */
    int currentIndex = 0 ;


    /**
     * The extra keys used here must match the ones onCreate reads back.
     */
    public static void launch(Context context , int occurenceId , int userType){
        Intent intent = new Intent(context , OccurenceActivity.class) ;
        intent.putExtra("occurence_id", occurenceId) ;
        intent.putExtra("user_type", userType) ;

        context.startActivity(intent) ;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occurence);
        ButterKnife.bind(this);


        // An absent extra defaults to -1 rather than 0.
        occurenceId = getIntent().getIntExtra("occurence_id" , -1) ;
        userType = getIntent().getIntExtra("user_type" , -1) ;

        uploadFileResponseList = new ArrayList<>() ;
        imagesToUpload = new ArrayList<>() ;

        // The fragments must exist before setupViewPager adds them, because the adapter keeps
        // these same instances.
        occurrenceFirstFragment = OccurrenceFirstFragment.newInstance() ;
        occurrenceSecondFragment = OccurenceSecondFragment.newInstance() ;
        occurenceThirdFragment = OccurenceThirdFragment.newInstance() ;
        occurenceLastFragment = OccurenceLastFragment.newInstance() ;

        setupViewPager();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        imgBack.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        tvNext.setOnClickListener(this);


    }

    /**
     * Fragments are added in page order, so adapter position 0..3 equals the index tested in
     * onNextClicked and onGoBack. An offscreen limit of 4 covers all four pages, so no page
     * fragment is torn down while another page is shown.
     */
    private void setupViewPager() {

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager()) ;
        viewPagerAdapter.addFragment(occurrenceFirstFragment , "");
        viewPagerAdapter.addFragment(occurrenceSecondFragment , "");
        viewPagerAdapter.addFragment(occurenceThirdFragment , "");
        viewPagerAdapter.addFragment(occurenceLastFragment , "");

        viewPager.setAdapter(viewPagerAdapter) ;
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, so the view id picks the action.
        if(v.getId() == tvHome.getId()){
            onGotoHome();
        }else if(v.getId() == tvNext.getId()){
            onNextClicked();
        }else if(v.getId() == imgBack.getId()){
            onGoBack();
        }
    }

    /**
     * Asks for confirmation instead of leaving at once. The answer comes back through
     * onBackYesClicked or onBackNoClicked.
     */
    private void onGotoHome() {


            if(goBackDialog == null){
                goBackDialog = new GoBackDialog(this) ;
            }

            FragmentManager fragmentManager = getSupportFragmentManager() ;
            FragmentTransaction transaction = fragmentManager.beginTransaction() ;
            goBackDialog.show(transaction, GoBackDialog.TAG);

    }

    /**
     * Steps back one page, or asks to leave when already on page 0. Example: from page 3 the index
     * becomes 2, next is shown again in case page 3 hid it, and its label is reset from
     * submit/archive/options to next.
     */
    private void onGoBack() {


        tvNext.setText(getString(R.string.next));
        currentIndex = viewPager.getCurrentItem() ;
        if(currentIndex > 0){
            currentIndex = currentIndex - 1 ;

            if(currentIndex == 0){
                tvHome.setVisibility(View.GONE);
            }
            if(currentIndex < 3){
                tvNext.setVisibility(View.VISIBLE);
            }

            viewPager.setCurrentItem(currentIndex, true);

        }else{

            if(goBackDialog == null){
                goBackDialog = new GoBackDialog(this) ;
            }

            FragmentManager fragmentManager = getSupportFragmentManager() ;
            FragmentTransaction transaction = fragmentManager.beginTransaction() ;
            goBackDialog.show(transaction, GoBackDialog.TAG);


        }


    }

    /**
     * Example: on page 1 the second fragment saves, the index becomes 2, home is shown and the
     * pager moves to 2. On page 3 the index stays 3 and only the label logic runs again.
     */
    private void onNextClicked() {

       currentIndex = viewPager.getCurrentItem() ;

        if(currentIndex == 0){
            occurrenceFirstFragment.saveFields();
        }else if(currentIndex == 1){
            occurrenceSecondFragment.saveFields();
        }else if(currentIndex == 2){
            occurenceThirdFragment.saveFields();
        }else if(currentIndex == 3){
            // Last section of the forms: user type 7 gets the options sheet instead of saving
            if(userType == AppConstants.USER_GCAA_TYPE){
                onOptionsClicked();
            }else {
                occurenceLastFragment.saveFields();
            }

        }


        // Capped at 3, so a press on the last page does not move past it.
        if(currentIndex < 3){
            currentIndex = currentIndex + 1 ;
        }

        // Reached both when arriving at page 3 and on each later press there, so the label is set
        // again each time.
        if(currentIndex == 3){
            if(userType == AppConstants.USER_DUTY_TYPE){
                tvNext.setText(getString(R.string.submit));
            }else if(userType == AppConstants.USER_HEAD_TYPE){
                tvNext.setText(getString(R.string.archive));
            }else if(userType == AppConstants.USER_GCAA_TYPE){
                //show options only if there is no case
                if(!occurence.isHasCase()){
                    tvNext.setText(getString(R.string.options));
                }
            }else if( userType == AppConstants.USER_DIRECTOR_TYPE ||
                    userType == AppConstants.USER_COLLABORATOR_TYPE ||
                    userType == AppConstants.USER_VIP_TYPE ||
                    userType == AppConstants.USER_ADMIN_TYPE){

                // These user types get no next control on the last page.
                tvNext.setVisibility(View.GONE);

            }



            // A case hides next for every user type, overriding any label chosen above.
            if(occurence.isHasCase()){
                //Hide next
                tvNext.setVisibility(View.GONE);
            }

        }



        // Home is hidden again only by onGoBack when the index returns to 0.
        if(currentIndex > 0){
            tvHome.setVisibility(View.VISIBLE);
        }

        viewPager.setCurrentItem(currentIndex, true);

    }

    /**
     * The sheet gets the current occurrence through its constructor.
     */
    private void onOptionsClicked() {
        OccurrenceOptionsBottomSheetFragment f = new OccurrenceOptionsBottomSheetFragment(occurence) ;
        f.show(getSupportFragmentManager(), f.getTag());
    }


    public int getUserType(){
        return userType ;
    }

    public void setOccurence(Occurence occurence){
        this.occurence = occurence ;
    }

    public Occurence getOccurence(){
        return occurence ;
    }


    public int getOccurenceId() {
        return occurenceId;
    }

    public ArrayList<String> getImagesToUpload() {
        return imagesToUpload;
    }

    public ArrayList<UploadFileResponse> getUploadFileResponseList() {
        return uploadFileResponseList;
    }

    public void setImagesToUpload(ArrayList<String> imagesToUpload){
        this.imagesToUpload = imagesToUpload ;
    }

    public void setUploadFileResponseList(ArrayList<UploadFileResponse> uploadFileResponseList){
        this.uploadFileResponseList = uploadFileResponseList ;
    }

    /**
     * Leaving closes the whole activity, not just the current page.
     */
    @Override
    public void onBackYesClicked() {

        goBackDialog.dismiss();
        finish();
    }

    @Override
    public void onBackNoClicked() {
        goBackDialog.dismiss();
    }


    /**
     * Runs when a ShowBottomSheetHelper is posted on the default bus. It needs the show flag set
     * and a loaded occurrence.
     */
    @Subscribe
    public void onMessageEvent(ShowBottomSheetHelper showBottomSheetHelper){

        if(showBottomSheetHelper.isShowDialog()) {

            if(occurence != null) {

                OccurrenceBottomSheetFragment bottomSheetFragment = new OccurrenceBottomSheetFragment(occurenceId  , occurence.getFOccurenceExternalID() , occurence.getFOccuranceHeader() , occurence.getFInvestigatorID()) ;
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

            }
        }

    }

    /**
     * Balances the registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
